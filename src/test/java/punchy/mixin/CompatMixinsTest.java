/*
 * Checks the hooks into two other mods' code. UseDurationFloat must report a drawn bow's use time
 * counted from the clip's mesh start, but only under camera field_26664 and not for a blacklisted
 * item id. SwordBlockingHandler must start the sword_block clip only for the local player's own
 * sword use, and must end it on stop without touching another clip. Its first-person hand
 * rendering must draw nothing and pass while the clip shows the block.
 */
package punchy.mixin;

import static org.junit.jupiter.api.Assertions.*;
import static punchy.TestGame.*;

import fuzs.puzzleslib.api.event.v1.core.EventResult;
import fuzs.swordblockingmechanics.client.handler.FirstPersonRenderingHandler;
import fuzs.swordblockingmechanics.handler.SwordBlockingHandler;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import punchy.client.animation.PunchyAnimationManager;
import timmychips.modefiteitemdefinitions.property.resolver.rangeentry.UseDurationFloat;

class CompatMixinsTest {
    /** A bow under the blacklisted id minecraft:stick. */
    static final class_1792 LISTED_BOW = item("stick", new class_1753());
    static final class_1268 MAIN = class_1268.field_5808;

    /** Modefite's use duration after each of 8 ticks of drawing the item. */
    static float[] draw(class_1792 item, class_5498 camera, boolean useRemaining) {
        class_310 mc = start();
        class_746 p = mc.field_1724;
        class_1799 s = new class_1799(item);
        mc.field_1690.method_31043(camera);
        p.method_6122(MAIN, s);
        p.method_6019(MAIN);
        float[] v = new float[8];
        for (int t = 0; t < 8; t++) {
            mc.method_1574();
            // useRemaining chooses between ticks spent and ticks left, as the two expected arrays
            // below show.
            v[t] = new UseDurationFloat().getValue(s, p, new UseDurationFloat.Definition(useRemaining));
        }
        p.method_6021();
        mc.method_1574();
        return v;
    }

    @Test
    void modefiteBowDurationCountsFromMeshStart() {
        class_5498 first = class_5498.field_26664;
        float[] raw = {1, 2, 3, 4, 5, 6, 7, 8};
        // use_bow reaches start_mesh_animation (0.2 s) on the 5th tick, 71995 use ticks left
        assertArrayEquals(new float[] {0, 0, 0, 0, 0, 1, 2, 3}, draw(BOW, first, false));
        // Ticks left read 0 before the mesh start, then 71995 at the 5th tick, falling by one each
        // tick after.
        assertArrayEquals(new float[] {0, 0, 0, 0, 71995, 71994, 71993, 71992}, draw(BOW, first, true));
        // Under camera field_26665 the count is not shifted, so it reads raw ticks 1 to 8.
        assertArrayEquals(raw, draw(BOW, class_5498.field_26665, false));
        // The blacklisted id also keeps the raw count.
        assertArrayEquals(raw, draw(LISTED_BOW, first, false));
    }

    @Test
    void swordBlockingPlaysBlockClipAndSkipsItsHandRendering() {
        class_310 mc = start();
        class_746 p = mc.field_1724;
        class_746 other = new class_746(mc.field_1687);
        class_1799 sword = new class_1799(SWORD);
        other.method_6122(MAIN, sword);
        // Neither the local player with an empty hand nor another player holding a sword starts
        // the clip.
        SwordBlockingHandler.onUseItem(p, mc.field_1687, MAIN);
        SwordBlockingHandler.onUseItem(other, mc.field_1687, MAIN);
        assertNull(playing());
        p.method_6122(MAIN, sword);
        SwordBlockingHandler.onUseItem(p, mc.field_1687, MAIN);
        assertEquals("sword_block", playing());
        class_4597.class_4598 buffers = new class_4597.class_4598();
        // Left alone, this handler draws a box and returns INTERRUPT while blocking with a sword.
        // Here it must draw nothing and pass.
        assertEquals(EventResult.PASS, FirstPersonRenderingHandler.onRenderHand(p, MAIN, sword, new class_4587(), buffers, 0, 1, 0, 0, 0));
        assertTrue(buffers.buffers.isEmpty());
        SwordBlockingHandler.onUseItemStop(p, sword, 0);
        assertNull(playing());
        // Stopping use ends only sword_block, so a different clip that is playing, such as attack,
        // keeps running.
        PunchyAnimationManager.play("attack");
        SwordBlockingHandler.onUseItemStop(p, sword, 0);
        assertEquals("attack", playing());
    }
}
