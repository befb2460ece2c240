// Stand-in for MinecartItem.
package net.minecraft;

public class class_1808 extends class_1792 {
    private final class_1688.class_1689 field_8897;

    public class_1808(class_1688.class_1689 type) { field_8897 = type; }
}
