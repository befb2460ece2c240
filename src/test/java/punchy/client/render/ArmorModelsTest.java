/*
 * Tests ArmorModels drawing one arm of the worn chest armor's model: a humanoid armor model, a
 * GeckoLib armor renderer, and the missing and failing cases. chest registers a model for an item
 * in the Forge hook map. draw equips the stack, picks the model with modelOf, draws the right arm,
 * and asserts that the pose stack ends empty.
 */
package punchy.client.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import net.minecraft.*;
import net.minecraftforge.client.ForgeHooksClient;
import org.junit.jupiter.api.Test;
import punchy.TestGame;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

class ArmorModelsTest {
    static final class_2960 IRON = new class_2960("textures/models/armor/iron_layer_1.png"), GEO = new class_2960("geo");

    /**
     * A dyeable chest item whose iron material shares the plain case's texture.
     */
    static class Dyed extends class_1738 implements class_1768 {
        Dyed() {
            super(() -> "iron", class_1304.field_6174);
        }
    }

    static class_1738 chest(class_1738 item, class_3879 model) {
        ForgeHooksClient.MODELS.put(item, model);
        return item;
    }

    static class_4597.class_4598 draw(class_746 p, class_1799 stack) {
        p.method_5673(class_1304.field_6174, stack);
        var b = new class_4597.class_4598();
        class_4587 pose = new class_4587();
        ArmorModels.draw(ArmorModels.modelOf(p, false), ArmLayersTest.arm(class_310.method_1551(), "right_arm"), p, false, pose, b, 0xA0, 1);
        assertTrue(pose.method_22911());
        return b;
    }

    static float[] v(class_4597.class_4598 b, class_1921 type) {
        return Arrays.copyOf(b.getBuffer(type).vertices.get(0), 6);
    }

    @Test
    void humanoidArmorDrawsItsArmWithTexture() {
        class_310 mc = TestGame.start();
        class_746 p = mc.field_1724;
        class_572<class_1309> model = new class_572<>(mc.method_31974().method_32072(class_5602.field_27580));
        model.field_3401.field_3654 = 1;
        // The arm's rotation and visibility are set here so the later asserts can check that
        // drawing restores them.
        model.field_3401.field_3665 = false;
        var b = draw(p, new class_1799(chest(new class_1738(() -> "iron", class_1304.field_6174), model)));
        assertEquals(1, b.buffers.size());
        assertEquals(24, b.getBuffer(class_1921.method_25448(IRON)).vertices.size());
        assertArrayEquals(new float[] {-.5625f, -.0625f, -.1875f, 255, 255, 255}, v(b, class_1921.method_25448(IRON)), 1e-6f);
        assertEquals(1, model.field_3401.field_3654);
        assertFalse(model.field_3401.field_3665);
        assertFalse(ArmorModels.sleeveTextureMissing(p));

        class_1799 dyed = new class_1799(chest(new Dyed(), model));
        // 0xFF00FF gives the color 255,0,255. The Enchantments tag sends the same 24 arm vertices
        // to the glint buffer as well.
        dyed.method_7948().method_10569("color", 0xFF00FF);
        dyed.method_7948().method_10582("Enchantments", "x");
        b = draw(p, dyed);
        assertArrayEquals(new float[] {255, 0, 255}, Arrays.copyOfRange(v(b, class_1921.method_25448(IRON)), 3, 6));
        assertEquals(24, b.getBuffer(class_1921.method_27949()).vertices.size());
    }

    @Test
    void geckoLibArmorDrawsOnlyItsArmBone() {
        class_310 mc = TestGame.start();
        GeoArmorRenderer geo = new GeoArmorRenderer(null, GEO);
        var b = draw(mc.field_1724, new class_1799(chest(new class_1738(() -> "iron", class_1304.field_6174), geo)));
        assertEquals(24, b.getBuffer(class_1921.method_25448(GEO)).vertices.size());
        assertEquals(-.5625f, v(b, class_1921.method_25448(GEO))[0], 1e-6f);
        // Only the 24 vertices of one arm bone are drawn, and the left arm bone is not left hidden
        // afterwards.
        assertFalse(geo.getLeftArmBone().isHidden());
    }

    @Test
    void noModelMissingTextureAndFailingModel() {
        class_746 p = TestGame.start().field_1724;
        p.method_5673(class_1304.field_6174, new class_1799(new class_1738(() -> "none", class_1304.field_6174)));
        // A material with no armor texture gives no model and reports the sleeve texture as
        // missing.
        assertNull(ArmorModels.modelOf(p, false));
        assertTrue(ArmorModels.sleeveTextureMissing(p));
        // The renderer pushes the pose and then throws. No vertices reach the buffers, draw's
        // assertion still finds the pose stack empty, and later modelOf calls return null.
        var b = draw(p, new class_1799(chest(new class_1738(() -> "iron", class_1304.field_6174) {}, new GeoArmorRenderer(null, GEO) {
            public void defaultRender(class_4587 s, Object a, class_4597 b, class_1921 t, class_4588 c, float y, float f, int l) {
                s.method_22903();
                throw new IllegalStateException();
            }
        })));
        assertTrue(b.buffers.values().stream().allMatch(x -> x.vertices.isEmpty()));
        assertNull(ArmorModels.modelOf(p, false));
    }
}
