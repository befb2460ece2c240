// Stand-in for AbstractMinecart.
package net.minecraft;

public class class_1688 extends class_1297 {
    public class_1688(class_1299<?> type, class_1937 level) { super(type, level); }
    public enum class_1689 { field_7674, field_7678, field_7679, field_7675, field_7680, field_7677, field_7681 }
}
