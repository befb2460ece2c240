// Stand-in for Slot: one stack at x, y.
package net.minecraft;

public class class_1735 {
    public final int field_7873, field_7872;
    public int field_7874;
    private class_1799 item = class_1799.field_8037;

    public class_1735(int x, int y) { field_7873 = x; field_7872 = y; }
    public class_1799 method_7677() { return item; }
    public void method_7673(class_1799 stack) { item = stack; }
}
