// Stand-in for AbstractContainerScreen: the menu's slots are 16 x 16 at their x, y.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_465<T extends class_1703> extends class_437 {
    protected T field_2797;
    protected final Set<class_1735> field_2793 = new HashSet<>();

    public class_465(T menu) { field_2797 = menu; }
    public T method_17577() { return field_2797; }

    private class_1735 slotAt(double x, double y) {
        for (class_1735 s : field_2797.field_7761) if (x >= s.field_7873 && x < s.field_7873 + 16 && y >= s.field_7872 && y < s.field_7872 + 16) return s;
        return null;
    }

    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 type) { field_2797.method_7593(slot == null ? slotId : slot.field_7874, button, type); }

    public boolean method_25402(double x, double y, int button) {
        if (super.method_25402(x, y, button)) return true;
        class_1735 slot = slotAt(x, y);
        if (slot != null) method_2383(slot, slot.field_7874, button, class_1713.field_7790);
        return slot != null;
    }

    public boolean method_25403(double x, double y, int button, double dragX, double dragY) {
        class_1735 slot = slotAt(x, y);
        if (slot != null && !field_2797.method_34255().method_7960()) field_2793.add(slot);
        return true;
    }

    // A drag over several slots leaves one item in each.
    public boolean method_25406(double x, double y, int button) {
        // Places one item per slot whatever the button, whereas Minecraft splits the cursor evenly
        // on a left-button drag.
        if (field_2793.size() > 1) for (class_1735 s : field_2793) method_2383(s, s.field_7874, 1, class_1713.field_7790);
        field_2793.clear();
        return true;
    }
}
