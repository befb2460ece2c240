// Stand-in for Axis.
package net.minecraft;

import org.joml.Quaternionf;

public interface class_7833 {
    class_7833 field_40714 = angle -> new Quaternionf().rotationX(angle), field_40716 = angle -> new Quaternionf().rotationY(angle),
            field_40718 = angle -> new Quaternionf().rotationZ(angle);

    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
