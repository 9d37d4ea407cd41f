/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @ServiceDefinition - declares a class as a service of an application. */
package pt.bratevex.dif.dem.annotations.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ServiceDefinition {

    String id() default "";

    String name();

    String application();

}
