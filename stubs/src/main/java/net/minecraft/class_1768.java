// Stand-in for DyeableLeatherItem.
package net.minecraft;

public interface class_1768 {
    /**
     * Reads a top-level color key, not Minecraft's display compound.
     */
    default int method_7800(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        return tag != null && tag.method_10545("color") ? tag.method_10550("color") : 10511680;
    }
}
