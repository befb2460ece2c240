package punchy.client.modelparts;

import org.joml.Matrix4f;

// The first-person hand projection, for placing particles in hand space.
public final class ParticleSpaceTransform {
    private static Matrix4f hand;

    private ParticleSpaceTransform() {
    }

    /** Keeps a copy: the caller's matrix changes later in the frame */
    public static void hand(Matrix4f m) {
        hand = new Matrix4f(m);
    }

    public static Matrix4f hand() {
        return hand;
    }
}
