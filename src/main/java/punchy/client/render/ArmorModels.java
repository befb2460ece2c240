package punchy.client.render;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1058;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1768;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4722;
import net.minecraft.class_5602;
import net.minecraft.class_5603;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_8053;
import net.minecraft.class_918;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import punchy.config.PunchyConfig;

// The armor model a player's first-person arms wear as sleeves, taken from the chestplate's own
// custom model getter.
//
// Two getters are looked up by reflection: Forge's ForgeHooksClient and GeckoLib's RenderProvider.
// Two model shapes are drawn:
//   - a plain humanoid (class_572) model, whose arm part is drawn with the armor textures
//   - a GeckoLib armor model, drawn through GeoArmorBones
//
// Everything is best-effort: a model it cannot draw leaves the sleeve plain.
public final class ArmorModels {
    private ArmorModels() {
    }

    private static final Logger LOG = LoggerFactory.getLogger("Punchy");

    /** The arm pivot's offset from the body centre, in model pixels */
    private static final float ARM_X = 5.0F;
    private static final float ARM_Y = 2.0F;

    /**
     * Armor classes whose model failed once: they are logged once and never retried.
     */
    private static final Set<Class<?>> FAILED = new HashSet<>();

    /** Default humanoid models handed to the armor model getters, one per arm */
    private static class_572<class_1309> rightBase;
    private static class_572<class_1309> leftBase;

    /** Whether the model getters have been looked up */
    private static boolean searched;
    /** Forge's armor model hook, when present */
    private static Method loaderHook;
    /** GeckoLib's render provider, when present */
    private static Method providerOf;
    /**
     * An instance method called on what providerOf returns; search() leaves providerOf null unless
     * both were found.
     */
    private static Method providerModel;

    // -------------------------------------------------------------------------------------------

    /**
     * The armor model this wearer's chestplate supplies for the first-person arms, or null when
     * there is none or armor arms are turned off.
     */
    public static class_3879 modelOf(class_742 player, boolean left) {
        if (!PunchyConfig.renderArmorArmsFP()) {
            return null;
        }
        class_1799 chest = player.method_6118(class_1304.field_6174);
        // Not a chestplate, or one that has already failed: nothing to do.
        if (!(chest.method_7909() instanceof class_1738 armor)
                || armor.method_7685() != class_1304.field_6174 || FAILED.contains(armor.getClass())) {
            return null;
        }
        search();
        if (loaderHook == null && providerOf == null) {
            return null;
        }
        class_572<class_1309> base = base(left);
        try {
            // Forge's hook is static, hence the null receiver, and wins when present; the GeckoLib
            // path first gets the provider for the stack.
            Object answer = loaderHook != null
                    ? loaderHook.invoke(null, player, chest, class_1304.field_6174, base)
                    : providerModel.invoke(providerOf.invoke(null, chest), player, chest,
                    class_1304.field_6174, base);
            // The default model coming back means the item has no custom model.
            return answer != base && answer instanceof class_3879 model ? model : null;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            failed(armor, e);
            return null;
        }
    }

    // -------------------------------------------------------------------------------------------

