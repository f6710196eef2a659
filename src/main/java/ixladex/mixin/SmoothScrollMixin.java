/*
 * Adds eased scrolling to class_7528 by keeping a target separate from the value method_44387
 * reports. Mouse-wheel input and outside calls to method_44382 only move scrollTarget, clamped to
 * 0..method_44390(). Each call to method_44396 then moves the reported value a quarter of the way
 * toward that target through method_44382. The isSelfSetting flag lets that render-time call pass
 * through the method_44382 hook instead of being turned back into a target change.
 */
package ixladex.mixin;

import net.minecraft.class_332;
import net.minecraft.class_7528;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ixladex.ScrollState;

/**
 * Mixin to support smooth scrolling in scrollable widgets.
 */
@Mixin(class_7528.class)
public abstract class SmoothScrollMixin {

    /**
     * A negative value means not yet seeded; the first wheel or set call copies method_44387 into
     * it.
     */
    @Unique
    private double scrollTarget = -1.0;

    @Unique
    private static final double SCROLL_SPEED = 40.0;

    @Unique
    private static final double LERP_FACTOR = 0.25;

    @Unique
    private boolean isSelfSetting = false;

    @Shadow
    public abstract double method_44387();

    @Shadow
    public abstract void method_44382(double amount);

    @Shadow
    public abstract int method_44390();

    @Inject(method = "method_25401", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount, CallbackInfoReturnable<Boolean> cir) {
        if (this.scrollTarget < 0) {
            this.scrollTarget = this.method_44387();
        }

        // modify target based on scroll direction
        this.scrollTarget -= verticalAmount * SCROLL_SPEED;

        // clamp target to valid bounds
        int max = this.method_44390();
        // Example: target 10 and a wheel step of +1 gives 10 - 40 = -30, which clamps to 0.
        this.scrollTarget = Math.max(0, Math.min(this.scrollTarget, max));

        // cancel default scrolling
        cir.setReturnValue(true);
    }

    @Inject(method = "method_44382", at = @At("HEAD"), cancellable = true)
    private void onSetScrollAmount(double amount, CallbackInfo ci) {
        // Render-time updates must reach the original method; otherwise they would only rewrite
        // the target and nothing would move.
        if (isSelfSetting) return;

        // The original call still runs here, so the value jumps at once and the render step finds
        // no distance left to ease.
        if (ScrollState.instantScroll) {
            this.scrollTarget = Math.max(0, Math.min(amount, this.method_44390()));
        } else {
            if (this.scrollTarget < 0) {
                this.scrollTarget = this.method_44387();
            }
            this.scrollTarget = Math.max(0, Math.min(amount, this.method_44390()));
            ci.cancel();
        }
    }

    @Inject(method = "method_44396", at = @At("HEAD"))
    private void onRenderScrollbar(class_332 guiGraphics, int mouseX, int mouseY, CallbackInfo ci) {
        if (this.scrollTarget >= 0) {
            double current = this.method_44387();
            double dist = this.scrollTarget - current;

            // Example: current 0 and target 100 give 25, then 43.75, then about 57.8.
            double nextScroll = current + (dist * LERP_FACTOR);

            // align to target
            if (Math.abs(this.scrollTarget - nextScroll) < 0.5) {
                // Without this snap, each quarter step would leave a smaller remainder and the
                // value would never reach the target exactly.
                nextScroll = this.scrollTarget;
            }

            isSelfSetting = true;
            this.method_44382(nextScroll);
            isSelfSetting = false;
        }
    }

}
