// Stand-in for BlockEntityRenderDispatcher: chests.
package net.minecraft;

public class class_824 {
    private final class_630 bottom = class_630.box(0, 19, 1, 0, 1, 14, 10, 14, 0, 0, 0, 0), lid = class_630.box(0, 0, 1, 0, 0, 14, 5, 14, 0, 0, 9, 1);
    private final class_827<class_2595> chest = (entity, partialTick, pose, buffer, light, overlay) -> {
        lid.field_3654 = -entity.method_11274(partialTick) * (float) Math.PI / 2;
        class_4588 consumer = buffer.getBuffer(class_1921.method_23580(new class_2960("textures/entity/chest/normal.png")));
        bottom.method_22698(pose, consumer, light, overlay);
        lid.method_22698(pose, consumer, light, overlay);
    };

    /**
     * Always the chest renderer; the game looks one up by block entity type.
     */
    public <E extends class_2595> class_827<E> method_3550(E blockEntity) { return (class_827<E>) chest; }
}
