// Stand-in for Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1937 level;
    private final UUID uuid = UUID.randomUUID();
    private class_243 position = new class_243(0, 0, 0), deltaMovement = position;
    private boolean onGround, swimming;
    private float yRot;
    public float field_6017;
    public boolean inWater;

    /**
     * The type argument is dropped here, whereas the game's entity keeps it.
     */
    protected class_1297(class_1299<?> type, class_1937 level) { this.level = level; }
    public void method_5773() {}
    public class_1937 method_37908() { return level; }
    public UUID method_5667() { return uuid; }
    public class_243 method_19538() { return position; }
    public double method_23318() { return position.field_1351; }
    public void method_5814(double x, double y, double z) { position = new class_243(x, y, z); }
    public class_243 method_18798() { return deltaMovement; }
    public void method_18800(double x, double y, double z) { deltaMovement = new class_243(x, y, z); }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5740() { return false; }
    public boolean method_5799() { return inWater; }
    public boolean method_5681() { return swimming; }
    public void method_5796(boolean swimming) { this.swimming = swimming; }
    public float method_36454() { return yRot; }
    public void method_36456(float yRot) { this.yRot = yRot; }
}
