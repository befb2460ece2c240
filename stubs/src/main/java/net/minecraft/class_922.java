// Stand-in for LivingEntityRenderer.
package net.minecraft;

public abstract class class_922<T extends class_1309, M extends class_3879> extends class_897<T> {
    private final M model;

    protected class_922(M model) { super(-1.501f); this.model = model; }
    public M method_4038() { return model; }
    /**
     * No render layers, and always the no-hurt overlay.
     */
    void draw(class_4587 pose, class_4588 consumer, int light) { model.method_2828(pose, consumer, light, class_4608.field_21444, 1, 1, 1, 1); }
}
