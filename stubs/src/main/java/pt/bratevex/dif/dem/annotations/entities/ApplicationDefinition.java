/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @ApplicationDefinition - declares a class as an application of a provider. */
package pt.bratevex.dif.dem.annotations.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ApplicationDefinition {

    String id() default "";

    String name();

    String provider();

}
