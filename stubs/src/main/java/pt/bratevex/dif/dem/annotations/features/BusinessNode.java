/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @BusinessNode - places a stage in the business tree (path of nodes split by "/"). */
package pt.bratevex.dif.dem.annotations.features;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface BusinessNode {

    String name();

    String description() default "";

}
