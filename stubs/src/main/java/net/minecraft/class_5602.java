// Stand-in for ModelLayers: the outer armor layer.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27580 = new class_5601(new class_2960("player"), "outer_armor");
}
