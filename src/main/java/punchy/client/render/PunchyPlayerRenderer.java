/*
 * Draws only the player's two arms and their sleeves, using the model from the player's registered
 * living renderer. The pose and swim animation handlers transform the arm parts, and their
 * transforms are then copied onto the sleeves. All four parts are drawn into one skin-textured
 * layer inside a pushed pose, so the 180-degree turn does not leak out.
 */
package punchy.client.render;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1068;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_922;

import punchy.client.access.TransformablePart;
import punchy.client.animation.PunchyAnimationManager;

/**
 * Utility class for rendering the player's arms and sleeves with the custom
 * pose and swim animations applied.
 */
public class PunchyPlayerRenderer {

    public static void render(class_742 player, float partialTicks, class_4587 poseStack, class_4597 buffer,
                              int combinedLight) {
        class_310 mc = class_310.method_1551();
        if (mc == null || player == null || buffer == null) return;

        class_897<? super class_742> renderer = mc.method_1561().method_3953(player);
        // A renderer that is not a class_922, or whose model is not a class_591, makes this return
        // without drawing.
        if (!(renderer instanceof class_922<?, ?> livingRenderer)) return;

        if (!(livingRenderer.method_4038() instanceof class_591 playerModel)) return;

        playerModel.field_3401.method_41923();
        playerModel.field_27433.method_41923();
        // The sleeves too: a third-person frame leaves them turned with the arms, and an arm with
        // no explicit transform would otherwise sit apart from its sleeve.
        playerModel.field_3486.method_41923();
        playerModel.field_3484.method_41923();

        poseStack.method_22903();
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(180.0f));

        // The handlers receive only the parts in this map, under these two keys; the sleeves are
        // left out and follow the arms afterward.
        Map<String, class_630> partsMap = new HashMap<>();
        partsMap.put("RightArm", playerModel.field_3401);
        partsMap.put("LeftArm", playerModel.field_27433);

        PunchyAnimationManager.POSE_HANDLER.applyTransformations(partsMap, partialTicks);
        PunchyAnimationManager.SWIM_HANDLER.applyTransformations(partsMap, partialTicks, false);

        // Copied after both handlers have run, so the sleeves carry the final arm transform.
        copyMatrixToSleeve(playerModel.field_3401, playerModel.field_3486);
        copyMatrixToSleeve(playerModel.field_27433, playerModel.field_3484);

        // The default skin comes from the UUID. It is replaced by method_3117's result when that
        // is non-null, and any exception from that call keeps the default.
        class_2960 texture = class_1068.method_4648(player.method_5667());
        try {
            class_2960 skin = player.method_3117();
            if (skin != null) texture = skin;
        } catch (Exception ignored) {}

        class_4588 vertexConsumer = buffer.getBuffer(class_1921.method_23580(texture));

        playerModel.field_3401.method_22698(poseStack, vertexConsumer, combinedLight, class_4608.field_21444);
        playerModel.field_27433.method_22698(poseStack, vertexConsumer, combinedLight, class_4608.field_21444);
        playerModel.field_3486.method_22698(poseStack, vertexConsumer, combinedLight, class_4608.field_21444);
        playerModel.field_3484.method_22698(poseStack, vertexConsumer, combinedLight, class_4608.field_21444);

        poseStack.method_22909();
    }

    private static void copyMatrixToSleeve(class_630 arm, class_630 sleeve) {
        // Copies the arm's explicit transform onto its sleeve so both move together.
        if (arm instanceof TransformablePart tArm
                && sleeve instanceof TransformablePart tSleeve) {
            tSleeve.punchy$setExplicitTransform(tArm.punchy$getExplicitTransform());
        }
    }
}
