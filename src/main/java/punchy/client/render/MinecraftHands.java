package punchy.client.render;

import net.minecraft.class_4587;

// Helpers for drawing over Minecraft's first-person hands.
public final class MinecraftHands {
    private MinecraftHands() {
    }

    /** Normal = inverse transpose of the pose's 3x3, for poses set directly (explicit part matrices) */
    public static void fixNormal(class_4587 pose) {
        pose.method_23760().method_23761().normal(pose.method_23760().method_23762());
    }
}
