// Stand-in for ItemStack.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792(), 0);
    private final class_1792 item;
    private int count;
    private class_2487 tag;

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public class_1792 method_7909() { return method_7960() ? field_8037.item : item; }
    public boolean method_7960() { return count <= 0; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public int method_7935() { return item.method_7881(this); }
    public boolean method_7958() { return tag != null && tag.method_10545("Enchantments"); }
    public class_2487 method_7969() { return tag; }
    public class_2487 method_7948() { return tag == null ? tag = new class_2487() : tag; }

    /**
     * Copies an empty stack as well, where Minecraft returns the shared empty stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        if (tag != null) copy.method_7948().values.putAll(tag.values);
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.item == b.item && Objects.equals(a.tag, b.tag); }
}
