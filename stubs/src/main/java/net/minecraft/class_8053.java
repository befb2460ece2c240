// Stand-in for ArmorTrim: a pattern id at tag "Trim".
package net.minecraft;

import java.util.Optional;

public class class_8053 {
    private final class_2960 pattern;

    private class_8053(class_2960 pattern) { this.pattern = pattern; }

    public static Optional<class_8053> method_48428(class_5455 registries, class_1799 stack) {
        class_2487 tag = stack.method_7969();
        // Reads an id string, ignoring registries; the game decodes pattern and material.
        return tag == null || !tag.method_10545("Trim") ? Optional.empty() : Optional.of(new class_8053(new class_2960(tag.method_10558("Trim"))));
    }

    public class_2960 method_48436(class_1741 armorMaterial) {
        return new class_2960(pattern.method_12836(), "trims/models/armor/" + pattern.method_12832() + "_" + armorMaterial.method_7694());
    }
}
