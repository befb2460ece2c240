// Stand-in for Sword Blocking Mechanics' SwordBlockingHandler: only what punchy hooks.
package fuzs.swordblockingmechanics.handler;

import fuzs.puzzleslib.api.event.v1.core.EventResult;
import net.minecraft.*;

public final class SwordBlockingHandler {
    public static EventResult onUseItem(class_1657 player, class_1937 level, class_1268 hand) {
        if (!(player.method_5998(hand).method_7909() instanceof class_1829)) return EventResult.PASS;
        player.method_6019(hand);
        return EventResult.INTERRUPT;
    }

    public static EventResult onUseItemStop(class_1309 entity, class_1799 stack, int remaining) {
        return EventResult.PASS;
    }
}
