// Stand-in for Minecraft (the client class).
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_239 field_1765;
    public class_638 field_1687;
    public class_636 field_1761;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757(this);
    public float partialTick = 1;
    private final class_5599 entityModels = new class_5599();
    private final class_898 entityRenderers = new class_898();
    private final class_824 blockEntityRenderers = new class_824();
    private final class_1092 modelManager = new class_1092();
    private final class_3300 resourceManager = new class_3300();

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    /**
     * Just stores it; the real one also inits screens and may replace null with a title or death
     * screen.
     */
    public void method_1507(class_437 screen) { field_1755 = screen; }

    public void method_1574() {
        if (field_1755 == null) method_1508();
        if (field_1724 != null) field_1724.method_5773();
    }

    /**
     * Drops always pass false, where the real client passes whether Control is held.
     */
    private void method_1508() {
        while (field_1690.field_1886.method_1436()) method_1536();
        while (field_1690.field_1869.method_1436()) if (field_1724 != null) field_1724.method_7290(false);
    }

    private boolean method_1536() {
        if (field_1765 instanceof class_3966 hit) field_1761.method_2918(field_1724, hit.method_17782());
        if (!(field_1765 instanceof class_3965 hit) || hit.method_17783() == class_239.class_240.field_1333 || field_1687.method_8320(hit.method_17777()).method_26215()) return false;
        field_1761.method_2910(hit.method_17777(), hit.method_17780());
        return field_1687.method_8320(hit.method_17777()).method_26215();
    }

    public float method_1488() { return partialTick; }
    public class_898 method_1561() { return entityRenderers; }
    public class_824 method_31975() { return blockEntityRenderers; }
    public class_5599 method_31974() { return entityModels; }
    public class_1092 method_1554() { return modelManager; }
    public class_3300 method_1478() { return resourceManager; }
}
