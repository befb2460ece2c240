/*
 * Drives the pose handler's sword_block clip from Sword Blocking Mechanics' blocking events, for
 * the local player only. Whether the mod is present is probed once, at class load, without
 * initializing its handler class, and isAvailable returns that cached answer. A blocking start
 * plays the clip. A stop halts the pose handler only while sword_block is still the clip it plays,
 * so a clip started over the block keeps running.
 */
package punchy.compat;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import punchy.client.animation.PunchyAnimationManager;

/** Sword Blocking Mechanics' blocking drives the local player's block clip. */
public final class SwordBlockingMechanicsCompat {
    private static final boolean AVAILABLE = present("fuzs.swordblockingmechanics.handler.SwordBlockingHandler");

    private SwordBlockingMechanicsCompat() {
    }

    public static boolean isAvailable() {
        return AVAILABLE;
    }

    /** puzzleslib's EventResult.PASS, or null when puzzleslib is absent. */
    public static Object getEventResultPass() {
        try {
            // Looked up on every call; null covers both a missing class and a missing field.
            return Class.forName("fuzs.puzzleslib.api.event.v1.core.EventResult").getField("PASS").get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public static void recordBlockingStart(class_1657 player, class_1268 hand) {
        if (player == class_310.method_1551().field_1724) {
            PunchyAnimationManager.play("sword_block");
        }
    }

    public static void recordBlockingStop(class_1657 player, class_1268 hand) {
        if (player == class_310.method_1551().field_1724
                && PunchyAnimationManager.isClipNamed(PunchyAnimationManager.POSE_HANDLER.getCurrentClip(), "sword_block")) {
            PunchyAnimationManager.POSE_HANDLER.stop();
        }
    }

    private static boolean present(String name) {
        try {
            Class.forName(name, false, SwordBlockingMechanicsCompat.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
