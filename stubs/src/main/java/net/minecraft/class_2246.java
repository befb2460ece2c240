// Stand-in for Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(0), field_10034 = new class_2248(2.5f),
            field_10340 = new class_2248(1.5f), field_10479 = new class_2248(0);
}
