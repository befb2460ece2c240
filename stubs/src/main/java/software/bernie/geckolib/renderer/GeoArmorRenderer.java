// Stand-in for GeckoLib's GeoArmorRenderer: only what punchy's GeoArmorBones calls.
package software.bernie.geckolib.renderer;

import java.util.List;
import java.util.Map;
import net.minecraft.*;
import software.bernie.geckolib.cache.object.GeoBone;

public class GeoArmorRenderer extends class_3879 {
    private final Object animatable;
    private final class_2960 texture;
    private final GeoBone rightArm = bone(-8, 4), leftArm = bone(4, 4);
    /**
     * Only a body and two arm boxes; GeckoLib builds bones from the item's geo model.
     */
    private final GeoBone[] bones = {bone(-4, 8), rightArm, leftArm};

    public GeoArmorRenderer(Object animatable, class_2960 texture) {
        this.animatable = animatable;
        this.texture = texture;
    }

    // A humanoid box from x, w wide, a pixel out (model pixels, y down).
    private static GeoBone bone(float x, float w) {
        return new GeoBone(new class_630(List.of(new class_630.class_628(16, 16, x, 0, -2, w, 12, 4, 1)), Map.of()));
    }

    public Object getAnimatable() {
        return animatable;
    }

    public class_2960 getTextureLocation(Object animatable) {
        return texture;
    }

    public class_1921 getRenderType(Object animatable, class_2960 texture, class_4597 buffer, float partialTick) {
        return class_1921.method_25448(texture);
    }

    // setAllVisible, an override of HumanoidModel's: intermediary-named in a Fabric GeckoLib.
    public void method_2805(boolean visible) {
        for (GeoBone bone : bones) bone.setHidden(!visible);
    }

    public GeoBone getRightArmBone() {
        return rightArm;
    }

    public GeoBone getLeftArmBone() {
        return leftArm;
    }

    public void defaultRender(class_4587 poseStack, Object animatable, class_4597 buffer, class_1921 type, class_4588 consumer,
                              float yaw, float partialTick, int light) {
        // Skips animation and bone transforms; hidden bones are simply not drawn.
        for (GeoBone bone : bones) if (!bone.isHidden()) bone.part.method_22698(poseStack, consumer, light, class_4608.field_21444);
    }

    @Override
    public void method_2828(class_4587 poseStack, class_4588 consumer, int light, int overlay, float r, float g, float b, float a) {
        defaultRender(poseStack, animatable, null, null, consumer, 0, 0, light);
    }
}
