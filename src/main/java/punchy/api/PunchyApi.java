package punchy.api;

import java.util.List;

// Values other mods hand in for the first-person arms: a look (texture id, full-bright, 0xAARRGGBB
// tint) and overlay layers drawn over the arm in order.
public final class PunchyApi {
    private PunchyApi() {
    }

    public record ArmTexture(String texture, boolean fullBright, int tint) {
    }

    public record ArmOverlays(List<ArmTexture> layers) {
        public int size() {
            return layers.size();
        }

        public String texture(int i) {
            return layers.get(i).texture();
        }

        public boolean fullBright(int i) {
            return layers.get(i).fullBright();
        }

        public int color(int i) {
            return layers.get(i).tint();
        }
    }
}
