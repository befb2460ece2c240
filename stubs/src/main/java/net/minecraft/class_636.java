// Stand-in for MultiPlayerGameMode.
package net.minecraft;

public class class_636 {
    private final class_310 minecraft;
    private boolean destroying;

    public class_636(class_310 minecraft) { this.minecraft = minecraft; }
    /**
     * Empty here; the game's attack sends a packet and strikes the target.
     */
    public void method_2918(class_1657 player, class_1297 target) {}

    public boolean method_2910(class_2338 pos, class_2350 direction) {
        if (minecraft.field_1687.method_8320(pos).method_26204().destroyTime > 0) destroying = true;
        else minecraft.field_1687.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        return true;
    }

    public boolean method_2923() { return destroying; }
    public void method_2925() { destroying = false; }
}
