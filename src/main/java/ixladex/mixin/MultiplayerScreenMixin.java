/*
 * Extends class_500 with a profile bar: a centred name label and a pencil marker that can be
 * swapped for an inline text box, plus "<" and ">" buttons that step ProfileManager.INSTANCE's
 * current index. A HEAD hook on method_25404 adds keyboard shortcuts that add, delete, copy, paste
 * and reload entries of field_3040, and each change is mirrored into field_3043 through
 * method_20125. Profile switches run in a fixed order: method_2987 under the old index, then the
 * index change, then method_2981. With ServerListMixin swapping the file name, this writes the old
 * profile before reading the new one. The mouse and save paths hide the label and pencil whenever
 * the box is shown and restore them when it is hidden.
 */
package ixladex.mixin;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_422;
import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.minecraft.class_7842;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ixladex.ErrorToast;
import ixladex.Keybindings;
import ixladex.ProfileManager;
import ixladex.ServerNameGenerator;

@Mixin(class_500.class)
public abstract class MultiplayerScreenMixin extends class_437 {

    @Shadow private class_641 field_3040;

    @Shadow protected class_4267 field_3043;

    /**
     * Read only in onAddServerCallback, where its name may be replaced before the target body
     * runs.
     */
    @Shadow private class_642 field_3051;

    /**
     * These widgets stay null until onInit runs, and the reposition hook and updateLabel check for
     * that.
     */
    @Unique private class_7842 profileLabel;

    @Unique private class_7842 editPencil;

    @Unique private class_342 editBox;

    @Unique private class_4185 leftArrowButton;

    @Unique private class_4185 rightArrowButton;

    @Unique private long lastServerMoveTime = 0;

    protected MultiplayerScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        String displayName = ProfileManager.INSTANCE.getDisplayName();
        // The measured width centres the label. On a 400-wide screen, a 60-pixel name sits at x
        // 170, and the pencil goes 2 pixels past its end, at 232.
        int width = this.field_22793.method_1727(displayName);
        int yPos = 18;

        this.profileLabel = new class_7842((this.field_22789 - width) / 2, yPos, width, 10, class_2561.method_43470(displayName), this.field_22793);
        this.method_37063(this.profileLabel);

        this.editPencil = new class_7842(this.profileLabel.method_46426() + width + 2, yPos, 10, 10, class_2561.method_43470("\u00a77\u270e"), this.field_22793);
        this.method_37063(this.editPencil);

        // Placed at y 13, 5 above the label row, so the 20-tall box covers the 10-tall row it
        // replaces.
        this.editBox = new class_342(this.field_22793, (this.field_22789 - 70) / 2, yPos - 5, 70, 20, class_2561.method_43470("Edit Name"));
        this.editBox.method_1880(32);
        this.editBox.field_22764 = false;
        this.editBox.method_1863(text -> {
            // The width follows the text: its measured width plus 16, never below 40. A 10-pixel
            // text gives 40, and a 50-pixel one gives 66, recentred at x 167 on a 400-wide screen.
            int newWidth = Math.max(40, this.field_22793.method_1727(text) + 16);
            this.editBox.method_25358(newWidth);
            this.editBox.method_46421((this.field_22789 - newWidth) / 2);
        });
        this.method_37063(this.editBox);

        // Both arrows start at 0,0 and are moved to their real place by updateButtonPositions once
        // the other children exist.
        this.leftArrowButton = class_4185.method_46430(class_2561.method_43470("<"), b -> this.prevProfile())
                .method_46434(0, 0, 20, 20).method_46431();
        this.rightArrowButton = class_4185.method_46430(class_2561.method_43470(">"), b -> this.nextProfile())
                .method_46434(0, 0, 20, 20).method_46431();

