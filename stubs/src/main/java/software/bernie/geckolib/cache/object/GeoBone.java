// Stand-in for GeckoLib's GeoBone: only what punchy and the stand-in GeoArmorRenderer use.
package software.bernie.geckolib.cache.object;

import net.minecraft.class_630;

public class GeoBone {
    public final class_630 part;
    private boolean hidden;

    public GeoBone(class_630 part) {
        this.part = part;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }
}
