package punchy.client.bedrockitems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import punchy.client.render.ArmorTextures;

// Held items that a resource pack gives a Bedrock-style model.
public final class PackItemModels {
    private PackItemModels() {
    }

    /** A pack has assets/<ns>/punchy/bedrock_items/<path>.json for the item (either hand) */
    public static boolean claims(class_1799 stack, class_1268 hand) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id != null && ArmorTextures.exists(
                new class_2960(id.method_12836(), "punchy/bedrock_items/" + id.method_12832() + ".json"));
    }
}
