// Stand-in for MultiBufferSource.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 type);

    // BufferSource: a builder per render type, kept for reading what was drawn.
    class class_4598 implements class_4597 {
        public final Map<class_1921, class_287> buffers = new LinkedHashMap<>();

        public class_287 getBuffer(class_1921 type) { return buffers.computeIfAbsent(type, t -> new class_287()); }
    }
}
