// Stand-in for BowItem.
package net.minecraft;

public class class_1753 extends class_1792 {
    public int method_7881(class_1799 stack) { return 72000; }
}
