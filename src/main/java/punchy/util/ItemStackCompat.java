/*
 * Gives callers one name for comparing two stacks by item and tags.
 */
package punchy.util;

import net.minecraft.class_1799;

public final class ItemStackCompat {
    private ItemStackCompat() {
    }

    /** 1.20.1's ItemStack.isSameItemSameTags. */
    public static boolean isSameItemSameComponents(class_1799 a, class_1799 b) {
        return class_1799.method_31577(a, b);
    }
}
