// Stand-in for Sword Blocking Mechanics' FirstPersonRenderingHandler: only what punchy hooks.
package fuzs.swordblockingmechanics.client.handler;

import fuzs.puzzleslib.api.event.v1.core.EventResult;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class FirstPersonRenderingHandler {
    private static final class_2960 TEXTURE = new class_2960("textures/atlas/blocks.png");
    private static final float[] HALF = {0.03f, 0.45f, 0.015f};

    // While blocking with that hand: the sword as a box, held across the view.
    public static EventResult onRenderHand(class_1657 player, class_1268 hand, class_1799 stack, class_4587 poseStack, class_4597 buffer,
                                           int light, float partialTick, float pitch, float swingProgress, float equipProgress) {
        if (!player.method_6115() || player.method_6058() != hand || !(stack.method_7909() instanceof class_1829)) return EventResult.PASS;
        float side = hand == class_1268.field_5808 ? 1 : -1;
        // Draws a textured box here, where the mod renders the held item's own model.
        Matrix4f pose = new Matrix4f(poseStack.method_23760().method_23761())
                .translate(side * 0.4f, -0.4f - equipProgress * 0.6f, -0.7f).rotateY(side * 1.2f).rotateZ(side * 1.3f);
        class_4588 consumer = buffer.getBuffer(class_1921.method_23580(TEXTURE));
        for (int face = 0; face < 6; face++) {
            int axis = face >> 1, sign = (face & 1) * 2 - 1;
            float[] unit = new float[3];
            unit[axis] = sign;
            Vector3f n = pose.transformDirection(new Vector3f(unit[0], unit[1], unit[2])).normalize();
            for (int corner = 0; corner < 4; corner++) {
                int u = corner >> 1, v = (corner + 1) >> 1 & 1;
                unit[(axis + 1) % 3] = u * 2 - 1;
                unit[(axis + 2) % 3] = v * 2 - 1;
                Vector3f p = pose.transformPosition(new Vector3f(unit[0] * HALF[0], unit[1] * HALF[1], unit[2] * HALF[2]));
                consumer.method_22912(p.x, p.y, p.z).method_1336(255, 255, 255, 255).method_22913(u, v).method_22917(0, 10)
                        .method_22921(light & 0xFFFF, light >>> 16).method_22914(n.x, n.y, n.z).method_1344();
            }
        }
        return EventResult.INTERRUPT;
    }
}
