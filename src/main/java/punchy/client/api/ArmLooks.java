package punchy.client.api;

// What the arm being drawn wears, set by the hand renderer around each arm: its sleeve class_630.
public final class ArmLooks {
    private static Object sleevePart;

    private ArmLooks() {
    }

    public static Object sleevePart() {
        return sleevePart;
    }

    public static void sleevePart(Object part) {
        sleevePart = part;
    }
}
