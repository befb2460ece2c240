/*
 * With no player, capture leaves the hand projection untouched. With a player, it stores the game
 * renderer's projection at 70 degrees rather than the 90 set in options, so the hand keeps its own
 * field of view.
 */
package punchy.client.modelparts;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_310;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import punchy.TestGame;

class ParticleHandProjectionTest {
    @Test
    void capturesHandProjectionAtHandFov() {
        class_310 mc = TestGame.start();
        var p = mc.field_1724;
        mc.field_1690.fov = 90;
        mc.field_1724 = null;
        ParticleSpaceTransform.hand(new Matrix4f());
        ParticleHandProjection.capture(mc);
        assertEquals(new Matrix4f(), ParticleSpaceTransform.hand());
        mc.field_1724 = p;
        ParticleHandProjection.capture(mc);
        assertEquals(mc.field_1773.method_22973(70), ParticleSpaceTransform.hand());
    }
}
