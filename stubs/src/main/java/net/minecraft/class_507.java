// Stand-in for RecipeBookComponent: a clickable area.
package net.minecraft;

/**
 * Clicks only hit-test the rectangle, unlike Minecraft's.
 */
public class class_507 implements class_364 {
    private final int left, top, width, height;
    public boolean visible = true;

    public class_507(int left, int top, int width, int height) { this.left = left; this.top = top; this.width = width; this.height = height; }
    public boolean method_25402(double x, double y, int button) { return visible && x >= left && x < left + width && y >= top && y < top + height; }
}
