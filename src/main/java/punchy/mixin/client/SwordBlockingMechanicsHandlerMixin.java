/*
 * Mirrors blocking start and stop from the Sword Blocking Mechanics handler into
 * SwordBlockingMechanicsCompat. Both static hooks target the handler by name with @Pseudo and use
 * require = 0, so nothing fails when the mod or a method is missing. A start is recorded after
 * onUseItem returns, and a stop at the head of onUseItemStop, before the handler's own code runs.
 */
package punchy.mixin.client;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import punchy.compat.SwordBlockingMechanicsCompat;

/**
 * Reports when Sword Blocking Mechanics starts or releases blocking to
 * {@link SwordBlockingMechanicsCompat}.
 */
@Pseudo
@Mixin(targets = "fuzs.swordblockingmechanics.handler.SwordBlockingHandler", remap = false)
public class SwordBlockingMechanicsHandlerMixin {
    @Inject(method = "onUseItem", at = @At("RETURN"), require = 0)
    private static void punchy$onSwordBlockingUseItem(class_1657 player, class_1937 level, class_1268 interactionHand,
                                                      CallbackInfoReturnable<Object> cir) {
        // Records a start only when method_6115 is true and method_6058 matches the event's hand;
        // a null player is skipped.
        if (player == null || !player.method_6115() || player.method_6058() != interactionHand) return;
        SwordBlockingMechanicsCompat.recordBlockingStart(player, interactionHand);
    }

    @Inject(method = "onUseItemStop", at = @At("HEAD"), require = 0)
    private static void punchy$onSwordBlockingUseItemStop(class_1309 livingEntity, class_1799 itemStack,
                                                          int remainingUseDuration,
                                                          CallbackInfoReturnable<Object> cir) {
        // Non-player entities are ignored. The hand comes from the player's method_6058 because
        // the stop event provides no hand.
        if (!(livingEntity instanceof class_1657 player)) return;
        SwordBlockingMechanicsCompat.recordBlockingStop(player, player.method_6058());
    }
}
