// Stand-in for Registry: the ids of registered values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<T, class_2960> ids = new HashMap<>();

    public <V extends T> V register(class_2960 id, V value) { ids.put(value, id); return value; }
    public class_2960 method_10221(T value) { return ids.get(value); }
}
