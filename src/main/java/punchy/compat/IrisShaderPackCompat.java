package punchy.compat;

import java.lang.reflect.Method;

// Asks Iris's public API whether a shader pack is in use.
public final class IrisShaderPackCompat {
    private static Object api;
    private static Method inUse;

    static {
        try {
            Class<?> type = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
            api = type.getMethod("getInstance").invoke(null);
            inUse = type.getMethod("isShaderPackInUse");
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            // Iris is absent
        }
    }

    private IrisShaderPackCompat() {
    }

    /** Asked anew each call, as packs can be toggled; false without Iris */
    public static boolean isShaderPackInUse() {
        try {
            return inUse != null && (Boolean) inUse.invoke(api);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
