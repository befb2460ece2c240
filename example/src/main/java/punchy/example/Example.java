// The example: does the host's part on the stand-in game (a level, a local player, key presses, screens, the
// hand renderer's calls) and prints what the mod did after each step. Start: see README.
package punchy.example;

import com.mojang.blaze3d.systems.RenderSystem;
import fuzs.swordblockingmechanics.client.handler.FirstPersonRenderingHandler;
import fuzs.swordblockingmechanics.handler.SwordBlockingHandler;
import java.lang.reflect.Method;
import java.util.List;
import net.minecraft.*;
import net.minecraftforge.client.ForgeHooksClient;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import punchy.api.PunchyApi;
import punchy.client.access.TransformablePart;
import punchy.client.animation.PunchyAnimationManager;
import punchy.client.animation.data.AnimationClip;
import punchy.client.modelparts.ParticleHandProjection;
import punchy.client.modelparts.ParticleSpaceTransform;
import punchy.client.render.ArmLayers;
import punchy.client.render.ArmorModels;
import punchy.client.render.MacePhysics;
import punchy.client.render.MinecartInHandRenderer;
import punchy.client.render.PunchyPlayerRenderer;
import com.aetherteam.aether.client.renderer.accessory.GlovesRenderer;
import timmychips.modefiteitemdefinitions.property.resolver.rangeentry.UseDurationFloat;

public final class Example {
    static final class_1268 MAIN = class_1268.field_5808;
    static final int LIGHT = 0xF000A0;
    static class_310 mc;

