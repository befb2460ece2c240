/*
 * Draws a minecart item held in a hand by rendering a real minecart entity through the entity
 * render dispatcher, scaled down, turned half a turn and shifted by the in-hand fall physics.
 * tryRender is the entry point and yields first to PackItemModels. The rendering path then
 * resolves a per-hand cached entity, publishes vy, TNT offset and type on MinecartInHandContext
 * between push and pop, and draws. Chest minecarts also get a chest block entity drawn inside the
 * same transform, its lid driven by InHandLidPhysics with per-hand state. Every false return
 * happens before anything is drawn.
 */
package punchy.client.render;

import java.util.EnumMap;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_1799;
import net.minecraft.class_1808;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_824;
import net.minecraft.class_827;
import net.minecraft.class_898;

import punchy.client.bedrockitems.PackItemModels;
import punchy.compat.EmfEtfCemCompat;
import punchy.mixin.client.accessor.MinecartItemAccessor;

public final class MinecartInHandRenderer {
    /**
     * One cached entity per hand, so each hand reuses its own instance across frames instead of
     * building one every frame.
     */
    private static final EnumMap<class_1268, MinecartCache> CACHE = new EnumMap<>(class_1268.class);
    /**
     * Per-hand lid state, passed together with the hand to InHandLidPhysics.updateLid.
     */
    private static final EnumMap<class_1268, Float> CHEST_LID_OPEN = new EnumMap<>(class_1268.class);
    private static final EnumMap<class_1268, Long> CHEST_LID_LAST_UPDATE = new EnumMap<>(class_1268.class);
    private static final float SCALE = 0.65f;
    /**
     * Pi, used as radians with rotation(), giving a half turn.
     */
    private static final float ROT_Y = (float) Math.PI;

    private MinecartInHandRenderer() {
    }

    /**
     * True only for a non-empty stack whose item is a class_1808 registered under the minecraft
     * namespace; an item from another namespace fails the check.
     */
    public static boolean isMinecartStack(class_1799 stack) {
        if (stack == null || stack.method_7960())
            return false;
        if (!(stack.method_7909() instanceof class_1808))
            return false;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id != null && "minecraft".equals(id.method_12836());
    }

    public static boolean renderMinecart(class_1799 stack, class_1268 hand, class_4587 matrices,
            class_4597 buffer, int light) {
        if (!(stack.method_7909() instanceof class_1808 minecartItem))
            return false;
        class_2960 id = class_7923.field_41178.method_10221(minecartItem);
        if (id == null || !"minecraft".equals(id.method_12836()))
            return false;

        class_310 client = class_310.method_1551();
        if (client == null || client.field_1687 == null)
            return false;

        class_1688.class_1689 type = ((MinecartItemAccessor) minecartItem).punchy$getType();

        MinecartCache cache = CACHE.computeIfAbsent(hand, h -> new MinecartCache());
        class_1688 minecart = cache.resolve(minecartItem, stack, client);
        if (minecart == null)
            return false;

        // Defaults to 0 when there is no local player; otherwise the same value is set on the
        // entity and published to the context.
        double vy = 0.0;
        if (client.field_1724 != null) {
            vy = client.field_1724.method_18798().field_1351;
            minecart.method_18800(0.0, vy, 0.0);
        }

        class_898 dispatcher = client.method_1561();
        if (dispatcher == null)
            return false;

        float partialTicks = client.method_1488(); 

        // Scaled to 30 percent. TNT minecarts scale it by 1.7 and add 1/16, so an update result of
        // 0.5 gives fallOffset 0.15 and tntOffset 0.255 + 0.0625 = 0.3175, while a zero result
        // still leaves TNT at 0.0625.
        float fallOffset = InHandFallPhysics.update(client.field_1724, hand) * 0.3f;
        float tntOffset = isTntMinecart(minecartItem)
            ? fallOffset * 1.7f + (1.0f / 16.0f)
            : 0.0f;

        // Context values are set only after push, and pop sits in finally so the context is
        // unwound even if drawing throws.
        MinecartInHandContext.push();
        try {
            MinecartInHandContext.setVy(vy);
            MinecartInHandContext.setTntOffset(tntOffset);
            MinecartInHandContext.setType(type);

            matrices.method_22903();

            // The translation comes before the scale, so the offset is in unscaled units.
            if (fallOffset != 0.0f)
                matrices.method_46416(0.0f, fallOffset, 0.0f);

            matrices.method_22905(SCALE, SCALE, SCALE);

            matrices.method_22907(class_7833.field_40716.rotation(ROT_Y));

            dispatcher.method_3954(minecart, 0.0, 0.0, 0.0, minecart.method_36454(), partialTicks, matrices,
                    buffer, light);

            // Drawn while the scale and rotation are still on the stack, so the chest profile's
            // offsets are relative to the minecart.
            if (type == class_1688.class_1689.field_7678) {
                renderChestInMinecart(hand, matrices, buffer, client, light);
            }

            matrices.method_22909();
        } finally {
            MinecartInHandContext.pop();
        }

        return true;
    }

