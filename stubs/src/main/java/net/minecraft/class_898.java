// Stand-in for EntityRenderDispatcher: players and minecarts (a box).
package net.minecraft;

public class class_898 {
    private final class_897<class_742> player = new class_922<class_742, class_591<class_742>>(new class_591<>(class_5599.arms(0, true))) {
        public class_2960 method_3931(class_742 entity) { return entity.method_3117(); }
    };

    private final class_897<class_1688> minecart = new class_897<>(-0.375f) {
        private final class_630 body = class_630.box(0, 0, -10, -4, -8, 20, 8, 16, 0, 0, 0, 0);

        public class_2960 method_3931(class_1688 entity) { return new class_2960("textures/entity/minecart.png"); }
        void draw(class_4587 pose, class_4588 consumer, int light) { body.method_22698(pose, consumer, light, class_4608.field_21444); }
    };

    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        // Null for anything but players and minecarts, unlike the game, which keeps a renderer per
        // entity type.
        return (class_897<? super T>) (entity instanceof class_742 ? player : entity instanceof class_1688 ? minecart : null);
    }

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yRot, float partialTick, class_4587 pose, class_4597 buffer, int light) {
        class_897<? super E> renderer = method_3953(entity);
        if (renderer == null) return;
        pose.method_22903();
        pose.method_46416((float) x, (float) y, (float) z);
        // No shadow, flames or hitboxes, which the game's dispatcher also draws.
        renderer.method_3936(entity, yRot, partialTick, pose, buffer, light);
        pose.method_22909();
    }
}
