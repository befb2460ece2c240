package punchy.client.animation;

import java.util.Map;

import net.minecraft.class_630;

import org.joml.Matrix4f;

import punchy.client.access.TransformablePart;
import punchy.client.animation.data.AnimationClip;

/** Plays one clip at a time, counted in game ticks, and poses model parts by its bones. */
public final class AnimationHandler {
    private AnimationClip clip;
    private int ticks;

    public void play(AnimationClip clip) {
        this.clip = clip;
        this.ticks = 0;
    }

    public void stop() {
        this.clip = null;
    }

    /** One game tick on; a clip that does not loop ends once its length has passed. */
    public void tick() {
        if (clip == null) {
            return;
        }
        ticks++;
        if (!clip.isLoop() && ticks / 20.0f >= clip.getLength()) {
            clip = null;
        }
    }

    public AnimationClip getCurrentClip() {
        return clip;
    }

    public boolean isPlaying() {
        return clip != null;
    }

    /** Seconds into the clip at the last tick. */
    public float getCurrentTime() {
        return time(0.0f);
    }

    private float time(float partialTicks) {
        float time = (ticks + partialTicks) / 20.0f;
        return clip.isLoop() && clip.getLength() > 0.0f ? time % clip.getLength() : Math.min(time, clip.getLength());
    }

    public void applyTransformations(Map<String, class_630> parts, float partialTicks) {
        applyTransformations(parts, partialTicks, true);
    }

    /**
     * Gives each part the clip animates an explicit matrix: its own pose offset by the bone's
     * position (pixels) and rotation (degrees) now. Parts the clip leaves alone, or all of them
     * when idle, are cleared only when {@code clearWhenIdle}.
     */
    public void applyTransformations(Map<String, class_630> parts, float partialTicks, boolean clearWhenIdle) {
        float time = clip == null ? 0.0f : time(partialTicks);
        for (Map.Entry<String, class_630> entry : parts.entrySet()) {
            class_630 part = entry.getValue();
            float[] rotation = clip == null ? null : clip.sample(entry.getKey(), "rotation", time);
            float[] position = clip == null ? null : clip.sample(entry.getKey(), "position", time);
            if (rotation == null && position == null) {
                if (clearWhenIdle) {
                    ((TransformablePart) part).punchy$setExplicitTransform(null);
                }
                continue;
            }
            float[] r = rotation == null ? new float[3] : rotation;
            float[] p = position == null ? new float[3] : position;
            Matrix4f matrix = new Matrix4f()
                    .translate(part.field_3657 + p[0], part.field_3656 + p[1], part.field_3655 + p[2])
                    .rotateZ(part.field_3674 + (float) Math.toRadians(r[2]))
                    .rotateY(part.field_3675 + (float) Math.toRadians(r[1]))
                    .rotateX(part.field_3654 + (float) Math.toRadians(r[0]))
                    .scale(part.field_37938, part.field_37939, part.field_37940);
            ((TransformablePart) part).punchy$setExplicitTransform(matrix);
        }
    }
}
