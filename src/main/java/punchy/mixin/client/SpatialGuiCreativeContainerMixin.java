/*
 * Reports slot clicks and tab selections on class_481 screens to SpatialGuiCompat. A HEAD hook on
 * slotClicked stores a copy of the cursor stack, and the matching RETURN hook passes that copy
 * together with the live cursor stack to onCursorChanged, so the two hooks work as a pair around
 * each click. SpatialGuiContainerMixin returns early for class_481 instances, so only this class
 * reports their clicks.
 */
package punchy.mixin.client;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import punchy.compat.SpatialGuiCompat;

/**
 * Creative-mode Spatial GUI hooks: its own slotClicked pair, which reports
 * cursor changes independently of {@link SpatialGuiContainerMixin}, and tab
 * clicks in mouseReleased. All delegation goes through {@link SpatialGuiCompat}.
 */
@Mixin(class_481.class)
public abstract class SpatialGuiCreativeContainerMixin {

    /**
     * Holds class_1799.field_8037 until the first HEAD hook replaces it.
     */
    @Unique private class_1799 punchy$creativeCursorBefore = class_1799.field_8037;

    @Inject(method = "slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ClickType;)V",
            at = @At("HEAD"))
    private void punchy$beforeCreativeClick(class_1735 slot, int slotIndex, int button, class_1713 clicktype, CallbackInfo ci) {
        class_481 screen = (class_481) (Object) this;
        // Stored as a copy, so changes made to the live cursor stack during the click do not alter
        // the before value.
        this.punchy$creativeCursorBefore = screen.method_17577().method_34255().method_7972();
    }

    @Inject(method = "slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ClickType;)V",
            at = @At("RETURN"))
    private void punchy$afterCreativeClick(class_1735 slot, int slotIndex, int button, class_1713 clicktype, CallbackInfo ci) {
        class_481 screen = (class_481) (Object) this;
        SpatialGuiCompat.onCursorChanged(screen, slot,
                this.punchy$creativeCursorBefore, screen.method_17577().method_34255(), clicktype);
    }

    /**
     * Runs at the selectTab call inside mouseReleased, so it fires only on releases that reach
     * that call, and before the tab changes.
     */
    @Inject(method = "mouseReleased(DDI)Z",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/CreativeModeInventoryScreen;selectTab(Lnet/minecraft/world/item/CreativeModeTab;)V"))
    private void punchy$onCreativeTabClick(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        SpatialGuiCompat.onTabClicked((class_481) (Object) this);
    }
}