        this.method_37063(leftArrowButton);
        this.method_37063(rightArrowButton);
        this.updateButtonPositions();
    }

    @Inject(method = "method_48640", at = @At("TAIL"))
    private void onRepositionElements(CallbackInfo ci) {
        // Any text widget whose message equals field_22785 is moved to y 4, above the profile row
        // at 18.
        for (class_364 child : this.method_25396()) {
            if (child instanceof class_7842 stringWidget) {
                if (stringWidget.method_25369().equals(this.field_22785)) {
                    stringWidget.method_46419(4);
                }
            }
        }
        if (this.profileLabel != null) {
            // updateLabel runs first so the label is recentred for the current field_22789 before
            // its y is set.
            this.updateLabel();
            this.profileLabel.method_46419(18);
        }
        if (this.editPencil != null) {
            this.editPencil.method_46419(18);
        }
        if (this.editBox != null) {
            // y 13 keeps the box 5 above the row, matching onInit.
            this.editBox.method_46419(13);
            int newWidth = Math.max(40, this.field_22793.method_1727(this.editBox.method_1882()) + 16);
            this.editBox.method_25358(newWidth);
            this.editBox.method_46421((this.field_22789 - newWidth) / 2);
        }
        this.updateButtonPositions();
    }

    @Unique
    private void updateButtonPositions() {
        // Buttons are found by comparing their shown text with the translated
        // "selectServer.select" and "selectServer.add" strings. If no button matches, its arrow
        // keeps its last position, which is 0,0 after onInit.
        class_4185 joinBtn = null;
        class_4185 addBtn = null;
        class_2561 joinText = class_2561.method_43471("selectServer.select");
        class_2561 addText = class_2561.method_43471("selectServer.add");
        for (class_364 child : this.method_25396()) {
            if (child instanceof class_4185 button) {
                String msg = button.method_25369().getString();
                if (msg.equals(joinText.getString())) joinBtn = button;
                else if (msg.equals(addText.getString())) addBtn = button;
            }
        }
        if (joinBtn != null && this.leftArrowButton != null) {
            // 24 is the arrow's 20-pixel width plus a 4-pixel gap to the left of the first button.
            // The right arrow sits 4 pixels past the second button's right edge.
            this.leftArrowButton.method_46421(joinBtn.method_46426() - 24);
            this.leftArrowButton.method_46419(joinBtn.method_46427());
        }
        if (addBtn != null && this.rightArrowButton != null) {
            this.rightArrowButton.method_46421(addBtn.method_46426() + addBtn.method_25368() + 4);
            this.rightArrowButton.method_46419(addBtn.method_46427());
        }
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubled) {
        if (this.editPencil != null && this.editPencil.field_22764) {
            int pX = this.editPencil.method_46426();
            int pY = this.editPencil.method_46427();
            // The hit area extends 5 pixels around the 10-by-10 pencil, from pX-5 to pX+15
            // inclusive on each axis.
            if (event.comp_4798() >= pX - 5 && event.comp_4798() <= pX + 15 && event.comp_4799() >= pY - 5 && event.comp_4799() <= pY + 15) {
                // Entering edit mode fills the box with the current name, sizes it by the same
                // rule as the text listener, focuses it and hides the label and pencil. The click
                // is consumed, so super never sees it.
                String name = ProfileManager.INSTANCE.getDisplayName();
                this.editBox.method_1852(name);
                int newWidth = Math.max(40, this.field_22793.method_1727(name) + 16);
                this.editBox.method_25358(newWidth);
                this.editBox.method_46421((this.field_22789 - newWidth) / 2);
                this.editBox.field_22764 = true;
                this.method_25395(this.editBox);
                this.editBox.method_25365(true);
                this.profileLabel.field_22764 = false;
                this.editPencil.field_22764 = false;
                return true;
            }
        }
        // A click outside a shown box commits the edit first and then still falls through to
        // super, so it can also act on whatever lies beneath.
        if (this.editBox != null && this.editBox.field_22764 && !this.editBox.method_25405(event.comp_4798(), event.comp_4799())) {
            this.saveEditBox();
        }
        return super.method_25402(event, doubled);
    }

    @Inject(method = "method_25393", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {

    }

    @Inject(method = "method_25404", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(class_11908 event, CallbackInfoReturnable<Boolean> cir) {

        // 1. EDIT NAME BOX
        if (this.editBox != null && this.editBox.field_22764 && this.editBox.method_25370()) {
            // While the box has focus, only Enter, keypad Enter and Escape are taken. Any other
            // key returns without a return value, so the original method handles typing and the
            // shortcuts below cannot fire.
            if (event.comp_4795() == GLFW.GLFW_KEY_ENTER || event.comp_4795() == GLFW.GLFW_KEY_KP_ENTER || event.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
                this.saveEditBox();
                cir.setReturnValue(true);
            }
            return;
        }

        // 2. PROFILE NAVIGATION (Arrows)
        if (event.comp_4795() == GLFW.GLFW_KEY_LEFT) { this.prevProfile(); cir.setReturnValue(true); return; }
        if (event.comp_4795() == GLFW.GLFW_KEY_RIGHT) { this.nextProfile(); cir.setReturnValue(true); return; }

        // The arrows above need no modifier, and add, copy, paste and reload below also require
        // this Control bit, but delete does not.
        boolean ctrl = (event.comp_4797() & GLFW.GLFW_MOD_CONTROL) != 0;

        // 3. ADD SERVER
        if (ctrl && Keybindings.addServer != null && Keybindings.addServer.method_1417(event)) {
            // The callback later reads this same object and fills in a generated name if its name
            // is null or empty after confirmation.
            class_642 newServer = new class_642("", "", class_642.class_8678.field_45611);
            class_500 self = (class_500) (Object) this;
            class_310.method_1551().method_1507(new class_422(self, class_2561.method_43471("addServer.title"), (confirmed) -> {
                if (confirmed) {
                    if (newServer.field_3752 == null || newServer.field_3752.isEmpty()) {
                        newServer.field_3752 = ServerNameGenerator.generateNameFromIp(newServer.field_3761);
                    }
                    this.field_3040.method_2988(newServer, false);
                    this.field_3040.method_2987();
                }
                // Whether or not the dialog was confirmed, control returns to this screen and
                // field_3043 is refilled from field_3040.
                class_310.method_1551().method_1507(self);
                this.field_3043.method_20125(this.field_3040);
            }, newServer));
            cir.setReturnValue(true);
            return;
        }

        // 4. DELETE SERVER
        if (Keybindings.deleteServer != null && Keybindings.deleteServer.method_1417(event)) {
            // Only a class_4270 selection is removed and saved. For any other selection the key is
            // not marked handled, so the original method still sees it.
            class_4267.class_504 selected = this.field_3043.method_25334();
            if (selected instanceof class_4267.class_4270 onlineEntry) {
                class_642 serverData = onlineEntry.method_20133();
                this.field_3040.method_2983(serverData);
                this.field_3040.method_2987();
                this.field_3043.method_20125(this.field_3040);
                cir.setReturnValue(true);
            }
            return;
        }

        // 5. COPY IP
        if (ctrl && Keybindings.copyIp != null && Keybindings.copyIp.method_1417(event)) {
            class_4267.class_504 selected = this.field_3043.method_25334();
            if (selected instanceof class_4267.class_4270 onlineEntry) {
                String ip = onlineEntry.method_20133().field_3761;
                // Copies the address exactly as stored, including any port.
                class_310.method_1551().field_1774.method_1455(ip);
                cir.setReturnValue(true);
            }
            return;
        }

        // 6. PASTE SERVER
        if (ctrl && Keybindings.pasteIp != null && Keybindings.pasteIp.method_1417(event)) {
            String clipboard = class_310.method_1551().field_1774.method_1460();

            // Simple validation: check if it looks like an IP
            if (clipboard != null && clipboard.contains(".")) {
                // Any text with a dot passes, so "a.b" is added while "localhost" gets the error
                // toast, and both outcomes consume the key. The name comes from the address, so
                // "mc.example.co.uk:25565" becomes "Example".
                String generatedName = ServerNameGenerator.generateNameFromIp(clipboard);
                class_642 newServer = new class_642(generatedName, clipboard, class_642.class_8678.field_45611);

                // As in the add path, method_2988 is followed by method_2987 and then a refill of
                // field_3043.
                this.field_3040.method_2988(newServer, false);
                this.field_3040.method_2987();
                this.field_3043.method_20125(this.field_3040);

                cir.setReturnValue(true);
            } else {
                // Notify the user of the failure
                ErrorToast.show(
                        class_310.method_1551().method_1566(),
                        class_2561.method_43470("\u26a0 Invalid IP"),
                        class_2561.method_43470("This is not a valid server IP.")
                );
                cir.setReturnValue(true);
            }
            return;
        }

        // 7. RELOAD LIST
        if (ctrl && Keybindings.reloadList != null && Keybindings.reloadList.method_1417(event)) {
            this.field_3040.method_2981(); // Load from disk
            this.field_3043.method_20125(this.field_3040); // Refresh UI
            cir.setReturnValue(true);
        }
    }

    /**
     * Runs before the target's body, so a placeholder name in field_3051 is swapped out first. A
     * placeholder is null, empty, the translated "selectServer.defaultName" text, or "Minecraft
     * Server", which is also what generateNameFromIp returns for an empty address.
     */
    @Inject(method = "method_20379", at = @At("HEAD"))
    private void onAddServerCallback(boolean confirmed, CallbackInfo ci) {
        if (confirmed && this.field_3051 != null) {
            String defaultName = class_2561.method_43471("selectServer.defaultName").getString();
            if (this.field_3051.field_3752 == null ||
                    this.field_3051.field_3752.isEmpty() ||
                    this.field_3051.field_3752.equals(defaultName) ||
                    this.field_3051.field_3752.equals("Minecraft Server")) {

                this.field_3051.field_3752 = ServerNameGenerator.generateNameFromIp(this.field_3051.field_3761);
            }
        }
    }

    @Inject(method = "method_25432", at = @At("HEAD"))
    private void onRemoved(CallbackInfo ci) {
        // Leaving the screen marks every queued error toast hidden and empties the queue.
        ErrorToast.clearAll();
    }

    /**
     * The index never steps below 1 here: from 2 it moves to 1, and at 1 nothing happens, while
     * nextProfile has no upper bound in this code.
     */
    @Unique private void prevProfile() { if (ProfileManager.INSTANCE.getCurrentProfileIndex() > 1) { this.field_3040.method_2987(); ProfileManager.INSTANCE.setCurrentProfileIndex(ProfileManager.INSTANCE.getCurrentProfileIndex() - 1); this.field_3040.method_2981(); this.field_3043.method_20125(this.field_3040); this.updateLabel(); } }
    @Unique private void nextProfile() { this.field_3040.method_2987(); ProfileManager.INSTANCE.setCurrentProfileIndex(ProfileManager.INSTANCE.getCurrentProfileIndex() + 1); this.field_3040.method_2981(); this.field_3043.method_20125(this.field_3040); this.updateLabel(); }
    /**
     * Saves the box's text through setDisplayName and then restores the label state. updateLabel
     * re-reads getDisplayName, so the label shows whatever that returns afterwards.
     */
    @Unique private void saveEditBox() { ProfileManager.INSTANCE.setDisplayName(this.editBox.method_1882()); this.editBox.field_22764 = false; this.editBox.method_25365(false); this.method_25395(null); this.profileLabel.field_22764 = true; this.editPencil.field_22764 = true; this.updateLabel(); }
    /**
     * Recentres the label for the current name and keeps the pencil 2 pixels past its right end.
     * It does nothing until onInit has created both.
     */
    @Unique private void updateLabel() { if (this.profileLabel != null && this.editPencil != null) { String name = ProfileManager.INSTANCE.getDisplayName(); this.profileLabel.method_25355(class_2561.method_43470(name)); int width = this.field_22793.method_1727(name); this.profileLabel.method_25358(width); this.profileLabel.method_46421((this.field_22789 - width) / 2); this.editPencil.method_46421(this.profileLabel.method_46426() + width + 2); } }
}
