package punchy.client.state;

import java.util.EnumMap;

import net.minecraft.class_1268;
import net.minecraft.class_1799;

/** Copies of the stacks about to be dropped, per hand, until the drop is recorded. */
public final class UseItemStateMachine {
    private static final EnumMap<class_1268, class_1799> PENDING_DROP = new EnumMap<>(class_1268.class);

    private UseItemStateMachine() {
    }

    public static void capturePendingDropSnapshot(class_1268 hand, class_1799 stack) {
        PENDING_DROP.put(hand, stack.method_7972());
    }

    static class_1799 consumePendingDropSnapshot(class_1268 hand) {
        return PENDING_DROP.remove(hand);
    }
}
