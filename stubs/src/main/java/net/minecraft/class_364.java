// Stand-in for GuiEventListener.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double x, double y, int button) { return false; }
    default boolean method_25403(double x, double y, int button, double dragX, double dragY) { return false; }
    default boolean method_25406(double x, double y, int button) { return false; }
}
