// Stand-in for CreativeModeInventoryScreen: tab i spans x 28 i to 28 i + 26, y -28 to 0.
package net.minecraft;

import java.util.List;

public class class_481 extends class_465<class_1703> {
    private static class_1761 field_2896;
    private final List<class_1761> tabs;

    public class_481(class_1703 menu, List<class_1761> tabs) { super(menu); this.tabs = tabs; }
    /**
     * Just delegates, while Minecraft's creative screen handles slot clicks itself.
     */
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 type) { super.method_2383(slot, slotId, button, type); }

    public boolean method_25406(double x, double y, int button) {
        int tab = (int) Math.floor(x / 28);
        if (button != 0 || y < -28 || y >= 0 || tab < 0 || tab >= tabs.size() || x % 28 >= 26) return super.method_25406(x, y, button);
        method_2466(tabs.get(tab));
        return true;
    }

    private void method_2466(class_1761 tab) { field_2896 = tab; }
}
