/*
 * Reads config/punchy.json on the first query and caches the result, so later edits to the file
 * are not seen. PunchyTuningConfig shares the read helper. itemId gives both classes the same
 * registry-id string to match their list entries against.
 */
package punchy.config;

import com.google.gson.Gson;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_7923;

/** config/punchy.json, read once; defaults when it is absent. */
public final class PunchyConfig {
    private static Data data;

    private static final class Data {
        /**
         * Entries must equal the whole id string, such as minecraft:stick.
         */
        List<String> itemBlacklist = List.of();
        boolean renderArmorArmsFP = true;
    }

    private PunchyConfig() {
    }

    public static boolean isItemBlacklisted(class_1799 stack) {
        return get().itemBlacklist.contains(itemId(stack));
    }

    public static boolean renderArmorArmsFP() {
        return get().renderArmorArmsFP;
    }

    private static Data get() {
        if (data == null) {
            data = read("punchy.json", Data.class, new Data());
        }
        return data;
    }

    /** The stack's registered item id, "namespace:path". */
    static String itemId(class_1799 stack) {
        return String.valueOf(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    /** Reads config/&lt;file&gt; into {@code type}; keys it lacks keep their defaults, no file gives {@code defaults}. */
    static <T> T read(String file, Class<T> type, T defaults) {
        Path path = Path.of("config", file);
        if (!Files.exists(path)) {
            return defaults;
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            T value = new Gson().fromJson(reader, type);
            // Gson returns null for an empty file, which falls back to defaults, as does any parse
            // or I/O exception below.
            return value == null ? defaults : value;
        } catch (Exception e) {
            return defaults;
        }
    }
}
