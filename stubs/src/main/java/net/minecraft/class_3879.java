// Stand-in for Model.
package net.minecraft;

public abstract class class_3879 {
    public abstract void method_2828(class_4587 pose, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha);
}