    /**
     * Returns null when there is no world or no entity type; the cache then holds nothing and the
     * next frame tries again.
     */
    private static class_1688 createMinecart(class_1808 minecartItem, class_310 client) {
        if (minecartItem == null || client == null || client.field_1687 == null)
            return null;
        class_1688.class_1689 type = ((MinecartItemAccessor) minecartItem).punchy$getType();
        class_1299<? extends class_1688> entityType = resolveEntityType(type);
        if (entityType == null)
            return null;
        class_1688 minecart = entityType.method_5883(client.field_1687);
        if (minecart != null) {
            minecart.method_5814(0.0, 0.0, 0.0);
            minecart.method_36456(180.0f);
        }
        return minecart;
    }

    private static boolean isTntMinecart(class_1808 minecartItem) {
        if (minecartItem == null)
            return false;
        return ((MinecartItemAccessor) minecartItem).punchy$getType() == class_1688.class_1689.field_7675;
    }

    private static class_1299<? extends class_1688> resolveEntityType(class_1688.class_1689 type) {
        // A null type falls back to field_6096, the same entity type as the field_7674 case.
        if (type == null)
            return class_1299.field_6096;
        return switch (type) {
            case field_7677 -> class_1299.field_6058;
            case field_7678 -> class_1299.field_6126;
            case field_7679 -> class_1299.field_6080;
            case field_7675 -> class_1299.field_6053;
            case field_7680 -> class_1299.field_6142;
            case field_7681 -> class_1299.field_6136;
            case field_7674 -> class_1299.field_6096;
        };
    }

    private static void renderChestInMinecart(class_1268 hand, class_4587 matrices, class_4597 buffer,
            class_310 client, int light) {
        if (client == null || client.field_1687 == null)
            return;
        class_824 dispatcher = client.method_31975();
        if (dispatcher == null)
            return;

        // A fresh chest block entity is built on every call, with only its lid value set here. It
        // is drawn after the profile's offset, then the rotX, rotY and rotZ rotations in that
        // order, then the scale.
        class_2680 state = class_2246.field_10034.method_9564();
        PunchyChestBlockEntity chest = new PunchyChestBlockEntity(class_2338.field_10980, state);
        chest.method_31662(client.field_1687);
        class_827<PunchyChestBlockEntity> renderer = dispatcher.method_3550(chest);
        if (renderer == null)
            return;

        ChestProxyTuning.Profile profile = ChestProxyTuning.get(ChestProxyTuning.Kind.MINECART);
        if (profile == null)
            return;

        boolean disablePhysics = EmfEtfCemCompat.disableProxyPhysics(
            EmfEtfCemCompat.ProxyPhysicsTarget.CHEST);
        float open;
        // With proxy physics disabled, the lid stays shut instead of following the fall target.
        if (disablePhysics) {
            open = 0.0f;
        } else {
            float target = InHandLidPhysics.computeFallTarget(client.field_1724);
            open = InHandLidPhysics.updateLid(CHEST_LID_OPEN, CHEST_LID_LAST_UPDATE, hand, target);
        }
        chest.punchy$setOpen(open);

        matrices.method_22903();
        matrices.method_46416(profile.offX, profile.offY, profile.offZ);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(profile.rotX));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(profile.rotY));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(profile.rotZ));
        matrices.method_22905(profile.scale, profile.scale, profile.scale);
        // Passing 0 as partial ticks has no effect, because the overridden lid method ignores that
        // argument.
        renderer.method_3569(chest, 0.0f, matrices, buffer, light, class_4608.field_21444);
        matrices.method_22909();
    }

    public static boolean tryRender(class_1799 stack, class_1268 hand, class_4587 poseStack,
            class_4597 buffer, int light) {
        // When a pack model claims this stack, the method returns false without drawing anything
        // here.
        if (PackItemModels.claims(stack, hand))
            return false;
        return renderMinecart(stack, hand, poseStack, buffer, light);
    }

    private static final class MinecartCache {
        private class_1799 lastStack;
        private class_1688 minecart;

        class_1688 resolve(class_1808 minecartItem, class_1799 stack, class_310 client) {
            // The entity is rebuilt only when nothing is cached or the held item differs by
            // identity; another stack of the same item reuses the existing entity.
            if (minecart == null || lastStack == null || lastStack.method_7909() != stack.method_7909()) {
                lastStack = stack;
                minecart = createMinecart(minecartItem, client);
            }
            return minecart;
        }
    }

    private static final class PunchyChestBlockEntity extends class_2595 {
        private float punchy$open;

        private PunchyChestBlockEntity(class_2338 pos, class_2680 state) {
            super(pos, state);
        }

        private void punchy$setOpen(float open) {
            this.punchy$open = open;
        }

        /**
         * Returns the stored lid value whatever partialTicks is, so the chest renderer sees
         * exactly the openness computed in renderChestInMinecart.
         */
        @Override
        public float method_11274(float partialTicks) {
            return punchy$open;
        }
    }
}
