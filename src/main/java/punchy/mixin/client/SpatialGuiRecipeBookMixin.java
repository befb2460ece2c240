/*
 * Tells SpatialGuiCompat about recipe-book clicks after the mouseClicked method of class_507
 * returns.
 */
package punchy.mixin.client;

import net.minecraft.class_507;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import punchy.compat.SpatialGuiCompat;

/** Reports a recipe-book click once the recipe book has handled the mouse press. */
@Mixin(class_507.class)
public abstract class SpatialGuiRecipeBookMixin {
    @Inject(method = "mouseClicked(DDI)Z", at = @At("RETURN"))
    private void punchy$onRecipeBookClick(double mouseX, double mouseY, int button,
                                          CallbackInfoReturnable<Boolean> cir) {
        // Forwards only presses that mouseClicked reports as handled; a false return value is
        // ignored.
        if (cir.getReturnValue()) SpatialGuiCompat.onInterfaceControlClicked();
    }
}
