package punchy.client.render;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_1688;

// The in-hand minecart being drawn, one frame per nested draw.
public final class MinecartInHandContext {
    private static final Deque<Frame> FRAMES = new ArrayDeque<>();

    private MinecartInHandContext() {
    }

    public static void push() {
        FRAMES.push(new Frame());
    }

    public static void pop() {
        FRAMES.pop();
    }

    public static void setVy(double vy) {
        FRAMES.element().vy = vy;
    }

    public static void setTntOffset(float tntOffset) {
        FRAMES.element().tntOffset = tntOffset;
    }

    public static void setType(class_1688.class_1689 type) {
        FRAMES.element().type = type;
    }

    private static final class Frame {
        double vy;
        float tntOffset;
        class_1688.class_1689 type;
    }
}
