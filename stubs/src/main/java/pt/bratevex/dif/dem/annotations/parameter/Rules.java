/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @Rules - several rules of one parameter. */
package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Rules {

    Rule[] value();

}
