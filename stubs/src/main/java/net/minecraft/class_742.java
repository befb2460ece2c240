// Stand-in for AbstractClientPlayer.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 level) { super(level); }
    /**
     * Always the default skin; the game prefers the player's downloaded skin.
     */
    public class_2960 method_3117() { return class_1068.method_4648(method_5667()); }
}
