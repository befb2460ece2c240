// Stand-in for Block.
package net.minecraft;

public class class_2248 {
    final float destroyTime;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(float destroyTime) { this.destroyTime = destroyTime; }
    public class_2680 method_9564() { return defaultState; }
}
