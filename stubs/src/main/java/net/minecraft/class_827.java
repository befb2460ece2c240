// Stand-in for BlockEntityRenderer.
package net.minecraft;

public interface class_827<T extends class_2595> {
    void method_3569(T blockEntity, float partialTick, class_4587 pose, class_4597 buffer, int light, int overlay);
}
