package punchy.client.api;

import org.joml.Matrix4f;

import punchy.client.modelparts.ParticleSpaceTransform;

// Entry points for the render hooks; handProjection takes the first-person hand projection.
public final class Hooks {
    private Hooks() {
    }

    public static void handProjection(Matrix4f m) {
        ParticleSpaceTransform.hand(m);
    }
}
