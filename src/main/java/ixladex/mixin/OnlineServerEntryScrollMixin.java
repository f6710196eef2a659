package ixladex.mixin;

import net.minecraft.class_11909;
import net.minecraft.class_332;
import net.minecraft.class_4267;
import net.minecraft.class_500;
import net.minecraft.class_642;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ixladex.ServerNameGenerator;

@Mixin(class_4267.class_4270.class)
public abstract class OnlineServerEntryScrollMixin {

    @Shadow @Final class_4267 field_19117; // The Parent List
    @Shadow @Final private class_642 field_19120; // Server Data
    @Shadow @Final private class_500 field_19118; // The Screen

    /**
     * -1 means no index is recorded; it is reset after every handled click.
     */
    @Unique private int preClickIndex = -1;

    // record where we stand before the click happens.
    @Inject(method = "method_25402", at = @At("HEAD"))
    private void onMouseClickedEntry(class_11909 event, boolean doubled, CallbackInfoReturnable<Boolean> cir) {
        // Recorded at HEAD because the original handler may reorder the list.
        this.preClickIndex = this.field_19117.method_25396().indexOf(this);
    }

    // after select, calc how much it moved and shift the view by it.
    @Inject(method = "method_25402", at = @At("RETURN"))
    private void afterMouseClicked(class_11909 event, boolean doubled, CallbackInfoReturnable<Boolean> cir) {
        // An unhandled click leaves preClickIndex set, but the HEAD hook always overwrites it
        // before the next use.
        if (!cir.getReturnValue()) return; // Click was not handled

        class_4267 list = this.field_19117;
        int postClickIndex = list.method_25396().indexOf(this);

        // Safety check: if we couldn't find ourselves for some reason
        if (postClickIndex < 0 || this.preClickIndex < 0) return;

        // Calculate how far the item moved (e.g. +1, -1, or 0)
        int diff = postClickIndex - this.preClickIndex;

        if (diff != 0) {
            // Find how tall a single item is (bottom of this row - top of this row)
            int rowTop = list.method_25337(postClickIndex);
            int rowBottom = list.method_25319(postClickIndex);
            // Height is taken from the row's own top and bottom, so rows of any height work.
            int itemHeight = rowBottom - rowTop;

            // Apply scroll
            // If diff is 1 (moved down), we add height (scroll down).
            // If diff is -1 (moved up), we subtract height (scroll up).
            list.method_44382(list.method_44387() + (diff * itemHeight));
        }

        this.preClickIndex = -1;
    }

    /**
     * Runs every frame, but only for entries whose name still equals the generated one ignoring
     * case.
     */
    @Inject(method = "method_25343", at = @At("TAIL"))
    private void onRender(class_332 guiGraphics, int mouseX, int mouseY, boolean isHovered, float partialTick, CallbackInfo ci) {
        int index = this.field_19117.method_25396().indexOf(this);

        if (index < 0) return;

        if (this.field_19120.field_3757 != null) {
            String currentName = this.field_19120.field_3752;
            String generatedName = ServerNameGenerator.generateNameFromIp(this.field_19120.field_3761);

            if (currentName != null && currentName.equalsIgnoreCase(generatedName)) {
                String motdString = this.field_19120.field_3757.getString();
                String correctedName = ServerNameGenerator.correctNameFromMotd(currentName, motdString);

                // Once renamed, later frames find correctedName equal to currentName, so the list
                // is saved once per change rather than every frame.
                if (correctedName != null && !correctedName.equals(currentName)) {
                    this.field_19120.field_3752 = correctedName;
                    this.field_19118.method_2529().method_2987();
                }
            }
        }
    }
}
