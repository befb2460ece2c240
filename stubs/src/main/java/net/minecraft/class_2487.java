// Stand-in for CompoundTag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public void method_10569(String key, int value) { values.put(key, value); }
    /**
     * Only an Integer value counts; the real getInt reads any numeric tag.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void method_10582(String key, String value) { values.put(key, value); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean equals(Object other) { return other instanceof class_2487 tag && values.equals(tag.values); }
    public int hashCode() { return values.hashCode(); }
}
