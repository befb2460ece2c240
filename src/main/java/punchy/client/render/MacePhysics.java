/*
 * Keeps one shared pitch angle that eases toward a tilt target while the player drops from high
 * enough, and applies it to a hand's transform at render time. tick runs once per game tick and
 * updates three things: the fall start height, a downward raycast distance and the eased pitch.
 * applyTo runs per frame and interpolates between the previous and current tick values. All state
 * lives in the single INSTANCE, so tick has to have run for applyTo to read meaningful prevPitch
 * and pitch values.
 */
package punchy.client.render;

import net.minecraft.class_1306;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class MacePhysics {
    private static final MacePhysics INSTANCE = new MacePhysics();

    private float pitch = 0.0f;
    private float prevPitch = 0.0f;

    private static final float FALL_THRESHOLD = -0.15f;
    private static final float TARGET_PITCH_UP = -50.0f;
    private static final float BLEND_SPEED = 0.25f;
    private static final double MIN_FALL_DIST = 5.0;

    private float targetPitch = 0.0f;
    /**
     * Height where the current fall began, or NaN when no fall is in progress; NaN is the marker
     * tested with Double.isNaN.
     */
    private double fallStartY = Double.NaN;

    public static MacePhysics get() {
        return INSTANCE;
    }

    public void tick(class_746 player) {
        prevPitch = pitch;

        // With no player every piece of state is reset, so the next fall starts from zero rather
        // than from a stale start height.
        if (player == null) {
            pitch = 0.0f;
            targetPitch = 0.0f;
            fallStartY = Double.NaN;
            return;
        }

        boolean falling = player.method_18798().field_1351 < FALL_THRESHOLD && !player.method_24828() && !player.method_5740();

        if (falling) {
            // Only the first falling tick records the start height; later ticks keep it, so the
            // fallen distance grows as the player descends.
            if (Double.isNaN(fallStartY))
                fallStartY = player.method_23318();
        } else {
            fallStartY = Double.NaN;
        }

        double currentFallDist = Double.isNaN(fallStartY) ? 0.0 : fallStartY - player.method_23318();

        double distToGround = getDistanceToGround(player);
        // Distance already fallen plus distance still to go. Starting at y 100, now at 97, with
        // ground 4 below, this gives 3 + 4 = 7, which passes the 5.0 threshold.
        double totalPotentialFall = currentFallDist + distToGround;

        boolean holdingMace = isHoldingMace(player);

        if (holdingMace && falling && totalPotentialFall > MIN_FALL_DIST) {
            targetPitch = TARGET_PITCH_UP;
        } else {
            targetPitch = 0.0f;
        }

        // Moves a quarter of the way toward the target each tick, so from 0 toward -50 it goes
        // -12.5, then -21.875.
        pitch = class_3532.method_16439(BLEND_SPEED, pitch, targetPitch);
    }

    private double getDistanceToGround(class_746 player) {
        class_243 start = player.method_19538();
        class_243 end = start.method_1031(0, -20, 0);

        class_3965 result = player.method_37908().method_17742(
                new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player)
        );

        // No hit within the 20-block ray counts as the full 20, the largest value this method
        // returns.
        if (result.method_17783() == class_239.class_240.field_1333)
            return 20.0;

        return start.field_1351 - result.method_17784().field_1351;
    }

    /**
     * Applies pitch rotation using a MatrixStack.
     */
    public void applyTo(class_4587 poseStack, class_746 player, class_1306 arm, float partialTicks) {
        float interpolatedPitch = class_3532.method_16439(partialTicks, prevPitch, pitch);
        // Near-zero angles skip the rotation entirely.
        if (player == null || Math.abs(interpolatedPitch) < 0.01f) return;
        if (!isArmHoldingMace(player, arm)) return;
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(interpolatedPitch));
    }

    /**
     * Applies pitch rotation using a JOML Matrix4f directly.
     */
    public void applyTo(Matrix4f matrix, class_746 player, class_1306 arm, float partialTicks) {
        float interpolatedPitch = class_3532.method_16439(partialTicks, prevPitch, pitch);
        if (player == null || Math.abs(interpolatedPitch) < 0.01f) return;
        if (!isArmHoldingMace(player, arm)) return;
        // JOML's rotateX takes radians, hence the conversion from the degree-based pitch.
        matrix.rotateX((float) Math.toRadians(interpolatedPitch));
    }

    private boolean isHoldingMace(class_746 player) {
        // Always false for now.
        return false;
    }

    private boolean isArmHoldingMace(class_746 player, class_1306 arm) {
        // Always false for now.
        return false;
    }
}
