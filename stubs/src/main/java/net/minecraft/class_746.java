// Stand-in for LocalPlayer.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_638 level) { super(level); }

    /**
     * Only shrinks the held stack; the game also sends a drop packet.
     */
    public boolean method_7290(boolean all) {
        class_1799 stack = method_6047();
        if (stack.method_7960()) return false;
        stack.method_7934(all ? stack.method_7947() : 1);
        return true;
    }
}