    /** Draws {@code model}'s matching arm as a sleeve over the arm the caller has just drawn */
    public static void draw(class_3879 model, class_630 playerArm, class_742 player, boolean left,
                            class_4587 poseStack, class_4597 buffer, int light, float partialTick) {
        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (!(chest.method_7909() instanceof class_1738 armor)) {
            return;
        }

        // Kept by reference: the finally block pops until this same entry is on top again.
        class_4587.class_4665 start = poseStack.method_23760();
        poseStack.method_22903();
        try {
            // Line the armor up with the player's arm, then fix the normals.
            playerArm.method_22703(poseStack);
            // Cancels the pivot drawArmPart gives the part: 5 and 2 model pixels become (∓0.3125,
            // -0.125) blocks, so the armor arm turns about the player's arm pivot.
            poseStack.method_46416((left ? -ARM_X : ARM_X) / 16.0F, -ARM_Y / 16.0F, 0.0F);
            MinecraftHands.fixNormal(poseStack);

            if (GeoArmorBones.isGeckoLib(model)) {
                class_1921 type = GeoArmorBones.renderType(model, buffer, partialTick);
                class_4588 consumer = class_918.method_27952(buffer, type, false, chest.method_7958());
                // Only the bones of this arm are drawn.
                GeoArmorBones.only(model, left,
                        () -> GeoArmorBones.render(model, poseStack, buffer, consumer, partialTick, light));
                // The finally block still unwinds the stack on this early return.
                return;
            }

            // Any other model shape draws nothing and is not recorded as failed.
            if (model instanceof class_572<?> humanoid) {
                drawArmPart(left ? humanoid.field_27433 : humanoid.field_3401,
                        left, armor, chest, player, poseStack, buffer, light);
            }
        } catch (RuntimeException | LinkageError e) {
            // A draw fault leaves this chestplate's sleeve plain for good.
            failed(armor, e);
        } finally {
            // Unwind every push, including ones left by the model itself.
            while (poseStack.method_23760() != start && !poseStack.method_22911()) {
                poseStack.method_22909();
            }
        }
    }

    // -------------------------------------------------------------------------------------------

    /**
     * True when armor arms are on and the worn chestplate's base armor texture cannot be found.
     */
    public static boolean sleeveTextureMissing(class_742 player) {
        if (!PunchyConfig.renderArmorArmsFP()) {
            return false;
        }
        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (!(chest.method_7909() instanceof class_1738 armor)) {
            return false;
        }
        // The same base-layer lookup drawArmPart uses, so true here means drawArmPart would draw
        // nothing for a humanoid model.
        class_2960 texture = ArmorTextures.texture(armor, null,
                ArmorTextures.materialTexture(armor, null));
        return !ArmorTextures.exists(texture);
    }

    /** One arm part of a plain humanoid armor model, drawn with the armor texture, dye, overlay, trim and glint */
    private static void drawArmPart(class_630 part, boolean left, class_1738 armor, class_1799 chest,
                                    class_742 player, class_4587 poseStack, class_4597 buffer, int light) {
        class_2960 texture = ArmorTextures.texture(armor, null,
                ArmorTextures.materialTexture(armor, null));
        // No texture to draw with: leave the sleeve plain.
        if (!ArmorTextures.exists(texture)) {
            return;
        }
        // Put the part at the arm pivot with no rotation while drawing, then restore it.
        class_5603 before = part.method_32084();
        boolean visible = part.field_3665;
        // The sign is the opposite of the translate in draw(), so the two cancel.
        part.method_2851(left ? ARM_X : -ARM_X, ARM_Y, 0.0F);
        part.method_33425(0.0F, 0.0F, 0.0F);
        // Forced on because the model may arrive with this part hidden.
        part.field_3665 = true;
        try {
            if (armor instanceof class_1768 dyeable) {
                // The dye lands on the base layer; the overlay layer is drawn untinted.
                int color = dyeable.method_7800(chest);
                layer(part, poseStack, buffer, light, texture,
                        (color >> 16 & 0xFF) / 255.0F, (color >> 8 & 0xFF) / 255.0F, (color & 0xFF) / 255.0F);
                class_2960 overlay = ArmorTextures.texture(armor, "overlay",
                        ArmorTextures.materialTexture(armor, "overlay"));
                if (ArmorTextures.exists(overlay)) {
                    layer(part, poseStack, buffer, light, overlay, 1.0F, 1.0F, 1.0F);
                }
            } else {
                layer(part, poseStack, buffer, light, texture, 1.0F, 1.0F, 1.0F);
            }

            // Drawn after the base and overlay so it sits on top; a chestplate with no trim draws
            // nothing here.
            class_8053.method_48428(player.method_37908().method_30349(), chest).ifPresent(trim -> {
                class_1058 sprite = class_310.method_1551().method_1554()
                        .method_24153(class_4722.field_42071).method_4608(trim.method_48436(armor.method_7686()));
                part.method_22698(poseStack, sprite.method_24108(
                        buffer.getBuffer(class_4722.method_48480())), light, class_4608.field_21444);
            });
            // The glint pass goes last, over the trim, on the same mesh.
            if (chest.method_7958()) {
                part.method_22698(poseStack, buffer.getBuffer(class_1921.method_27949()), light, class_4608.field_21444);
            }
        } finally {
            part.method_32085(before);
            part.field_3665 = visible;
        }
    }

