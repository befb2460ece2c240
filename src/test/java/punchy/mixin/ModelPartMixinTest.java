/*
 * Checks that once an explicit matrix is set through TransformablePart, method_22703 uses it in
 * place of the part's own pivot and rotation. The matrix's translation is divided by 16, just as
 * the pivot is.
 */
package punchy.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;
import punchy.client.access.TransformablePart;

class ModelPartMixinTest {
    static Matrix4f moved(class_630 part) {
        class_4587 pose = new class_4587();
        pose.method_46416(0, 1, 0);
        part.method_22703(pose);
        return pose.method_23760().method_23761();
    }

    @Test
    void translateAndRotateEndsAtExplicitMatrix() {
        class_630 part = new class_630(List.of(), Map.of());
        part.method_2851(16, 32, 48);
        part.method_33425(0.3f, 0.2f, 0.1f);
        Matrix4f base = new Matrix4f().translate(0, 1, 0);
        // Without an explicit matrix, pivot (16, 32, 48) becomes translate (1, 2, 3), followed by
        // the ZYX rotation of the three angles.
        assertTrue(moved(part).equals(new Matrix4f(base).translate(1, 2, 3).rotate(new Quaternionf().rotationZYX(0.1f, 0.2f, 0.3f)), 1e-5f));
        ((TransformablePart) (Object) part).punchy$setExplicitTransform(new Matrix4f().translate(8, -16, 4).rotateX(1).scale(2));
        // With the matrix set, its translation (8, -16, 4) is divided by 16 to (0.5, -1, 0.25),
        // while its rotation and scale of 2 are applied as given.
        assertTrue(moved(part).equals(base.translate(0.5f, -1, 0.25f).rotateX(1).scale(2), 1e-5f));
    }
}
