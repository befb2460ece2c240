// Stand-in for LivingEntity: equipment and item use.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private class_1799 useItem = class_1799.field_8037;
    private class_1268 usedHand = class_1268.field_5808;
    private int useItemRemaining;

    protected class_1309(class_1299<?> type, class_1937 level) { super(type, level); }
    /**
     * When the count runs out, use is only cleared here. The game's entity instead finishes the
     * item's use and applies its effect.
     */
    public void method_5773() { if (method_6115() && --useItemRemaining <= 0) method_6021(); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(slot(hand)); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(slot(hand), stack); }
    private static class_1304 slot(class_1268 hand) { return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171; }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        useItem = stack;
        useItemRemaining = stack.method_7935();
        usedHand = hand;
    }

    public void method_6021() { useItem = class_1799.field_8037; useItemRemaining = 0; }
    public boolean method_6115() { return !useItem.method_7960(); }
    public class_1799 method_6030() { return useItem; }
    public class_1268 method_6058() { return usedHand; }
    public int method_6014() { return useItemRemaining; }
}
