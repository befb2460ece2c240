package punchy.client.render;

import java.util.EnumMap;

import net.minecraft.class_1268;
import net.minecraft.class_746;

// Lifts an item in hand while the player falls, as if it lagged behind.
public final class InHandFallPhysics {
    private static final EnumMap<class_1268, Float> OFFSET = new EnumMap<>(class_1268.class);
    private static final EnumMap<class_1268, Long> LAST_UPDATE = new EnumMap<>(class_1268.class);

    private InHandFallPhysics() {
    }

    /** Eases (rate 10/s) toward the fall speed in blocks per tick, capped at 1; 0 with no player */
    public static float update(class_746 player, class_1268 hand) {
        if (player == null) {
            return 0.0F;
        }
        float fall = player.method_24828() ? 0.0F : (float) -player.method_18798().field_1351;
        return InHandLidPhysics.ease(OFFSET, LAST_UPDATE, hand, Math.max(0.0F, Math.min(1.0F, fall)), 10.0F);
    }
}
