/*
 * Checks which inputs on container screens start the interface_click clip. The tested cases are a
 * click on the filled slot, a drag after it, a child widget or the recipe book area accepting a
 * click, and a release and a click on class_481. A miss, a click outside the book, and every input
 * once the screen is closed start nothing.
 */
package punchy.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import punchy.TestGame;
import punchy.client.animation.PunchyAnimationManager;

class SpatialGuiMixinTest {
    /**
     * Stops any running clip first, so only a clip started by r counts.
     */
    static boolean clicks(Runnable r) {
        PunchyAnimationManager.POSE_HANDLER.stop();
        r.run();
        return "interface_click".equals(TestGame.playing());
    }

    @Test
    void reportsPlayInterfaceClickWhenTheyChangeSomethingInAnOpenContainer() {
        class_310 mc = TestGame.start();
        class_1703 menu = new class_1703();
        menu.method_7621(new class_1735(0, 0)).method_7673(new class_1799(TestGame.PICKAXE, 2));
        menu.method_7621(new class_1735(20, 0));
        class_465<?> s = new class_465<>(menu);
        class_481 cr = new class_481(menu, List.of(new class_1761(), new class_1761()));
        class_507 book = new class_507(0, 100, 20, 20);
        // This child widget accepts clicks only for 50 < y < 60.
        s.method_25396().add(new class_364() {
            public boolean method_25402(double x, double y, int b) { return y > 50 && y < 60; }
        });
        // Opening a plain screen first lets s replace it at once, so s skips the open delay and is
        // showing for the clicks below.
        mc.method_1507(new class_437());
        mc.method_1507(s);
        // This click changes nothing in the menu, so it must not play.
        assertFalse(clicks(() -> s.method_25402(25, 5, 0)));
        // The book covers (0, 100) to (20, 120), so (50, 50) misses it.
        assertFalse(clicks(() -> book.method_25402(50, 50, 0)));
        assertTrue(clicks(() -> book.method_25402(5, 105, 0)));
        assertTrue(clicks(() -> s.method_25402(5, 55, 0)));
        assertTrue(clicks(() -> s.method_25402(5, 5, 0)));
        assertTrue(clicks(() -> s.method_25403(25, 5, 0, 0, 0)));
        mc.method_1507(cr);
        assertTrue(clicks(() -> cr.method_25406(30, -10, 0)));
        assertTrue(clicks(() -> cr.method_25402(25, 5, 0)));
        // With no screen open, none of the same inputs count.
        mc.method_1507(null);
        assertFalse(clicks(() -> {
            cr.method_25402(25, 5, 0);
            cr.method_25406(30, -10, 0);
            book.method_25402(5, 105, 0);
            s.method_25402(5, 55, 0);
        }));
    }
}
