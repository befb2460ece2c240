package punchy.client.state;

import net.minecraft.class_1799;

import punchy.config.PunchyConfig;
import punchy.config.PunchyTuningConfig;

public final class MiningStateMachine {
    private MiningStateMachine() {
    }

    /** The mine clip, not the attack clip, answers a block hit with this stack. */
    public static boolean ownsBlockAnimation(class_1799 stack) {
        return !PunchyConfig.isItemBlacklisted(stack) && !PunchyTuningConfig.isMiningAnimationDisabledForStack(stack);
    }
}
