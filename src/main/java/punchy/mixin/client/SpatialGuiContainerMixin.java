package punchy.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_465;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import punchy.compat.SpatialGuiCompat;

/**
 * Drives {@link SpatialGuiCompat} from {@link class_465}: handled control clicks,
 * quick-craft drags and ordinary slot clicks. Creative-mode clicks and tab clicks
 * are hooked by {@link SpatialGuiCreativeContainerMixin}.
 */
@Mixin(class_465.class)
public abstract class SpatialGuiContainerMixin {

    @Shadow protected class_1703 field_2797;
    @Shadow @Final protected Set<class_1735> field_2793;

    /** Copy of the cursor stack taken before a slot click. */
    @Unique private class_1799 punchy$cursorBefore = class_1799.field_8037;
    /** Copy of the quick-craft slot set taken before a drag. */
    @Unique private Set<class_1735> punchy$quickCraftBefore = Set.of();

    /** Reports a container click that the base screen handled. */
    @ModifyExpressionValue(method = "mouseClicked(DDI)Z",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/Screen;mouseClicked(DDI)Z"))
    private boolean punchy$onContainerControlClick(boolean handled) {
        // The value is returned unchanged, so screen behaviour is unaffected; a report happens
        // only when the base Screen.mouseClicked returned true.
        if (handled) SpatialGuiCompat.onInterfaceControlClicked();
        return handled;
    }

    /** Snapshot the slot set before a mouse drag to detect slots added during it. */
    @Inject(method = "mouseDragged", at = @At("HEAD"))
    private void punchy$beforeSpatialDrag(double mouseX, double mouseY, int button, double dragX,
                                          double dragY, CallbackInfoReturnable<Boolean> cir) {
        // The HashSet constructor copies the elements, so changes to field_2793 during the drag do
        // not alter this snapshot.
        this.punchy$quickCraftBefore = new HashSet<>(this.field_2793);
    }

    /** Report each slot newly added during a quick-craft drag. */
    @Inject(method = "mouseDragged", at = @At("RETURN"))
    private void punchy$afterSpatialDrag(double mouseX, double mouseY, int button, double dragX,
                                         double dragY, CallbackInfoReturnable<Boolean> cir) {
        // If the set did not grow, no slot can have been added, so the loop is skipped.
        if (this.field_2793.size() <= this.punchy$quickCraftBefore.size()) return;
        // There is one report per new slot, and each report passes the current cursor stack, not
        // the slot. For example, 2 slots before and 4 after gives two calls.
        for (class_1735 slot : this.field_2793) {
            if (!this.punchy$quickCraftBefore.contains(slot)) {
                SpatialGuiCompat.onDragSlotAdded((class_465) (Object) this, this.field_2797.method_34255());
            }
        }
    }

    /** Snapshot the cursor before a slot click. */
    @Inject(method = {"slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ClickType;)V"},
            at = @At("HEAD"))
    private void punchy$beforeSpatialClick(class_1735 slot, int slotIndex, int button, class_1713 clicktype, CallbackInfo ci) {
        // Creative screens are handled by SpatialGuiCreativeContainerMixin.
        if ((Object) this instanceof class_481) return;
        // The click changes the cursor, so it is captured at HEAD for the RETURN hook to compare.
        // class_481 instances stop above so only the creative mixin reports for them.
        this.punchy$cursorBefore = this.field_2797.method_34255().method_7972();
    }

    /** Report the cursor stack before and after the click. */
    @Inject(method = {"slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ClickType;)V"},
            at = @At("RETURN"))
    private void punchy$afterSpatialClick(class_1735 slot, int slotIndex, int button, class_1713 clicktype, CallbackInfo ci) {
        // This must match the HEAD check. Otherwise a class_481 screen would report a
        // punchy$cursorBefore that was never taken for this click.
        if ((Object) this instanceof class_481) return; // Handled by the creative mixin.
        // The after-state is read live from the menu, while the before-state is the HEAD snapshot.
        SpatialGuiCompat.onCursorChanged((class_465) (Object) this, slot,
                this.punchy$cursorBefore, this.field_2797.method_34255(), clicktype);
    }
}
