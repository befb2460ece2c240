package punchy.client.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1753;
import net.minecraft.class_310;
import net.minecraft.class_746;

import punchy.client.animation.data.AnimationClip;
import punchy.client.render.UseAnimationSuppressor;

/** The two arm animation handlers and the clips they play, loaded once by name. */
public final class PunchyAnimationManager {
    /** Gestures: attacks, mining, item use, interface clicks. */
    public static final AnimationHandler POSE_HANDLER = new AnimationHandler();
    /** The swim loop, applied after the pose handler. */
    public static final AnimationHandler SWIM_HANDLER = new AnimationHandler();

    private static final Map<String, Optional<AnimationClip>> CLIPS = new HashMap<>();
    private static boolean drawingBow;

    private PunchyAnimationManager() {
    }

    public static boolean isClipNamed(AnimationClip clip, String name) {
        return clip != null && clip.getName().equals(name);
    }

    /** Plays the named clip on the pose handler; nothing when there is no such clip. */
    public static void play(String name) {
        AnimationClip clip = clip(name);
        if (clip != null) {
            POSE_HANDLER.play(clip);
        }
    }

    private static AnimationClip clip(String name) {
        return CLIPS.computeIfAbsent(name, n -> Optional.ofNullable(AnimationClip.load(n))).orElse(null);
    }

    /** Once per game tick: both handlers move on, then the swim and bow clips follow the player. */
    public static void tick(class_310 mc) {
        POSE_HANDLER.tick();
        SWIM_HANDLER.tick();
        class_746 player = mc.field_1724;

        boolean swimming = player != null && player.method_5681();
        if (swimming && !isClipNamed(SWIM_HANDLER.getCurrentClip(), "swim")) {
            SWIM_HANDLER.play(clip("swim"));
        } else if (!swimming) {
            SWIM_HANDLER.stop();
        }

        // The bow clip starts when the draw starts and stops when it ends.
        boolean drawing = player != null && player.method_6115() && player.method_6030().method_7909() instanceof class_1753;
        if (drawing && !drawingBow) {
            play("use_bow");
        } else if (!drawing && drawingBow && isClipNamed(POSE_HANDLER.getCurrentClip(), "use_bow")) {
            POSE_HANDLER.stop();
        }
        drawingBow = drawing;
        UseAnimationSuppressor.tick(player);
    }
}
