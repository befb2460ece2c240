// Stand-in for SwordItem, usable (as for Sword Blocking Mechanics).
package net.minecraft;

public class class_1829 extends class_1792 {
    public int method_7881(class_1799 stack) { return 72000; }
}
