// Stand-in for ClickType: PICKUP.
package net.minecraft;

public enum class_1713 { field_7790 }
