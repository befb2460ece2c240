/*
 * Tests drawing a minecart item as a scaled cart in the hand: which stacks count as minecart
 * stacks, the cart's height, and the chest lid and lift that grow while the player falls. render
 * draws one stack and returns the vertices for one entity texture. It also asserts that tryRender
 * reports drawing for every cart except the hopper cart, which the pack claims.
 */
package punchy.client.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import net.minecraft.class_1688.class_1689;
import org.junit.jupiter.api.Test;
import punchy.TestGame;

class MinecartInHandRendererTest {
    /**
     * OTHER is a minecart item outside the minecraft namespace, and isMinecartStack rejects it.
     */
    static final class_1808 CART = TestGame.item("minecart", new class_1808(class_1689.field_7674)),
            CHEST = TestGame.item("chest_minecart", new class_1808(class_1689.field_7678)),
            PACK = TestGame.item("hopper_minecart", new class_1808(class_1689.field_7677)),
            OTHER = class_7923.field_41178.register(new class_2960("mod", "minecart"), new class_1808(class_1689.field_7674));

    static final class_1268 OFF = class_1268.field_5810;

    static List<float[]> render(class_1808 item, String tex) {
        return render(item, tex, class_1268.field_5808);
    }

    static List<float[]> render(class_1808 item, String tex, class_1268 hand) {
        var b = new class_4597.class_4598();
        assertEquals(item != PACK, MinecartInHandRenderer.tryRender(new class_1799(item), hand, new class_4587(), b, 0xA0));
        return b.getBuffer(class_1921.method_23580(new class_2960("textures/entity/" + tex + ".png"))).vertices;
    }

    /** min and max y of 24 vertices (one box) from {@code from} */
    static float[] y(List<float[]> v, int from) {
        // The bounds start outside any expected y, so the first vertex sets both.
        float lo = 99, hi = -99;
        for (float[] x : v.subList(from, from + 24)) {
            lo = Math.min(lo, x[1]);
            hi = Math.max(hi, x[1]);
        }
        return new float[] {lo, hi};
    }

    @Test
    void minecartStackDrawsScaledEntityUnlessPackClaimsIt() {
        TestGame.start();
        assertTrue(MinecartInHandRenderer.isMinecartStack(new class_1799(CART)));
        assertFalse(MinecartInHandRenderer.isMinecartStack(new class_1799(TestGame.PICKAXE)));
        assertFalse(MinecartInHandRenderer.isMinecartStack(new class_1799(OTHER)));
        assertArrayEquals(new float[] {.08125f, .40625f}, y(render(CART, "minecart"), 0), 1e-6f);
        assertTrue(render(PACK, "minecart").isEmpty());
    }

    @Test
    void chestLidOpensAndCartLiftsWhileFalling() throws Exception {
        class_746 p = TestGame.start().field_1724;
        // the off hand, so the main hand's fall state stays 0 for the other tests
        float[] lid = y(render(CHEST, "chest/normal", OFF), 24), cart = y(render(CHEST, "minecart", OFF), 0);
        // The box at vertex 24 is the chest lid, which spans 0.15234375 in y while standing.
        assertEquals(.15234375f, lid[1] - lid[0], 1e-6f);
        p.method_24830(false);
        p.method_18800(0, -.8, 0);
        // The three renders 30 ms apart give the fall state time to build. The lid then grows past
        // 0.2 in height, and the cart rises by between 0.1 and 0.24.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(30);
            lid = y(render(CHEST, "chest/normal", OFF), 24);
        }
        float rise = y(render(CHEST, "minecart", OFF), 0)[0] - cart[0];
        assertTrue(lid[1] - lid[0] > .2f);
        assertTrue(rise > .1f && rise < .24f, "" + rise);
    }
}
