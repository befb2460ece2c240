package punchy.client.render;

import java.util.EnumMap;

import net.minecraft.class_1268;
import net.minecraft.class_746;

import punchy.client.animation.PunchyAnimationManager;

/** Notes the use ticks left at the tick the playing use_bow clip reached its mesh-start effect. */
public final class UseAnimationSuppressor {
    private static final EnumMap<class_1268, Integer> MESH_START = new EnumMap<>(class_1268.class);

    private UseAnimationSuppressor() {
    }

    /** The remaining use ticks noted at the mesh start, or -1 before it and once the play has ended. */
    public static int getMeshStartRemainingTicks(class_1268 hand) {
        return MESH_START.getOrDefault(hand, -1);
    }

    /** Called from PunchyAnimationManager.tick after the handlers moved on. */
    public static void tick(class_746 player) {
        if (player == null || !player.method_6115()
                || !PunchyAnimationManager.isClipNamed(PunchyAnimationManager.POSE_HANDLER.getCurrentClip(), "use_bow")) {
            MESH_START.clear();
            return;
        }
        if (!MESH_START.containsKey(player.method_6058()) && PunchyAnimationManager.POSE_HANDLER.getCurrentClip()
                .isEffectActive("start_mesh_animation", PunchyAnimationManager.POSE_HANDLER.getCurrentTime())) {
            MESH_START.put(player.method_6058(), player.method_6014());
        }
    }
}
