// Stand-in for ChestBlockEntity.
package net.minecraft;

public class class_2595 {
    protected class_1937 level;

    public class_2595(class_2338 pos, class_2680 state) {}
    public void method_31662(class_1937 level) { this.level = level; }
    // No one opens it here: the lid stays shut.
    public float method_11274(float partialTick) { return 0; }
}
