package punchy.client.render;

import java.util.EnumMap;

import net.minecraft.class_1268;
import net.minecraft.class_746;

// The lid of a chest in hand, lifted by the air while the player falls.
public final class InHandLidPhysics {
    private InHandLidPhysics() {
    }

    /** 0 up to a fall of 0.1 blocks per tick, 1 from 0.8; 0 on the ground or with no player */
    public static float computeFallTarget(class_746 player) {
        if (player == null || player.method_24828()) {
            return 0.0F;
        }
        return Math.max(0.0F, Math.min(1.0F, ((float) -player.method_18798().field_1351 - 0.1F) / 0.7F));
    }

    /** Flips open fast (rate 12/s), drops shut slower (6/s) */
    public static float updateLid(EnumMap<class_1268, Float> open, EnumMap<class_1268, Long> lastUpdate,
                                  class_1268 hand, float target) {
        return ease(open, lastUpdate, hand, target, target > open.getOrDefault(hand, 0.0F) ? 12.0F : 6.0F);
    }

    /** Closes 1 - e^(-rate * t) of the gap, t = seconds since the hand's last update (at most 0.1) */
    static float ease(EnumMap<class_1268, Float> value, EnumMap<class_1268, Long> lastUpdate,
                      class_1268 hand, float target, float rate) {
        long now = System.nanoTime();
        Long last = lastUpdate.put(hand, now);
        float t = last == null ? 0.0F : Math.min(0.1F, (now - last) / 1.0E9F);
        float current = value.getOrDefault(hand, 0.0F);
        current += (target - current) * (1.0F - (float) Math.exp(-rate * t));
        value.put(hand, current);
        return current;
    }
}
