// Stand-in for PoseStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> poses = new ArrayDeque<>();

    public class_4587() { poses.add(new class_4665(new Matrix4f(), new Matrix3f())); }
    public void method_46416(float x, float y, float z) { method_23760().pose.translate(x, y, z); }

    public void method_22905(float x, float y, float z) {
        class_4665 last = method_23760();
        last.pose.scale(x, y, z);
        // Scales normals by 1/x, 1/y, 1/z without Minecraft's further inverse cube root of their
        // product.
        if (x != y || y != z) last.normal.scale(1 / x, 1 / y, 1 / z);
        else if (x < 0) last.normal.scale(-1);
    }

    public void method_22907(Quaternionf rotation) { method_23760().pose.rotate(rotation); method_23760().normal.rotate(rotation); }

    public void method_34425(Matrix4f matrix) { method_23760().pose.mul(matrix); }
    public void method_22903() { poses.add(new class_4665(new Matrix4f(method_23760().pose), new Matrix3f(method_23760().normal))); }
    public void method_22909() { poses.removeLast(); }
    public class_4665 method_23760() { return poses.getLast(); }
    public boolean method_22911() { return poses.size() == 1; }

    public static final class class_4665 {
        final Matrix4f pose;
        final Matrix3f normal;

        class_4665(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }
        public Matrix4f method_23761() { return pose; }
        public Matrix3f method_23762() { return normal; }
    }
}
