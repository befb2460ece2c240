// Stand-in for EntityModelSet: the arm meshes.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5599 {
    /**
     * Any layer gives arm meshes, unlike Minecraft, which looks up that layer's own model and
     * throws for an unknown one.
     */
    public class_630 method_32072(class_5601 layer) { return arms(layer.equals(class_5602.field_27580) ? 1 : 0, false); }

    static class_630 arms(float grow, boolean player) {
        Map<String, class_630> parts = new HashMap<>(Map.of("right_arm", arm(40, 16, -3, grow), "left_arm", arm(player ? 32 : 40, player ? 48 : 16, -1, grow)));
        if (player) parts.putAll(Map.of("right_sleeve", arm(40, 32, -3, 0.25f), "left_sleeve", arm(48, 48, -1, 0.25f)));
        return new class_630(List.of(), parts);
    }

    private static class_630 arm(int u, int v, float x, float grow) { return class_630.box(u, v, x, -2, -2, 4, 12, 4, grow, x == -3 ? -5 : 5, 2, 0); }
}
