package punchy;

import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import punchy.client.animation.PunchyAnimationManager;
import punchy.client.animation.data.AnimationClip;

/** A fresh stand-in game for each test: a level with ground at y 64, a local player on it, a game mode. */
public final class TestGame {
    public static final class_1792 PICKAXE = item("iron_pickaxe", new class_1792());
    /** Listed in example/run/config/punchy-tuning.json's miningAnimationDisabled. */
    public static final class_1792 SHEARS = item("shears", new class_1792());
    /** Listed in example/run/config/punchy.json's itemBlacklist. */
    public static final class_1792 STICK = item("stick", new class_1792());
    public static final class_1792 BOW = item("bow", new class_1753());
    public static final class_1792 SWORD = item("iron_sword", new class_1829());

    private TestGame() {
    }

    public static <T extends class_1792> T item(String path, T item) {
        return class_7923.field_41178.register(new class_2960("minecraft", path), item);
    }

    public static class_310 start() {
        PunchyAnimationManager.POSE_HANDLER.stop();
        PunchyAnimationManager.SWIM_HANDLER.stop();
        class_310 mc = new class_310();
        mc.field_1687 = new class_638(64);
        mc.field_1724 = new class_746(mc.field_1687);
        mc.field_1724.method_5814(0, 64, 0);
        mc.field_1724.method_24830(true);
        mc.field_1761 = new class_636(mc);
        mc.method_1507(null);
        return mc;
    }

    /** The name of the clip the pose handler plays, or null. */
    public static String playing() {
        AnimationClip clip = PunchyAnimationManager.POSE_HANDLER.getCurrentClip();
        return clip == null ? null : clip.getName();
    }
}
