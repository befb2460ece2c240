package punchy.client.render;

import java.lang.reflect.Method;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

// GeckoLib armor models (GeoArmorRenderer), by reflection; faults come out as RuntimeExceptions.
public final class GeoArmorBones {
    private GeoArmorBones() {
    }

    public static boolean isGeckoLib(Object model) {
        Class<?> c = model.getClass();
        while (c != null && !c.getName().equals("software.bernie.geckolib.renderer.GeoArmorRenderer")) {
            c = c.getSuperclass();
        }
        return c != null;
    }

    public static class_1921 renderType(Object model, class_4597 buffer, float partialTick) {
        Object animatable = call(model, "getAnimatable");
        return (class_1921) call(model, "getRenderType", animatable,
                call(model, "getTextureLocation", animatable), buffer, partialTick);
    }

    /**
     * Runs draw with only that arm's bone shown (nothing without one), then shows all again.
     * setAllVisible overrides HumanoidModel's, so a Fabric GeckoLib has it as method_2805.
     */
    public static void only(Object model, boolean left, Runnable draw) {
        Object bone = call(model, left ? "getLeftArmBone" : "getRightArmBone");
        if (bone == null) {
            return;
        }
        call(model, "method_2805", false);
        try {
            call(bone, "setHidden", false);
            draw.run();
        } finally {
            call(model, "method_2805", true);
        }
    }

    public static void render(Object model, class_4587 poseStack, class_4597 buffer, class_4588 consumer,
                              float partialTick, int light) {
        call(model, "defaultRender", poseStack, call(model, "getAnimatable"), buffer,
                renderType(model, buffer, partialTick), consumer, 0.0F, partialTick, light);
    }

    /** By name and argument count: GeckoLib's methods take generic types */
    private static Object call(Object target, String name, Object... args) {
        try {
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return m.invoke(target, args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no GeckoLib " + name);
    }
}
