// Stand-in for Forge's ForgeHooksClient: only what punchy's ArmorModels calls.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.*;

public final class ForgeHooksClient {
    // The custom armor models items registered.
    public static final Map<class_1792, class_3879> MODELS = new HashMap<>();

    public static class_3879 getArmorModel(class_1309 entity, class_1799 stack, class_1304 slot, class_572<?> _default) {
        return MODELS.getOrDefault(stack.method_7909(), _default);
    }
}
