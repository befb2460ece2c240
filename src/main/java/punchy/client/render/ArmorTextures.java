package punchy.client.render;

import net.minecraft.class_1738;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

// Armor texture ids, and whether the resource packs have them.
public final class ArmorTextures {
    private ArmorTextures() {
    }

    /** textures/models/armor/<material>_layer_1[_suffix].png; material "ns:name" goes to ns */
    public static class_2960 materialTexture(class_1738 armor, String suffix) {
        return layer(new class_2960(armor.method_7686().method_7694()), suffix);
    }

    /** The same name made from the item's id when a pack has it, else fallback */
    public static class_2960 texture(class_1738 armor, String suffix, class_2960 fallback) {
        class_2960 id = class_7923.field_41178.method_10221(armor);
        class_2960 own = id == null ? null : layer(id, suffix);
        return own != null && exists(own) ? own : fallback;
    }

    public static boolean exists(class_2960 id) {
        return class_310.method_1551().method_1478().method_14486(id).isPresent();
    }

    private static class_2960 layer(class_2960 name, String suffix) {
        return new class_2960(name.method_12836(), "textures/models/armor/" + name.method_12832()
                + "_layer_1" + (suffix == null ? "" : "_" + suffix) + ".png");
    }
}
