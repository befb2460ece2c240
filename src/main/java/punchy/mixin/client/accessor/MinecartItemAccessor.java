package punchy.mixin.client.accessor;

import net.minecraft.class_1688;
import net.minecraft.class_1808;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// The minecart type a MinecartItem places (a package-private field).
@Mixin(class_1808.class)
public interface MinecartItemAccessor {
    @Accessor("type")
    class_1688.class_1689 punchy$getType();
}
