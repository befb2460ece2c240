package punchy.compat;

import java.lang.reflect.Method;

import net.minecraft.class_1306;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

// The Aether's worn gloves over a first-person arm, drawn by its gloves renderer from the start pose.
public final class AetherHands {
    /** GlovesRenderer.renderFirstPerson; null without The Aether or once it threw */
    private static Method render;

    static {
        try {
            render = Class.forName("com.aetherteam.aether.client.renderer.accessory.GlovesRenderer").getMethod(
                    "renderFirstPerson", class_4587.class, class_4597.class, int.class, class_742.class,
                    class_1306.class);
        } catch (ReflectiveOperationException | LinkageError e) {
            // The Aether is absent
        }
    }

    private AetherHands() {
    }

    public static void draw(class_4587 poseStack, class_4597 buffer, int light, class_1306 arm,
                            Matrix4f start, Matrix3f normal, class_746 player) {
        if (render == null) {
            return;
        }
        poseStack.method_22903();
        try {
            poseStack.method_23760().method_23761().set(start);
            poseStack.method_23760().method_23762().set(normal);
            render.invoke(null, poseStack, buffer, light, player, arm);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            render = null;
        } finally {
            poseStack.method_22909();
        }
    }
}
