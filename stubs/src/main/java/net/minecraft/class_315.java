// Stand-in for Options.
package net.minecraft;

public class class_315 {
    public final class_304 field_1886 = new class_304(), field_1869 = new class_304();
    /**
     * A plain int; the real fov is an OptionInstance.
     */
    public int fov = 70;
    private class_5498 cameraType = class_5498.field_26664;

    public class_5498 method_31044() { return cameraType; }
    public void method_31043(class_5498 type) { cameraType = type; }
}