    private static void layer(class_630 part, class_4587 poseStack, class_4597 buffer, int light,
                              class_2960 texture, float red, float green, float blue) {
        part.method_22699(poseStack, buffer.getBuffer(class_1921.method_25448(texture)),
                light, class_4608.field_21444, red, green, blue, 1.0F);
    }

    // -------------------------------------------------------------------------------------------

    /** The default humanoid model for one arm, built once from the baked entity model layer */
    private static class_572<class_1309> base(boolean left) {
        class_572<class_1309> model = left ? leftBase : rightBase;
        if (model == null) {
            model = new class_572(class_310.method_1551().method_31974()
                    .method_32072(class_5602.field_27580));
            model.field_3448 = false;
            model.method_2805(false);
            (left ? model.field_27433 : model.field_3401).field_3665 = true;
            if (left) {
                leftBase = model;
            } else {
                rightBase = model;
            }
        }
        return model;
    }

    /** Looks up the available armor model getter, once */
    private static void search() {
        if (searched) {
            return;
        }
        searched = true;
        Class<?> hooks = find("net.minecraftforge.client.ForgeHooksClient");
        if (hooks != null) {
            loaderHook = armorModelMethod(hooks, true);
            // A Forge hook found means GeckoLib's provider is never looked up.
            if (loaderHook != null) {
                return;
            }
        }
        Class<?> provider = find("software.bernie.geckolib.animatable.client.RenderProvider");
        if (provider != null) {
            try {
                providerOf = provider.getMethod("of", class_1799.class);
                providerModel = armorModelMethod(provider, false);
            } catch (NoSuchMethodException | RuntimeException | LinkageError e) {
                providerOf = null;
            }
            // providerOf is kept only together with its model getter, since modelOf checks
            // providerOf alone before calling both.
            if (providerModel == null) {
                providerOf = null;
            }
        }
    }

    private static Class<?> find(String name) {
        try {
            // false means only presence is checked; the class's static initialiser does not run
            // here.
            return Class.forName(name, false, ArmorModels.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /** {@code getArmorModel/getGenericArmorModel(LivingEntity, ItemStack, EquipmentSlot, HumanoidModel)} */
    private static Method armorModelMethod(Class<?> type, boolean statics) {
        // getMethods lists public methods only, inherited ones included; parameter types must
        // match exactly, the static flag tells Forge's hook from GeckoLib's instance getter, and
        // the first match wins.
        for (Method m : type.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if ((m.getName().equals("getArmorModel") || m.getName().equals("getGenericArmorModel"))
                    && p.length == 4 && p[0] == class_1309.class && p[1] == class_1799.class
                    && p[2] == class_1304.class && p[3] == class_572.class
                    && Modifier.isStatic(m.getModifiers()) == statics) {
                return m;
            }
        }
        return null;
    }

    private static void failed(class_1738 armor, Throwable e) {
        // add() is false for a class already recorded, so each class logs once; the trailing
        // exception is logged with its stack trace.
        if (FAILED.add(armor.getClass())) {
            LOG.warn("Punchy could not draw the armor model of {} on the first-person arms; "
                    + "its sleeve is left plain", armor.getClass().getName(), e);
        }
    }
}
