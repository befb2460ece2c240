package punchy.client.state;

import net.minecraft.class_310;
import net.minecraft.class_746;

import punchy.client.animation.PunchyAnimationManager;

/** Numbers each attack press and plays the attack clip, the critical one when the press came while falling. */
public final class AttackActionTracker {
    private static int gesture;
    private static boolean pendingCritical;

    private AttackActionTracker() {
    }

    /** Starts a new input gesture and returns its number. */
    public static int beginInputGesture() {
        return ++gesture;
    }

    public static int currentInputGesture() {
        return gesture;
    }

    /** A hit in this gesture is critical when the player is falling, off the ground and out of water now. */
    public static void recordCriticalCandidate(class_310 mc) {
        class_746 player = mc.field_1724;
        pendingCritical = player != null && player.field_6017 > 0.0f && !player.method_24828() && !player.method_5799();
    }

    public static void clearPendingCritical() {
        pendingCritical = false;
    }

    public static void recordAttack() {
        PunchyAnimationManager.play(pendingCritical ? "attack_critical" : "attack");
        pendingCritical = false;
    }
}
