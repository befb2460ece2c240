// Stand-in for RenderSystem (com.mojang.blaze3d.systems.RenderSystem): the projection matrix.
package com.mojang.blaze3d.systems;

import org.joml.Matrix4f;

public final class RenderSystem {
    private static Matrix4f projectionMatrix = new Matrix4f();

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    /**
     * Stored uncopied, unlike the real setter.
     */
    public static void setProjectionMatrix(Matrix4f matrix) {
        projectionMatrix = matrix;
    }
}
