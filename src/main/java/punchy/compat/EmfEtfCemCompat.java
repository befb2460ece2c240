package punchy.compat;

// Entity Model Features swaps in pack models whose parts need not match vanilla's, so proxy
// physics stay off while it is loaded.
public final class EmfEtfCemCompat {
    public enum ProxyPhysicsTarget { CHEST }

    private static final boolean EMF = loaded();

    private EmfEtfCemCompat() {
    }

    public static boolean disableProxyPhysics(ProxyPhysicsTarget target) {
        return EMF;
    }

    private static boolean loaded() {
        try {
            Class.forName("traben.entity_model_features.EMF", false, EmfEtfCemCompat.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
