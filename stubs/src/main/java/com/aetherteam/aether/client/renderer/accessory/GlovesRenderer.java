// Stand-in for The Aether's GlovesRenderer: only what punchy's AetherHands calls.
package com.aetherteam.aether.client.renderer.accessory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.*;

public final class GlovesRenderer {
    // The stand-in's accessory slot: gloves worn per player.
    public static final Map<UUID, class_1799> WORN = new HashMap<>();
    private static final class_2960 TEXTURE = new class_2960("aether", "textures/models/accessory/gloves/gloves.png");

    // The worn gloves as an arm-sized box, half a pixel out, over that arm (model pixels, y down).
    public static boolean renderFirstPerson(class_4587 poseStack, class_4597 buffer, int light, class_742 player, class_1306 arm) {
        class_1799 gloves = WORN.get(player.method_5667());
        if (gloves == null || gloves.method_7960()) return false;
        new class_630(List.of(new class_630.class_628(40, 16, arm == class_1306.field_6182 ? 4 : -8, 0, -2, 4, 12, 4, 0.5f)), Map.of())
                .method_22698(poseStack, buffer.getBuffer(class_1921.method_23580(TEXTURE)), light, class_4608.field_21444);
        return true;
    }
}
