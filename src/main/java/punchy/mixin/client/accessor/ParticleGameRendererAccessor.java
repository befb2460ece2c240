/*
 * Mixin invoker that exposes GameRenderer's private getFov, so the hand projection can use the
 * field of view the game computes.
 */
package punchy.mixin.client.accessor;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

// GameRenderer's private field-of-view getter, for the hand projection.
@Mixin(class_757.class)
public interface ParticleGameRendererAccessor {
    @Invoker("getFov")
    double punchy$particleHandFov(class_4184 camera, float partialTicks, boolean useFovSetting);
}
