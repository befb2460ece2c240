package punchy.client.state;

import net.minecraft.class_310;

import punchy.client.animation.PunchyAnimationManager;

/** Mining starts seen at MultiPlayerGameMode.startDestroyBlock, tied to the attack gesture they came in. */
public final class MiningActionTracker {
    private static int miningGesture = -1;

    private MiningActionTracker() {
    }

    /** A block starts being destroyed: plays the mine clip when the held stack owns the block animation. */
    public static void recordMiningStart(class_310 mc) {
        miningGesture = AttackActionTracker.currentInputGesture();
        if (mc.field_1724 != null && MiningStateMachine.ownsBlockAnimation(mc.field_1724.method_6047())) {
            PunchyAnimationManager.play("mine");
        }
    }

    public static boolean isMiningActive() {
        class_310 mc = class_310.method_1551();
        return mc.field_1761 != null && mc.field_1761.method_2923();
    }

    public static boolean belongsToCurrentInputGesture() {
        return miningGesture == AttackActionTracker.currentInputGesture();
    }
}
