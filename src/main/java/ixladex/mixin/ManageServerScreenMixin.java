/*
 * Hooks the start of class_422's method_56131 to give focus to the shadowed field_2474 widget
 * through method_48265, and skips the method's own body.
 */
package ixladex.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_422;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_422.class)
public abstract class ManageServerScreenMixin extends class_437 {

    @Shadow private class_342 field_2474;

    protected ManageServerScreenMixin(class_2561 title) {
        super(title);
    }

    // Replace the screen's default initial focus
    @Inject(method = "method_56131", at = @At("HEAD"), cancellable = true)
    private void onSetInitialFocus(CallbackInfo ci) {
        // Focus field_2474 instead of the default field
        this.method_48265(this.field_2474);
        // Cancelling here means the original body never runs, so it cannot move focus elsewhere
        // afterwards.
        ci.cancel();
    }
}
