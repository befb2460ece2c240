package punchy.client.render;

// Where a chest proxy sits relative to the entity it is drawn with.
public final class ChestProxyTuning {
    public enum Kind { MINECART }

    private static final Profile MINECART = new Profile();

    private ChestProxyTuning() {
    }

    public static Profile get(Kind kind) {
        return MINECART;
    }

    /**
     * Offset in blocks, X, Y, Z turns in degrees, scale: a 12-pixel chest on the cart floor 6 pixels
     * up, centred, turned a quarter (which sends the block's x 0..1 to z 0..-0.75, hence offZ).
     */
    public static final class Profile {
        public final float offX = -0.375F, offY = 0.375F, offZ = 0.375F;
        public final float rotX = 0.0F, rotY = 90.0F, rotZ = 0.0F, scale = 0.75F;
    }
}
