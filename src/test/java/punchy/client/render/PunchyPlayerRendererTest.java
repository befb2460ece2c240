/*
 * Checks that PunchyPlayerRenderer.render poses the player model's arm parts from the playing
 * clip. An idle render and a render taken partway through the attack clip are captured from fresh
 * buffer sources. The posed render is compared, one 24-vertex block at a time, against the same
 * model parts posed by hand. Stopping POSE_HANDLER must then bring back the idle geometry.
 */
package punchy.client.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import punchy.TestGame;
import punchy.client.animation.PunchyAnimationManager;

class PunchyPlayerRendererTest {
    /**
     * The hand-posed parts are drawn under this 180-degree turn so their vertices line up with the
     * renderer's output, which starts from a plain class_4587.
     */
    static class_4587 turned() {
        class_4587 pose = new class_4587();
        pose.method_22907(class_7833.field_40718.rotationDegrees(180));
        return pose;
    }

    /**
     * Renders once with light 15 and asserts that exactly one render type was fetched. It then
     * returns the vertices stored under the class_1921.method_23580 type for the player's
     * method_3117 texture.
     */
    static List<float[]> render(class_746 p, float partialTicks) {
        class_4597.class_4598 buffers = new class_4597.class_4598();
        PunchyPlayerRenderer.render(p, partialTicks, new class_4587(), buffers, 15);
        assertEquals(1, buffers.buffers.size());
        return buffers.buffers.get(class_1921.method_23580(p.method_3117())).vertices;
    }

    /** Same first 24 vertices but for normals (an explicit matrix moves the pose only, as mulPoseMatrix does). */
    static void near(List<float[]> a, List<float[]> b) {
        for (int i = 0; i < 24; i++) assertArrayEquals(Arrays.copyOf(a.get(i), 13), Arrays.copyOf(b.get(i), 13), 1e-4f);
    }

    @Test
    void drawsArmsAndSleevesPosedByTheClip() {
        class_310 mc = TestGame.start();
        class_746 p = mc.field_1724;
        List<float[]> idle = render(p, 0);
        // 96 vertices form four blocks of 24, and the sublist offsets 24, 48 and 72 below select
        // the later blocks.
        assertEquals(96, idle.size());
        PunchyAnimationManager.play("attack");
        // One client tick must pass so the clip's time advances before the posed render samples
        // it.
        mc.method_1574();
        // 1 tick + partial 1 = 0.1 s: attack's RightArm key rotation [-60, 10, 0], position [0, 0, -3]
        List<float[]> posed = render(p, 1);
        PunchyAnimationManager.POSE_HANDLER.stop();
        near(idle, render(p, 0));
        class_591<?> m = (class_591<?>) ((class_922<?, ?>) mc.method_1561().method_3953(p)).method_4038();
        class_287 expected = new class_287();
        // field_3401 and field_3486 get the same key and are drawn in that order into one
        // class_287, so vertices 0-23 come from the first part and 24-47 from the second.
        for (class_630 part : List.of(m.field_3401, m.field_3486)) {
            part.method_2851(-5, 2, -3);
            part.method_33425((float) Math.toRadians(-60), (float) Math.toRadians(10), 0);
            part.method_22698(turned(), expected, 15, class_4608.field_21444);
        }
        near(expected.vertices, posed);
        // The second hand-posed part matches the render's third block (48-71), while the render's
        // second block (24-47) must stay as it was when idle.
        near(expected.vertices.subList(24, 48), posed.subList(48, 72));
        near(idle.subList(24, 48), posed.subList(24, 48));
        // A third-person frame turns the sleeves with the arms; idle, they still sit on the reset arms.
        m.field_3486.method_33425(1, 0, 0);
        near(idle.subList(48, 72), render(p, 0).subList(48, 72));
    }
}
