package punchy.client.render;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_630;

import punchy.api.PunchyApi;
import punchy.client.api.ArmLooks;
import punchy.client.api.Hooks;
import punchy.compat.IrisShaderPackCompat;

// First-person arm looks: recolours and optionally full-brights the skin a look wears, and draws a
// look's overlay layers over the arm.
public final class ArmLayers implements class_4597 {
    /**
     * Packed light with block and sky both at 240: 240 | 240 << 16 = 15728880, the value a
     * full-bright layer draws with.
     */
    private static final int FULL_LIGHT = 15728880;

    /**
     * Maps each id string to its parsed id, or to BAD when parsing failed; the sentinel is needed
     * because get() also returns null for ids not yet seen.
     */
    private static final Map<String, Object> IDS = new HashMap<String, Object>();
    private static final Object BAD = new Object();

    private final class_4597 buffer;
    private final class_1921 skin;
    private final boolean bright;
    private final int tint;

    private ArmLayers(class_4597 buffer, class_1921 skin, boolean bright, int tint) {
        this.buffer = buffer;
        this.skin = skin;
        this.bright = bright;
        this.tint = tint;
    }

    /** Parses an id once and caches the result, including ids that fail to parse */
    private static class_2960 id(String id) {
        Object value = IDS.get(id);
        if (value == null) {
            // Once more than 256 ids are held the whole cache is dropped, so every id is parsed
            // again on its next use.
            if (IDS.size() > 256) {
                // Keeps the cache from growing without bound
                IDS.clear();
            }
            class_2960 parsed = class_2960.method_12829(id);
            value = parsed == null ? BAD : parsed;
            IDS.put(id, value);
        }
        return value == BAD ? null : (class_2960) value;
    }

    /** The texture an arm part actually wears: the look's own when it has a valid one, else {@code skin}. */
    public static class_2960 skinOf(PunchyApi.ArmTexture look, class_2960 skin) {
        if (look == null || look.texture() == null) {
            return skin;
        }
        class_2960 own = id(look.texture());
        return own == null ? skin : own;
    }

    /**
     * Wraps a buffer source so a look's tint and full-bright setting land on the arm skin it draws,
     * nowhere else. Returns the source untouched when there is nothing to change (no look, or a look
     * with no override).
     *
     * @param skin the texture {@link #skinOf} read from this look
     */
    public static class_4597 wrap(class_4597 buffer, class_2960 skin, PunchyApi.ArmTexture look) {
        // An opaque white tint with no full-bright changes nothing, so the caller gets back the
        // same buffer object.
        if (look == null || (!look.fullBright() && look.tint() == 0xFFFFFFFF)) {
            return buffer;
        }
        // A texture id that does not parse leaves the buffer unwrapped.
        if (look.texture() != null && id(look.texture()) == null) {
            return buffer;
        }
        // getBuffer matches requests against this render type with equals, so only draws asking
        // for the same type for the same skin texture are recoloured.
        return new ArmLayers(buffer, class_1921.method_23580(skin), look.fullBright(), look.tint());
    }

    @Override
    public class_4588 getBuffer(class_1921 type) {
        class_4588 consumer = buffer.getBuffer(type);
        if (!type.equals(skin)) {
            return consumer;
        }
        // Only the skin render type is decorated
        return new Consumer(consumer);
    }

    /**
     * Recolours the wrapped skin consumer and, when bright, forces full light; everything else is
     * passed through unchanged.
     */
    private final class Consumer implements class_4588 {
        private final class_4588 delegate;

        Consumer(class_4588 delegate) {
            this.delegate = delegate;
        }

        @Override
        public class_4588 method_22912(double x, double y, double z) {
            this.delegate.method_22912(x, y, z);
            return this;
        }

        @Override
        public class_4588 method_1336(int r, int g, int b, int a) {
            this.delegate.method_1336(tinted(r, 16), tinted(g, 8), tinted(b, 0), tintedAlpha(a));
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            this.delegate.method_22913(u, v);
            return this;
        }

        @Override
        public class_4588 method_22917(int u, int v) {
            this.delegate.method_22917(u, v);
            return this;
        }

        @Override
        public class_4588 method_22921(int u, int v) {
            // 240, 240 is full block and sky light, the unpacked form of FULL_LIGHT; the light the
            // vertex came with is dropped.
            if (bright) {
                this.delegate.method_22921(240, 240);
            } else {
                this.delegate.method_22921(u, v);
            }
            return this;
        }

        @Override
        public class_4588 method_22914(float x, float y, float z) {
            this.delegate.method_22914(x, y, z);
            return this;
        }

        @Override
        public void method_1344() {
            this.delegate.method_1344();
        }

