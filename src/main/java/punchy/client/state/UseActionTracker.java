package punchy.client.state;

import net.minecraft.class_1268;

import punchy.client.animation.PunchyAnimationManager;

public final class UseActionTracker {
    public enum TriggerType {
        DROP_ITEM
    }

    private UseActionTracker() {
    }

    /** A drop with a snapshot taken for that hand plays the drop clip and uses the snapshot up. */
    public static void recordUse(class_1268 hand, TriggerType trigger) {
        if (trigger == TriggerType.DROP_ITEM && UseItemStateMachine.consumePendingDropSnapshot(hand) != null) {
            PunchyAnimationManager.play("drop_item");
        }
    }
}
