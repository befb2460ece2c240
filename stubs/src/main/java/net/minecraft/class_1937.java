// Stand-in for Level: set blocks over a flat ground.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 {
    private final double groundY;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_5455 registryAccess = new class_5455() {};

    protected class_1937(double groundY) { this.groundY = groundY; }

    public class_3965 method_17742(class_3959 context) {
        class_243 from = context.from, to = context.to;
        // Hits only the flat plane at groundY and ignores blocks set in the map, whereas Minecraft
        // traces through the world's block shapes.
        double t = (from.field_1351 - groundY) / (from.field_1351 - to.field_1351);
        if (!(t >= 0 && t <= 1)) return class_3965.method_17778(to, class_2350.field_11036, class_2338.at(to.field_1352, to.field_1351, to.field_1350));
        class_243 at = new class_243(from.field_1352 + (to.field_1352 - from.field_1352) * t, groundY, from.field_1350 + (to.field_1350 - from.field_1350) * t);
        return new class_3965(at, class_2350.field_11036, class_2338.at(at.field_1352, groundY - 1, at.field_1350));
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return blocks.put(pos, state) != state; }
    public class_5455 method_30349() { return registryAccess; }
}
