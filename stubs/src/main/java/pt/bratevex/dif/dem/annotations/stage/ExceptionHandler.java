/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @ExceptionHandler - marks a stage that handles the named exceptions. */
package pt.bratevex.dif.dem.annotations.stage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ExceptionHandler {

    String[] exceptions();

}
