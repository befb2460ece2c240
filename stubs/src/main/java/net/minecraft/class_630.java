// Stand-in for ModelPart: cubes and children, drawn as quads.
package net.minecraft;

import java.util.List;
import java.util.Map;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_630 {
    private final List<class_628> cubes;
    private final Map<String, class_630> children;
    private class_5603 initialPose = new class_5603(0, 0, 0, 0, 0, 0);
    public float field_3657, field_3656, field_3655, field_3654, field_3675, field_3674, field_37938 = 1, field_37939 = 1, field_37940 = 1;
    public boolean field_3665 = true;

    public class_630(List<class_628> cubes, Map<String, class_630> children) { this.cubes = cubes; this.children = children; }

    static class_630 box(int u, int v, float x, float y, float z, float w, float h, float d, float grow, float px, float py, float pz) {
        class_630 part = new class_630(List.of(new class_628(u, v, x, y, z, w, h, d, grow)), Map.of());
        part.method_2851(px, py, pz);
        part.initialPose = part.method_32084();
        return part;
    }

    public class_630 method_32086(String name) { return children.get(name); }
    public void method_2851(float x, float y, float z) { field_3657 = x; field_3656 = y; field_3655 = z; }
    public void method_33425(float xRot, float yRot, float zRot) { field_3654 = xRot; field_3675 = yRot; field_3674 = zRot; }
    public class_5603 method_32084() { return new class_5603(field_3657, field_3656, field_3655, field_3654, field_3675, field_3674); }
    public void method_32085(class_5603 p) { method_2851(p.x(), p.y(), p.z()); method_33425(p.xRot(), p.yRot(), p.zRot()); }
    public void method_41923() { method_32085(initialPose); field_37938 = field_37939 = field_37940 = 1; }

    public void method_22703(class_4587 pose) {
        pose.method_46416(field_3657 / 16, field_3656 / 16, field_3655 / 16);
        pose.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        pose.method_22905(field_37938, field_37939, field_37940);
    }

    public void method_22698(class_4587 pose, class_4588 consumer, int light, int overlay) { method_22699(pose, consumer, light, overlay, 1, 1, 1, 1); }

    public void method_22699(class_4587 pose, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!field_3665) return;
        pose.method_22903();
        method_22703(pose);
        Matrix4f matrix = pose.method_23760().method_23761();
        // Face f: across axis a = f / 2, on the min (even f) or max side; corners run over axes b and c.
        for (class_628 cube : cubes) for (int f = 0; f < 6; f++) {
            int a = f / 2, b = (a + 1) % 3, c = (a + 2) % 3;
            float[] n = new float[3], p = new float[3];
            n[a] = f % 2 * 2 - 1;
            p[a] = (f % 2 == 0 ? cube.min : cube.max)[a];
            Vector3f normal = pose.method_23760().method_23762().transform(new Vector3f(n));
            for (int i = 0; i < 4; i++) {
                int tb = i / 2, tc = (i + 1) / 2 % 2;
                p[b] = (tb == 0 ? cube.min : cube.max)[b];
                p[c] = (tc == 0 ? cube.min : cube.max)[c];
                Vector3f at = matrix.transformPosition(new Vector3f(p).div(16));
                // The uvs of every face start at the cube's u, v, and their span includes the
                // growth; Minecraft's box unwrap gives each face its own area of the texture and
                // sizes the uvs from the ungrown box.
                consumer.method_22912(at.x, at.y, at.z).method_1336((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255))
                        .method_22913((cube.u + tb * (cube.max[b] - cube.min[b])) / 64, (cube.v + tc * (cube.max[c] - cube.min[c])) / 64)
                        .method_22917(overlay & 0xFFFF, overlay >>> 16).method_22921(light & 0xFFFF, light >>> 16).method_22914(normal.x, normal.y, normal.z).method_1344();
            }
        }
        for (class_630 child : children.values()) child.method_22699(pose, consumer, light, overlay, red, green, blue, alpha);
        pose.method_22909();
    }

    // Cube: w x h x d pixels at x, y, z, grown on every side; uvs from u, v on a 64 x 64 texture.
    public static final class class_628 {
        final int u, v;
        final float[] min, max;

        public class_628(int u, int v, float x, float y, float z, float w, float h, float d, float grow) {
            this.u = u;
            this.v = v;
            min = new float[] {x - grow, y - grow, z - grow};
            max = new float[] {x + w + grow, y + h + grow, z + d + grow};
        }
    }
}
