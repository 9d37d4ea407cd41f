/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @CustomParameters - marks a method that gives the stage's extra (dynamic) parameters. */
package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CustomParameters {
}
