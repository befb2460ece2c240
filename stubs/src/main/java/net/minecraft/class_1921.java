// Stand-in for RenderType: a kind and a texture.
package net.minecraft;

/**
 * Built anew on each call, not cached like the real render types.
 */
public record class_1921(String kind, class_2960 texture) {
    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent", texture); }
    public static class_1921 method_25448(class_2960 texture) { return new class_1921("armor_cutout_no_cull", texture); }
    public static class_1921 method_27949() { return new class_1921("armor_entity_glint", new class_2960("textures/misc/enchanted_glint_entity.png")); }
}
