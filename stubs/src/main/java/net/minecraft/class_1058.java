// Stand-in for TextureAtlasSprite.
package net.minecraft;

import java.lang.reflect.Proxy;

public class class_1058 {
    private final float u0, v0, size;

    /**
     * Sprites here are squares given by one corner and one size, while real sprites keep separate
     * u and v bounds.
     */
    class_1058(float u0, float v0, float size) { this.u0 = u0; this.v0 = v0; this.size = size; }
    public class_4588 method_24108(class_4588 consumer) { return tee(this, consumer); }

    // Passes each call to every target; with a sprite, uvs move into its area.
    static class_4588 tee(class_1058 sprite, class_4588... targets) {
        return (class_4588) Proxy.newProxyInstance(class_4588.class.getClassLoader(), new Class<?>[] {class_4588.class}, (self, method, args) -> {
            if (method.getDeclaringClass() != class_4588.class) return method.invoke(targets[0], args);
            if (sprite != null && method.getName().equals("method_22913")) {
                args = new Object[] {sprite.u0 + (float) args[0] * sprite.size, sprite.v0 + (float) args[1] * sprite.size};
            }
            for (class_4588 target : targets) method.invoke(target, args);
            return method.getReturnType() == void.class ? null : self;
        });
    }
}
