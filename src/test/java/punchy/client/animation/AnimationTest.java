/*
 * Tests clip loading and sampling, effect timing, and how the pose and swim handlers advance under
 * game ticks, each starting from a fresh TestGame client. Loading an unknown name gives null, and
 * playing it leaves the current clip running.
 */
package punchy.client.animation;

import static org.junit.jupiter.api.Assertions.*;
import static punchy.client.animation.PunchyAnimationManager.*;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import punchy.TestGame;
import punchy.client.animation.data.AnimationClip;

class AnimationTest {
    @Test
    void clipSamplesInterpolatedAndHeld() {
        AnimationClip attack = AnimationClip.load("attack"), drop = AnimationClip.load("drop_item");
        assertArrayEquals(new float[] {-30, 5, 0}, attack.sample("RightArm", "rotation", 0.05f), 1e-4f);
        // -45 and 7.5 are 1.5 times the values at 0.05, consistent with linear interpolation
        // between keyframes.
        assertArrayEquals(new float[] {-45, 7.5f, 0}, attack.sample("RightArm", "rotation", 0.15f), 1e-4f);
        assertArrayEquals(new float[] {0, 0, -2}, drop.sample("RightArm", "position", 0));
        assertArrayEquals(new float[] {0, 0, 0}, drop.sample("RightArm", "rotation", 0.5f));
        assertNull(attack.sample("LeftArm", "rotation", 0.1f));
        assertNull(AnimationClip.load("missing"));
    }

    @Test
    void effectsBecomeActiveAtTheirTime() {
        AnimationClip bow = AnimationClip.load("use_bow");
        assertTrue(bow.hasEffectAny("start_mesh_animation"));
        assertFalse(bow.hasEffectAny("load_start"));
        assertFalse(bow.isEffectActive("start_mesh_animation", 0.19f));
        assertTrue(bow.isEffectActive("start_mesh_animation", 0.2f));
        assertTrue(bow.isEffectActive("start_mesh_animation", 0.9f));
    }

    @Test
    void handlersTickClipsToTheirEndOrWrap() {
        class_310 mc = TestGame.start();
        play("attack");
        play("missing");
        assertEquals("attack", TestGame.playing());
        for (int t = 0; t < 5; t++) mc.method_1574();
        // Five ticks reach 0.25 seconds, so each tick advances 0.05, and the sixth tick ends the
        // attack clip.
        assertEquals(0.25f, POSE_HANDLER.getCurrentTime(), 1e-5f);
        mc.method_1574();
        assertFalse(POSE_HANDLER.isPlaying());
        play("sword_block");
        for (int t = 0; t < 12; t++) mc.method_1574();
        // Twelve ticks of 0.05 make 0.6 seconds, yet the time reads 0.1, so sword_block loops
        // instead of ending.
        assertEquals(0.1f, POSE_HANDLER.getCurrentTime(), 1e-5f);
        mc.field_1724.method_5796(true);
        mc.method_1574();
        assertTrue(isClipNamed(SWIM_HANDLER.getCurrentClip(), "swim"));
        mc.field_1724.method_5796(false);
        mc.method_1574();
        assertFalse(SWIM_HANDLER.isPlaying());
    }
}
