// Stand-in for PlayerModel: arms and sleeves.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public final class_630 field_3486, field_3484;

    public class_591(class_630 root) {
        super(root);
        field_3486 = root.method_32086("right_sleeve");
        field_3484 = root.method_32086("left_sleeve");
    }

    /**
     * Arms and sleeves only, while Minecraft also toggles jacket and pants.
     */
    public void method_2805(boolean visible) {
        super.method_2805(visible);
        field_3486.field_3665 = field_3484.field_3665 = visible;
    }
}
