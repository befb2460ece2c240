// Stand-in for AbstractContainerMenu: slots and the cursor stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 carried = class_1799.field_8037;

    public class_1735 method_7621(class_1735 slot) { slot.field_7874 = field_7761.size(); field_7761.add(slot); return slot; }
    public class_1799 method_34255() { return carried; }
    public void method_34254(class_1799 stack) { carried = stack; }

    // PICKUP: the cursor goes onto like items or an empty slot (button 1: one item), else they swap.
    public void method_7593(int slotId, int button, class_1713 type) {
        if (slotId < 0 || slotId >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotId);
        class_1799 inSlot = slot.method_7677();
        if (!carried.method_7960() && (inSlot.method_7960() || class_1799.method_31577(inSlot, carried))) {
            // Caps the slot at a fixed 64, unlike Minecraft, which uses the item's and the slot's
            // maximum stack size.
            int had = inSlot.method_7947(), moved = Math.min(button == 0 ? carried.method_7947() : 1, 64 - had);
            class_1799 placed = carried.method_7972();
            placed.method_7934(placed.method_7947() - moved - had);
            slot.method_7673(placed);
            carried.method_7934(moved);
        } else {
            slot.method_7673(carried);
            carried = inSlot;
        }
    }
}
