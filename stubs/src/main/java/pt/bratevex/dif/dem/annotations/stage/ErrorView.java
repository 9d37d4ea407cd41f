/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @ErrorView - a view shown when the stage throws one of the named exceptions. */
package pt.bratevex.dif.dem.annotations.stage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ErrorView {

    String target();

    String[] exceptions() default {};

}
