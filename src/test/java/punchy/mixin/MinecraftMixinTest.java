/*
 * Drives the client tick with simulated key presses and hit results, then reads which clip the
 * hooks started. An entity hit plays attack or attack_critical depending on fall state and water.
 * A block hit plays mine, nothing, or attack depending on the held item and the block. The drop
 * key plays drop_item only when an item is held. A container screen's opening is held back four
 * ticks while open_interface plays.
 */
package punchy.mixin;

import static org.junit.jupiter.api.Assertions.*;
import static punchy.TestGame.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MinecraftMixinTest {
    /**
     * Bumps the key's field_1661 count, then ticks once so the press is handled within that tick.
     */
    static void press(class_310 mc, class_304 key) {
        key.field_1661++;
        mc.method_1574();
    }

    /**
     * Places the block at (0, 63, 1), puts the item in the main hand, aims field_1765 at the block
     * and presses field_1886. It returns the clip then playing, or null if none.
     */
    static String hit(class_1792 item, class_2248 block) {
        class_310 mc = start();
        class_2338 pos = new class_2338(0, 63, 1);
        mc.field_1687.method_8652(pos, block.method_9564(), 3);
        mc.field_1724.method_6122(class_1268.field_5808, new class_1799(item));
        mc.field_1765 = new class_3965(new class_243(0, 64, 1), class_2350.field_11036, pos);
        press(mc, mc.field_1690.field_1886);
        return playing();
    }

    @Test
    void entityHitPlaysAttackCriticalWhileFalling() {
        class_310 mc = start();
        class_746 p = mc.field_1724;
        mc.field_1765 = new class_3966(new class_746(mc.field_1687));
        press(mc, mc.field_1690.field_1886);
        assertEquals("attack", playing());
        // With field_6017 at 2 and the player off the ground, the same hit turns critical.
        p.field_6017 = 2;
        p.method_24830(false);
        press(mc, mc.field_1690.field_1886);
        assertEquals("attack_critical", playing());
        // Water cancels the critical even while the player is still falling.
        p.inWater = true;
        press(mc, mc.field_1690.field_1886);
        assertEquals("attack", playing());
    }

    @Test
    void blockHitMinesOrSkipsByStack() {
        class_2248 stone = class_2246.field_10340, grass = class_2246.field_10479;
        // A pickaxe mines both blocks, shears start nothing on either, and a stick on grass plays
        // attack instead of mine.
        assertEquals("mine", hit(PICKAXE, stone));
        assertEquals("mine", hit(PICKAXE, grass));
        assertNull(hit(SHEARS, stone));
        assertNull(hit(SHEARS, grass));
        assertEquals("attack", hit(STICK, grass));
    }

    @Test
    void dropKeyPlaysDropWithAnItem() {
        class_310 mc = start();
        // With an empty hand the drop key plays nothing.
        press(mc, mc.field_1690.field_1869);
        assertNull(playing());
        class_1799 s = new class_1799(PICKAXE, 3);
        mc.field_1724.method_6122(class_1268.field_5808, s);
        press(mc, mc.field_1690.field_1869);
        assertEquals("drop_item", playing());
        // The drop still happens: the 3-stack goes down to 2.
        assertEquals(2, s.method_7947());
    }

    @Test
    void containerScreenOpensAfterDelay() {
        class_310 mc = start();
        class_465<?> s = new class_465<>(new class_1703());
        mc.method_1507(s);
        // For four ticks field_1755 stays null while open_interface plays. The screen only shows
        // after that.
        for (int t = 0; t < 4; t++) {
            assertNull(mc.field_1755);
            assertEquals("open_interface", playing());
            mc.method_1574();
        }
        assertSame(s, mc.field_1755);
        // Clearing an open screen takes effect at once.
        mc.method_1507(null);
        assertNull(mc.field_1755);
        // Clearing during the delay cancels the pending screen, so nothing appears after four
        // ticks.
        mc.method_1507(s);
        mc.method_1507(null);
        for (int t = 0; t < 4; t++) mc.method_1574();
        assertNull(mc.field_1755);
        class_437 plain = new class_437();
        // A plain class_437 opens at once.
        mc.method_1507(plain);
        assertSame(plain, mc.field_1755);
        // With a screen already showing, the container screen replaces it at once, without the
        // delay.
        mc.method_1507(s);
        assertSame(s, mc.field_1755);
    }
}
