// Stand-in for HumanoidModel: its arms.
package net.minecraft;

public class class_572<T extends class_1309> extends class_3879 {
    private final class_630 root;
    public final class_630 field_3401, field_27433;
    public boolean field_3448;

    public class_572(class_630 root) {
        this.root = root;
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
    }

    /**
     * Sets only the arms, where Minecraft sets every body part.
     */
    public void method_2805(boolean visible) { field_3401.field_3665 = field_27433.field_3665 = visible; }

    public void method_2828(class_4587 pose, class_4588 consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.method_22699(pose, consumer, light, overlay, red, green, blue, alpha);
    }
}
