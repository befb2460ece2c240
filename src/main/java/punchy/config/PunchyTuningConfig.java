/*
 * Reads config/punchy-tuning.json through PunchyConfig.read on the first stack query and caches
 * it. A stack's mine clip is turned off when its item's registry id appears in
 * miningAnimationDisabled.
 */
package punchy.config;

import java.util.List;

import net.minecraft.class_1799;

/** config/punchy-tuning.json, read once; defaults when it is absent. */
public final class PunchyTuningConfig {
    private static Data data;

    private static final class Data {
        List<String> miningAnimationDisabled = List.of();
    }

    private PunchyTuningConfig() {
    }

    public static boolean isMiningAnimationDisabledForStack(class_1799 stack) {
        if (data == null) {
            data = PunchyConfig.read("punchy-tuning.json", Data.class, new Data());
        }
        return data.miningAnimationDisabled.contains(PunchyConfig.itemId(stack));
    }
}
