/*
 * Exercises ArmLayers and ArmOverlays against a recording buffer source. It covers skin tinting,
 * overlay layers on the arm and sleeve, flame scaling, capture of the hand projection, the camera
 * position, and Aether gloves drawn from a given start pose. The v helper returns a vertex's red,
 * green, blue, alpha, both light halves and its x.
 */
package punchy.client.render;

import static org.junit.jupiter.api.Assertions.*;

import com.aetherteam.aether.client.renderer.accessory.GlovesRenderer;
import com.mojang.blaze3d.systems.RenderSystem;
import java.util.Arrays;
import java.util.List;
import net.minecraft.*;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import punchy.TestGame;
import punchy.api.PunchyApi;
import punchy.api.PunchyApi.ArmTexture;
import punchy.client.api.ArmLooks;
import punchy.client.modelparts.ParticleSpaceTransform;

class ArmLayersTest {
    static class_630 arm(class_310 mc, String name) {
        return mc.method_31974().method_32072(class_5602.field_27580).method_32086(name);
    }

    static float[] v(class_4597.class_4598 b, String tex, int i) {
        float[] v = b.getBuffer(class_1921.method_23580(new class_2960(tex))).vertices.get(i);
        return new float[] {v[3], v[4], v[5], v[6], v[11], v[12], v[0]};
    }

    @Test
    void looksTintSkinAndHandOnProjectionAndCamera() {
        class_310 mc = TestGame.start();
        class_2960 skin = new class_2960("skin");
        var b = new class_4597.class_4598();
        class_4597 w = ArmLayers.wrap(b, skin, new ArmTexture(null, true, 0x80FF8000));
        arm(mc, "right_arm").method_22698(new class_4587(), w.getBuffer(class_1921.method_23580(skin)), 0xA0, 0);
        arm(mc, "right_arm").method_22698(new class_4587(), w.getBuffer(class_1921.method_23580(new class_2960("x"))), 0xA0, 0);
        class_4588 c = w.getBuffer(class_1921.method_23580(skin));
        c.method_22901(255, 255, 255, 255);
        c.method_22912(0, 0, 0).method_1344();
        // The tint 0x80FF8000 becomes RGBA 255,128,0,128 on the skin buffer, and the light becomes
        // 240,240 instead of the 0xA0 passed in. Another texture keeps white and light 160,0.
        assertArrayEquals(new float[] {255, 128, 0, 128, 240, 240}, Arrays.copyOf(v(b, "skin", 0), 6));
        assertArrayEquals(new float[] {255, 255, 255, 255, 160, 0}, Arrays.copyOf(v(b, "x", 0), 6));
        // The cuboid fills vertices 0 to 23, so vertex 24 is the one written directly through the
        // wrapper, and its white is tinted too.
        assertArrayEquals(new float[] {255, 128, 0, 128}, Arrays.copyOf(v(b, "skin", 24), 4));
        // A texture with the flag false and tint -1 returns the buffer source itself, unwrapped.
        assertSame(b, ArmLayers.wrap(b, skin, new ArmTexture("a:b", false, -1)));
        // An id that is not a valid resource location falls back to the given skin.
        assertEquals(skin, ArmLayers.skinOf(new ArmTexture("Bad id", true, 0), skin));
        assertEquals(new class_2960("a:b"), ArmLayers.skinOf(new ArmTexture("a:b", true, 0), skin));

        class_4587 pose = new class_4587();
        ArmLayers.scaleFlames(pose, .5f);
        Matrix4f flames = pose.method_23760().method_23761();
        // Translation by 0.12 up and 0.02 back, followed by the given scale.
        assertTrue(flames.equals(new Matrix4f().translation(0, .12f, -.02f).scale(.5f), 1e-6f));

        Matrix4f m = new Matrix4f().perspective(1, 1, 1, 9);
        RenderSystem.setProjectionMatrix(m);
        ArmLayers.captureHandProjection();
        // Clearing m after capture shows that the projection was copied, not held by reference.
        m.identity();
        assertEquals(new Matrix4f().perspective(1, 1, 1, 9), ParticleSpaceTransform.hand());
        double[] at = new double[3];
        mc.field_1724.method_5814(1, 64, 3);
        assertTrue(ArmLayers.camera(at));
        // 65.62 is the feet at y 64 plus 1.62.
        assertArrayEquals(new double[] {1, 65.62, 3}, at, 1e-9);
    }

    @Test
    void overlayLayersDrawOverArmAndSleeve() {
        class_310 mc = TestGame.start();
        class_630 arm = arm(mc, "right_arm");
        var b = new class_4597.class_4598();
        arm.method_22698(new class_4587(), b.getBuffer(class_1921.method_23580(new class_2960("p"))), 0xA0, 0);
        // With the left arm set as the sleeve part, a:l gets 48 vertices, which is two 24-vertex
        // boxes, one for the arm and one for the sleeve.
        ArmLooks.sleevePart(arm(mc, "left_arm"));
        ArmLayers.draw(new PunchyApi.ArmOverlays(List.of(new ArmTexture("a:l", false, -1),
                new ArmTexture("Bad id", true, -1), new ArmTexture("a:m", true, 0xFF00FF00))), arm, new class_4587(), b, 0xA0);
        ArmLooks.sleevePart(null);
        // The three buffers are p, a:l and a:m; the Bad id layer draws nothing.
        assertEquals(3, b.buffers.size());
        assertEquals(48, b.getBuffer(class_1921.method_23580(new class_2960("a:l"))).vertices.size());
        // The overlay's x is 0.9995 of the base arm's. It keeps white and the light that was
        // passed in.
        assertArrayEquals(new float[] {255, 255, 255, 255, 160, 0, v(b, "p", 0)[6] * .9995f}, v(b, "a:l", 0), 1e-6f);
        assertArrayEquals(new float[] {0, 255, 0, 255, 240, 240}, Arrays.copyOf(v(b, "a:m", 0), 6));
    }

    @Test
    void aetherGlovesDrawFromStartPose() {
        class_310 mc = TestGame.start();
        GlovesRenderer.WORN.put(mc.field_1724.method_5667(), new class_1799(TestGame.PICKAXE));
        var b = new class_4597.class_4598();
        class_4587 pose = new class_4587();
        pose.method_46416(5, 0, 0);
        ArmOverlays.draw(pose, b, 0xA0, class_1306.field_6183, new Matrix4f().translation(0, 1, 0), new Matrix3f());
        float[] v = b.getBuffer(class_1921.method_23580(new class_2960("aether", "textures/models/accessory/gloves/gloves.png"))).vertices.get(0);
        // The vertex follows the start matrix's y offset of 1, not the pose's x offset of 5, and
        // the pose matrix is unchanged after drawing.
        assertArrayEquals(new float[] {-.53125f, .96875f, -.15625f}, Arrays.copyOf(v, 3));
        assertEquals(new Matrix4f().translation(5, 0, 0), pose.method_23760().method_23761());
    }
}
