// Stand-in for GameRenderer.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
    private final class_310 minecraft;
    private final class_4184 field_18765 = new class_4184();

    class_757(class_310 minecraft) { this.minecraft = minecraft; }
    public class_4184 method_19418() { return field_18765; }
    private double method_3196(class_4184 camera, float partialTick, boolean useFovSetting) { return useFovSetting ? minecraft.field_1690.fov : 70; }

    /**
     * Fixed aspect and far plane; the game uses window size and render distance.
     */
    public Matrix4f method_22973(double fov) { return new Matrix4f().setPerspective((float) Math.toRadians(fov), 854f / 480, 0.05f, 1024); }
}
