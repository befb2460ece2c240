/*
 * Captures the hand's projection for this frame. It asks the game renderer, through the accessor,
 * for the hand field of view from the camera and client state. It then builds a projection matrix
 * for that angle and stores it through ParticleSpaceTransform.hand.
 */
package punchy.client.modelparts;

import net.minecraft.class_310;
import net.minecraft.class_757;

import punchy.mixin.client.accessor.ParticleGameRendererAccessor;

// Captures the first-person hand projection the game renderer uses this frame, for
// ParticleSpaceTransform.
public final class ParticleHandProjection {

    private ParticleHandProjection() {
    }

    public static void capture(class_310 client) {
        // Without a client, game renderer or player the capture is skipped for this frame.
        if (client == null || client.field_1773 == null || client.field_1724 == null) {
            return;
        }
        class_757 gameRenderer = client.field_1773;
        double fov = ((ParticleGameRendererAccessor) gameRenderer).punchy$particleHandFov(
                gameRenderer.method_19418(),
                client.method_1488(),
                false
        );
        ParticleSpaceTransform.hand(gameRenderer.method_22973(fov));
    }
}
