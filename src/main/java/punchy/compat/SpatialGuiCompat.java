/*
 * Plays the interface_click clip for container interactions, but only while the last screen passed
 * to onScreenChange was a container screen. Each entry point funnels into click, which checks that
 * flag. Control and tab clicks always reach the check, while drag and cursor events first drop
 * interactions that changed nothing.
 */
package punchy.compat;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_481;

import punchy.client.animation.PunchyAnimationManager;

/** Plays the interface-click clip for each container interaction that changed something. */
public final class SpatialGuiCompat {
    private static boolean containerOpen;

    private SpatialGuiCompat() {
    }

    public static void onScreenChange(class_437 screen) {
        containerOpen = screen instanceof class_465;
    }

    public static void onInterfaceControlClicked() {
        click();
    }

    public static void onTabClicked(class_481 screen) {
        click();
    }

    public static void onDragSlotAdded(class_465 screen, class_1799 cursor) {
        if (!cursor.method_7960()) {
            click();
        }
    }

    /** Only a click that changed the cursor's item or count counts. */
    public static void onCursorChanged(class_465 screen, class_1735 slot, class_1799 before, class_1799 after, class_1713 type) {
        // Item and count are compared, not the whole stack, so swapping two stacks of the same
        // item and count plays nothing.
        if (before.method_7909() != after.method_7909() || before.method_7947() != after.method_7947()) {
            click();
        }
    }

    private static void click() {
        if (containerOpen) {
            PunchyAnimationManager.play("interface_click");
        }
    }
}
