/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @Feature - declares a feature that can be turned on/off for a group; the field receives whether it is active. */
package pt.bratevex.dif.dem.annotations.features;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Feature {

    String id();

    String name();

    boolean activeByDefault() default true;

    String accessGroup() default "";

}
