// Stand-in for EntityType: the minecarts.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    /**
     * All seven build class_1688 here, while the game's minecart types build different classes.
     */
    public static final class_1299<class_1688> field_6096 = minecart(), field_6126 = minecart(), field_6080 = minecart(), field_6053 = minecart(),
            field_6142 = minecart(), field_6058 = minecart(), field_6136 = minecart();
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory) { this.factory = factory; }
    private static class_1299<class_1688> minecart() { return new class_1299<>(class_1688::new); }
    public T method_5883(class_1937 level) { return factory.apply(this, level); }
}
