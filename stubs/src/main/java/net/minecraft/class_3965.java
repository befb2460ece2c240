// Stand-in for BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 direction;
    private final class_2338 pos;
    private boolean miss;

    public class_3965(class_243 location, class_2350 direction, class_2338 pos) { super(location); this.direction = direction; this.pos = pos; }

    public static class_3965 method_17778(class_243 location, class_2350 direction, class_2338 pos) {
        class_3965 hit = new class_3965(location, direction, pos);
        hit.miss = true;
        return hit;
    }

    public class_2338 method_17777() { return pos; }
    public class_2350 method_17780() { return direction; }
    public class_240 method_17783() { return miss ? class_240.field_1333 : class_240.field_1332; }
}
