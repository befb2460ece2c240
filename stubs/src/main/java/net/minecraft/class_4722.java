// Stand-in for Sheets: the armor trim sheet.
package net.minecraft;

public class class_4722 {
    public static final class_2960 field_42071 = new class_2960("textures/atlas/armor_trims.png");

    public static class_1921 method_48480() { return class_1921.method_25448(field_42071); }
}
