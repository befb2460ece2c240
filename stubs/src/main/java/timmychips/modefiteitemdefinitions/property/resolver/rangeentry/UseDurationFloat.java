// Stand-in for Modefite Item Definitions' UseDurationFloat: only what punchy hooks.
package timmychips.modefiteitemdefinitions.property.resolver.rangeentry;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public class UseDurationFloat {
    public record Definition(boolean useRemaining) {}

    // 0 unless the entity is using that stack; then the ticks left or the ticks used.
    public float getValue(class_1799 stack, class_1309 entity, Definition definition) {
        if (entity == null || !entity.method_6115() || !class_1799.method_31577(entity.method_6030(), stack)) return 0;
        int remaining = entity.method_6014();
        return definition.useRemaining() ? remaining : stack.method_7935() - remaining;
    }
}
