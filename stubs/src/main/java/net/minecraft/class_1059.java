// Stand-in for TextureAtlas: a 16 x 16 grid of sprites.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1059 {
    private final Map<class_2960, class_1058> sprites = new HashMap<>();

    public class_1058 method_4608(class_2960 id) {
        return sprites.computeIfAbsent(id, k -> new class_1058(sprites.size() % 16 / 16f, sprites.size() / 16 / 16f, 1 / 16f));
    }
}
