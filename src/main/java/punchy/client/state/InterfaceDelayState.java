package punchy.client.state;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;

import punchy.client.animation.PunchyAnimationManager;

/** Holds a container screen back while the open-interface clip plays, then opens it. */
public final class InterfaceDelayState {
    private static final int DELAY_TICKS = 4;

    private static class_437 pending;
    private static int ticksLeft;
    private static boolean releasing;

    private InterfaceDelayState() {
    }

    /**
     * A container screen opened over no screen is delayed, unless it is the release itself; any other
     * screen change, closing included, drops a held screen.
     */
    public static boolean shouldDelay(class_437 screen) {
        boolean delay = !releasing && screen instanceof class_465 && class_310.method_1551().field_1755 == null;
        if (!delay && !releasing) {
            pending = null;
        }
        return delay;
    }

    public static void queue(class_437 screen) {
        pending = screen;
        ticksLeft = DELAY_TICKS;
        PunchyAnimationManager.play("open_interface");
    }

    /** Once per game tick: opens the held screen when its delay has run out. */
    public static void tick(class_310 mc) {
        if (pending == null || --ticksLeft > 0) {
            return;
        }
        class_437 screen = pending;
        pending = null;
        releasing = true;
        try {
            mc.method_1507(screen);
        } finally {
            releasing = false;
        }
    }
}
