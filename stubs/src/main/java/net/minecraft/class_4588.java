// Stand-in for VertexConsumer.
package net.minecraft;

public interface class_4588 {
    class_4588 method_22912(double x, double y, double z);
    class_4588 method_1336(int red, int green, int blue, int alpha);
    class_4588 method_22913(float u, float v);
    class_4588 method_22917(int u, int v);
    class_4588 method_22921(int u, int v);
    class_4588 method_22914(float x, float y, float z);
    void method_1344();
    void method_22901(int red, int green, int blue, int alpha);
    void method_35666();
}
