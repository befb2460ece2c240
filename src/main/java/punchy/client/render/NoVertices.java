/*
 * A vertex sink that discards everything. Every builder call returns this unchanged and every
 * terminal call does nothing, so code that requires a class_4588 can run without drawing.
 */
package punchy.client.render;

import net.minecraft.class_4588;

final class NoVertices implements class_4588 {
    /**
     * Holds no state, so the one shared instance serves every caller.
     */
    static final NoVertices INSTANCE = new NoVertices();

    private NoVertices() {
    }

    @Override
    public class_4588 method_22912(double x, double y, double z) {
        return this;
    }

    @Override
    public class_4588 method_1336(int r, int g, int b, int a) {
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return this;
    }

    @Override
    public class_4588 method_22917(int u, int v) {
        return this;
    }

    @Override
    public class_4588 method_22921(int u, int v) {
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    @Override
    public void method_1344() {
    }

    @Override
    public void method_22901(int r, int g, int b, int a) {
    }

    @Override
    public void method_35666() {
    }
}
