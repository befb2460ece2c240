package punchy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The notice a type of the mod carries. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AllRightsReserved {
    String value();
}
