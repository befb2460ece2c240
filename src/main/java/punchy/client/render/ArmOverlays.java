/*
 * Looks up the local player and passes it, with the pose stack, buffer, light, arm side and both
 * matrices unchanged, to AetherHands.draw.
 */
package punchy.client.render;

import net.minecraft.class_1306;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import punchy.compat.AetherHands;

// Draws the Aether hand overlays for the local player's arm.
final class ArmOverlays {

    private ArmOverlays() {
    }

    static void draw(class_4587 poseStack, class_4597 buffer, int light, class_1306 arm,
                     Matrix4f start, Matrix3f normal) {
        class_746 player = class_310.method_1551().field_1724;
        // With no local player the call returns early, so nothing is drawn.
        if (player == null) {
            return;
        }
        AetherHands.draw(poseStack, buffer, light, arm, start, normal, player);
    }
}
