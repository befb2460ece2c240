// Stand-in for ArmorMaterial.
package net.minecraft;

public interface class_1741 {
    String method_7694();
}
