/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @Callback - marks a stage that can be called back (returned to) and how. */
package pt.bratevex.dif.dem.annotations.stage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import pt.bratevex.dif.dem.CallbackType;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Callback {

    CallbackType value() default CallbackType.ON;

}
