/*
 * Stops the first-person hand rendering handler of Sword Blocking Mechanics. The handler is
 * targeted by name with @Pseudo, so the mixin loads even when that mod is absent. When the compat
 * layer reports the mod available and supplies its pass event result, the handler returns that
 * result at once and its own body never runs.
 */
package punchy.mixin.client;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import punchy.compat.SwordBlockingMechanicsCompat;

/**
 * Skips Sword Blocking Mechanics first-person hand rendering when that mod is
 * available, returning its pass result instead.
 */
@Pseudo
@Mixin(targets = "fuzs.swordblockingmechanics.client.handler.FirstPersonRenderingHandler", remap = false)
public class SwordBlockingMechanicsFirstPersonRenderMixin {
    /**
     * With require = 0, a descriptor that matches nothing leaves the hook unapplied instead of
     * failing at load.
     */
    @Inject(method = "onRenderHand(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;Lnet/minecraft/class_1799;Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;IFFFF)Lfuzs/puzzleslib/api/event/v1/core/EventResult;",
            at = @At("HEAD"), cancellable = true, require = 0)
    private static void punchy$disableSwordBlockingFirstPersonRender(class_1657 player, class_1268 interactionHand, class_1799 itemStack,
                                                                    class_4587 poseStack, class_4597 multiBufferSource,
                                                                    int packedLight, float partialTick, float pitch,
                                                                    float swingProgress, float equipProgress,
                                                                    CallbackInfoReturnable<Object> cir) {
        // When the mod is not available, the handler runs unchanged.
        if (!SwordBlockingMechanicsCompat.isAvailable()) return;

        // Typed as Object because the result type belongs to the other mod; a null value leaves
        // rendering to the handler.
        Object pass = SwordBlockingMechanicsCompat.getEventResultPass();
        if (pass != null) {
            cir.setReturnValue(pass);
            cir.cancel();
        }
    }
}
