// Stand-in for EntityRenderer.
package net.minecraft;

/**
 * Rotates, flips, draws here; Minecraft's base render just draws name tags.
 */
public abstract class class_897<T extends class_1297> {
    private final float yOffset;

    protected class_897(float yOffset) { this.yOffset = yOffset; }
    public abstract class_2960 method_3931(T entity);
    abstract void draw(class_4587 pose, class_4588 consumer, int light);

    public void method_3936(T entity, float yRot, float partialTick, class_4587 pose, class_4597 buffer, int light) {
        pose.method_22903();
        pose.method_22907(class_7833.field_40716.rotationDegrees(180 - yRot));
        pose.method_22905(-1, -1, 1);
        pose.method_46416(0, yOffset, 0);
        draw(pose, buffer.getBuffer(class_1921.method_23580(method_3931(entity))), light);
        pose.method_22909();
    }
}