    public static void main(String[] args) throws Exception {
        mc = new class_310();
        class_638 level = mc.field_1687 = new class_638(64);
        class_746 player = mc.field_1724 = new class_746(level);
        player.method_5814(0, 64, 0);
        player.method_24830(true);
        mc.field_1761 = new class_636(mc);
        class_1792 pickaxe = item("iron_pickaxe", new class_1792()), shears = item("shears", new class_1792());
        class_1792 bow = item("bow", new class_1753()), sword = item("iron_sword", new class_1829());
        class_1738 chestplate = item("iron_chestplate", new class_1738(() -> "iron", class_1304.field_6174));
        class_1792 cart = item("chest_minecart", new class_1808(class_1688.class_1689.field_7678));

        player.method_6122(MAIN, new class_1799(pickaxe));
        mc.field_1765 = new class_3966(class_1299.field_6096.method_5883(level));
        press(mc.field_1690.field_1886, "J1 attack an entity");
        player.field_6017 = 1.5f;
        player.method_24830(false);
        press(mc.field_1690.field_1886, "J1 attack an entity while falling");
        player.field_6017 = 0;
        player.method_24830(true);
        class_2338 stone = new class_2338(0, 63, 2);
        level.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        mc.field_1765 = new class_3965(new class_243(0.5, 64, 2), class_2350.field_11036, stone);
        press(mc.field_1690.field_1886, "J1 hit stone with a pickaxe");
        PunchyAnimationManager.POSE_HANDLER.stop();
        player.method_6122(MAIN, new class_1799(shears));
        press(mc.field_1690.field_1886, "J1 hit stone with shears (mining animation disabled in config)");

        player.method_6122(MAIN, new class_1799(pickaxe, 2));
        mc.field_1690.field_1869.field_1661++;
        mc.method_1574();
        say("J2 drop key: 2 pickaxes now " + player.method_6047().method_7947() + ",");

        class_1703 menu = new class_1703();
        menu.method_7621(new class_1735(10, 10)).method_7673(new class_1799(shears, 3));
        class_465<class_1703> inventory = new class_465<>(menu);
        mc.method_1507(inventory);
        say("J3 open an inventory: screen shown " + (mc.field_1755 != null) + ",");
        for (int i = 0; i < 4; i++) mc.method_1574();
        say("J3 4 ticks later: screen shown " + (mc.field_1755 == inventory) + ",");
        inventory.method_25402(12, 12, 0);
        say("J4 click a slot: cursor holds " + menu.method_34255().method_7947() + ",");
        mc.method_1507(null);

        player.method_6122(MAIN, new class_1799(bow));
        player.method_6019(MAIN);
        UseDurationFloat pull = new UseDurationFloat();
        for (int i = 1; i <= 6; i++) {
            mc.method_1574();
            say("J5 bow drawn " + i + " ticks: Modefite use duration " + pull.getValue(player.method_6030(), player, new UseDurationFloat.Definition(false)) + ",");
        }
        player.method_6021();
        mc.method_1574();

        class_1799 blade = new class_1799(sword);
        player.method_6122(MAIN, blade);
        SwordBlockingHandler.onUseItem(player, level, MAIN);
        class_4597.class_4598 buffers = new class_4597.class_4598();
        Object result = FirstPersonRenderingHandler.onRenderHand(player, MAIN, blade, new class_4587(), buffers, LIGHT, 1, 0, 0, 0);
        say("J6 sword blocking starts: its hand render " + result + ", drew " + drawn(buffers) + ",");
        SwordBlockingHandler.onUseItemStop(player, blade, player.method_6014());
        player.method_6021();
        say("J6 sword blocking stops:");

        mc.field_1765 = new class_3966(class_1299.field_6096.method_5883(level));
        press(mc.field_1690.field_1886, "J1 attack again");
        PunchyPlayerRenderer.render(player, 0, new class_4587(), buffers = new class_4597.class_4598(), LIGHT);
        class_591<?> model = (class_591<?>) ((class_922<?, ?>) mc.method_1561().method_3953(player)).method_4038();
        say("J7/J8 arms rendered: " + drawn(buffers) + "; right arm matrix turned " + Math.round(Math.toDegrees(((TransformablePart) model.field_3401).punchy$getExplicitTransform().getEulerAnglesZYX(new Vector3f()).x)) + " degrees about x,");

        class_2960 skin = player.method_3117();
        class_4597 looked = ArmLayers.wrap(buffers = new class_4597.class_4598(), skin, new PunchyApi.ArmTexture(null, true, 0xFF80FF80));
        model.field_3401.method_22698(new class_4587(), looked.getBuffer(class_1921.method_23580(skin)), LIGHT, class_4608.field_21444);
        float[] v = buffers.buffers.values().iterator().next().vertices.get(0);
        System.out.printf("J9 arm look tinted: vertex colour %.0f %.0f %.0f, light %.0f %.0f%n", v[3], v[4], v[5], v[11], v[12]);
        RenderSystem.setProjectionMatrix(new Matrix4f().perspective(1.2f, 1.5f, 0.05f, 100));
        ArmLayers.captureHandProjection();
        double[] camera = new double[3];
        System.out.println("J9 hand projection handed on: " + (ParticleSpaceTransform.hand() != null) + "; camera at y " + (ArmLayers.camera(camera) ? camera[1] : null));

        GlovesRenderer.WORN.put(player.method_5667(), new class_1799(item("leather_gloves", new class_1792())));
        Method overlays = Class.forName("punchy.client.render.ArmOverlays").getDeclaredMethod("draw", class_4587.class, class_4597.class, int.class, class_1306.class, Matrix4f.class, Matrix3f.class);
        overlays.setAccessible(true);
        overlays.invoke(null, new class_4587(), buffers = new class_4597.class_4598(), LIGHT, class_1306.field_6183, new Matrix4f(), new Matrix3f());
        System.out.println("J10 Aether gloves drawn: " + drawn(buffers));

        player.method_5673(class_1304.field_6174, new class_1799(chestplate));
        ForgeHooksClient.MODELS.put(chestplate, new class_572<>(mc.method_31974().method_32072(class_5602.field_27580)));
        class_3879 armor = ArmorModels.modelOf(player, false);
        ArmorModels.draw(armor, model.field_3401, player, false, new class_4587(), buffers = new class_4597.class_4598(), LIGHT, 1);
        System.out.println("J11 chestplate sleeve: " + drawn(buffers) + "; texture missing " + ArmorModels.sleeveTextureMissing(player));

        class_4587 hand = new class_4587();
        MacePhysics.get().tick(player);
        MacePhysics.get().applyTo(hand, player, class_1306.field_6183, 1);
        System.out.println("J12 mace tilt (1.20.1 has no mace): hand pose unchanged " + hand.method_23760().method_23761().equals(new Matrix4f()));

        player.method_18800(0, -0.8, 0);
        for (int frame = 0; frame < 3; frame++, Thread.sleep(20)) {
            MinecartInHandRenderer.tryRender(new class_1799(cart), MAIN, new class_4587(), buffers = new class_4597.class_4598(), LIGHT);
        }
        System.out.println("J13 chest minecart in hand " + MinecartInHandRenderer.isMinecartStack(new class_1799(cart)) + ", falling: " + drawn(buffers));

        ParticleHandProjection.capture(mc);
        System.out.println("J14 particle hand projection: " + ParticleSpaceTransform.hand().equals(mc.field_1773.method_22973(70), 1e-6f));
    }

    static <T extends class_1792> T item(String path, T item) {
        return class_7923.field_41178.register(new class_2960("minecraft", path), item);
    }

    static void press(class_304 key, String step) {
        key.field_1661++;
        mc.method_1574();
        say(step);
    }

    static void say(String step) {
        AnimationClip clip = PunchyAnimationManager.POSE_HANDLER.getCurrentClip();
        System.out.println(step + " clip " + (clip == null ? "none" : clip.getName() + " at " + PunchyAnimationManager.POSE_HANDLER.getCurrentTime() + " s"));
    }

    static String drawn(class_4597.class_4598 buffers) {
        StringBuilder out = new StringBuilder();
        buffers.buffers.forEach((type, builder) -> out.append(builder.vertices.size()).append(" vertices ").append(type.kind()).append(' ').append(type.texture()).append(", "));
        return out.length() == 0 ? "nothing" : out.substring(0, out.length() - 2);
    }
}
