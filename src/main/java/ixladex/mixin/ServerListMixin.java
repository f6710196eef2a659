/*
 * Points both method_2981 and method_2987 of class_641 at ProfileManager's file name in place of
 * the "servers.dat" literal, so loading and saving follow the current profile. Saving an empty
 * list for a profile without a custom name deletes that file and skips the save.
 */
package ixladex.mixin;

import java.io.File;

import net.minecraft.class_310;
import net.minecraft.class_641;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ixladex.ProfileManager;

@Mixin(class_641.class)
public class ServerListMixin {

    @ModifyConstant(method = {"method_2981", "method_2987"}, constant = @Constant(stringValue = "servers.dat"))
    private String modifyFileName(String original) {
        return ProfileManager.INSTANCE.getFileName();
    }

    @Inject(method = "method_2987", at = @At("HEAD"), cancellable = true)
    private void onSave(CallbackInfo ci) {
        class_641 self = (class_641) (Object) this;
        // Deleting and then cancelling means no empty file is written, so the next method_2981 for
        // that profile finds no file.
        if (self.method_2984() == 0 && !ProfileManager.INSTANCE.hasCustomName()) {
            File file = new File(class_310.method_1551().field_1697, ProfileManager.INSTANCE.getFileName());
            if (file.exists()) {
                file.delete();
            }
            ci.cancel();
        }
    }
}
