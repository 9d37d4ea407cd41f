/* Stand-in for the maker's inspection library (pt.bratevex.utils.inspection): names a method parameter (or field), so
 * that it can be found by name at run time. */
package pt.bratevex.utils.inspection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface Named {

    /** The name. */
    String value();
}