        @Override
        public void method_22901(int r, int g, int b, int a) {
            // The bulk colour call is tinted the same way, so both colour paths agree.
            this.delegate.method_22901(
                    tinted(r, 16),
                    tinted(g, 8),
                    tinted(b, 0),
                    tintedAlpha(a)
            );
        }

        @Override
        public void method_35666() {
            this.delegate.method_35666();
        }
    }

    /** 0xAARRGGBB spread over one channel, +127 rounds it to nearest so white maps every channel back exactly */
    private int tinted(int channel, int shift) {
        // Example: channel 200 with tint channel 0x80 gives (200 * 128 + 127) / 255 = 100. The
        // mask keeps just the one channel even when the sign bit is set.
        return this.tint == 0xFFFFFFFF ? channel : (channel * (this.tint >> shift & 0xFF) + 127) / 255;
    }

    private int tintedAlpha(int alpha) {
        // Unsigned shift, else tint alpha 0xFF would come out as -1. Tint alpha 0x80 turns vertex
        // alpha 255 into (255 * 128 + 127) / 255 = 128.
        return this.tint == 0xFFFFFFFF ? alpha : (alpha * (this.tint >>> 24) + 127) / 255;
    }

    /** The sleeve part to draw; returned as-is. */
    public static class_630 sleeveForDraw(class_630 arm) {
        return arm;
    }

    /**
     * Draws the look's overlay layers over the arm that was just drawn. Nothing when the set
     * declared none. Every layer is the same mesh as {@code arm}; only the texture, the colour and
     * the light change.
     *
     * @param light the pass's light; a fullBright layer uses full light instead
     */
    public static void draw(PunchyApi.ArmOverlays layers, class_630 arm, class_4587 pose, class_4597 buffer, int light) {
        if (layers == null) {
            return;
        }
        for (int i = 0, n = layers.size(); i < n; ++i) {
            class_2960 texture = id(layers.texture(i));
            if (texture == null) {
                // Unparseable texture id: skip this layer
                continue;
            }
            int frameLight = layers.fullBright(i) ? FULL_LIGHT : light;
            class_4588 consumer = buffer.getBuffer(class_1921.method_23580(texture));
            // Pushed per layer so the shrink does not carry over: layer 0 draws at scale 0.9995,
            // layer 1 at 0.999, and so on.
            pose.method_22903();
            // Each layer is scaled slightly differently so stacked layers never Z-fight
            pose.method_23760().method_23761().scaleLocal(1.0F - 0.0005F * (i + 1));
            render(arm, pose, consumer, frameLight, layers.color(i));
            // The sleeve gets the same layer when it is visible
            class_630 sleeve = (class_630) ArmLooks.sleevePart();
            if (sleeve != null && sleeve.field_3665) {
                render(sleeve, pose, consumer, frameLight, layers.color(i));
            }
            pose.method_22909();
        }
    }

    private static void render(class_630 arm, class_4587 pose, class_4588 consumer, int light, int tint) {
        // The tint is 0xAARRGGBB and each byte maps to 0..1, so 0xFFFFFFFF draws the texture
        // unchanged; alpha uses an unsigned shift to stay positive.
        arm.method_22699(pose, consumer, light, class_4608.field_21444, (tint >> 16 & 0xFF) / 255.0F,
                (tint >> 8 & 0xFF) / 255.0F, (tint & 0xFF) / 255.0F, (tint >>> 24) / 255.0F);
    }

    /**
     * Scales the flames drawn around the hand uniformly about a pivot nudged up by 0.24 and
     * forward by 0.04.
     */
    public static void scaleFlames(class_4587 pose, float scale) {
        pose.method_46416(0.0F, 0.24F, -0.04F);
        pose.method_22905(scale, scale, scale);
        // The move back runs in the scaled space, which makes the pivot the fixed point: with
        // scale 0.5 the origin ends at (0, 0.12, -0.02).
        pose.method_46416(0.0F, -0.24F, 0.04F);
    }

    /** Hands the current projection matrix to {@link Hooks#handProjection} when no shader pack is in use. */
    public static void captureHandProjection() {
        if (!IrisShaderPackCompat.isShaderPackInUse()) {
            Hooks.handProjection(RenderSystem.getProjectionMatrix());
        }
    }

    /** Writes the camera position into {@code out} = {x, y, z}; false when there is none. */
    public static boolean camera(double[] out) {
        class_310 minecraft = class_310.method_1551();
        // Before the game renderer exists there is no camera. out is left untouched whenever false
        // is returned, and needs at least three slots.
        if (minecraft.field_1773 == null) {
            return false;
        }
        class_243 at = minecraft.field_1773.method_19418().method_19326();
        if (at == null) {
            return false;
        }
        out[0] = at.field_1352;
        out[1] = at.field_1351;
        out[2] = at.field_1350;
        return true;
    }
}
