// Stand-in for BufferBuilder: keeps the vertices.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    // x, y, z, red, green, blue, alpha, u, v, overlay u, v, light u, v, normal x, y, z
    public final List<float[]> vertices = new ArrayList<>();
    private float[] vertex = new float[16];
    private int[] defaultColor;

    private class_4588 put(int at, float... values) { System.arraycopy(values, 0, vertex, at, values.length); return this; }
    public class_4588 method_22912(double x, double y, double z) { return put(0, (float) x, (float) y, (float) z); }
    public class_4588 method_1336(int red, int green, int blue, int alpha) { return put(3, red, green, blue, alpha); }
    public class_4588 method_22913(float u, float v) { return put(7, u, v); }
    public class_4588 method_22917(int u, int v) { return put(9, u, v); }
    public class_4588 method_22921(int u, int v) { return put(11, u, v); }
    public class_4588 method_22914(float x, float y, float z) { return put(13, x, y, z); }

    public void method_1344() {
        // The default colour overwrites any colour given for the vertex; the real builder rejects
        // a colour call while a default is set.
        if (defaultColor != null) method_1336(defaultColor[0], defaultColor[1], defaultColor[2], defaultColor[3]);
        vertices.add(vertex);
        vertex = new float[16];
    }

    public void method_22901(int red, int green, int blue, int alpha) { defaultColor = new int[] {red, green, blue, alpha}; }
    public void method_35666() { defaultColor = null; }
}
