// Stand-in for ItemRenderer.
package net.minecraft;

/**
 * noEntity is ignored, unlike Minecraft.
 */
public class class_918 {
    public static class_4588 method_27952(class_4597 buffer, class_1921 type, boolean noEntity, boolean foil) {
        class_4588 base = buffer.getBuffer(type);
        return foil ? class_1058.tee(null, buffer.getBuffer(class_1921.method_27949()), base) : base;
    }
}
