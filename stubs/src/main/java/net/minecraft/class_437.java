// Stand-in for Screen: its children get the clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 implements class_364 {
    private final List<class_364> children = new ArrayList<>();

    public List<class_364> method_25396() { return children; }

    /**
     * Sets no focus or dragging, unlike Minecraft.
     */
    public boolean method_25402(double x, double y, int button) {
        for (class_364 child : children) if (child.method_25402(x, y, button)) return true;
        return false;
    }
}
