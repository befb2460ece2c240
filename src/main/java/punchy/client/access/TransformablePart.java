package punchy.client.access;

import org.joml.Matrix4f;

/**
 * A model part that can end its translateAndRotate at an explicit matrix (translation in model
 * pixels), implemented on class_630 by ModelPartMixin.
 */
public interface TransformablePart {
    void punchy$setExplicitTransform(Matrix4f matrix);

    Matrix4f punchy$getExplicitTransform();

    void punchy$setBlendedGripTransform(Matrix4f matrix);

    Matrix4f punchy$getBlendedGripTransform();

    void punchy$setDirectPoseBase(float x, float y, float z, float xRot, float yRot, float zRot, float xScale, float yScale, float zScale);

    boolean punchy$hasDirectPoseBase();

    float punchy$getDirectPoseBaseX();

    float punchy$getDirectPoseBaseY();

    float punchy$getDirectPoseBaseZ();

    float punchy$getDirectPoseBaseXRot();

    float punchy$getDirectPoseBaseYRot();

    float punchy$getDirectPoseBaseZRot();

    float punchy$getDirectPoseBaseXScale();

    float punchy$getDirectPoseBaseYScale();

    float punchy$getDirectPoseBaseZScale();

    void punchy$clearDirectPoseBase();
}
