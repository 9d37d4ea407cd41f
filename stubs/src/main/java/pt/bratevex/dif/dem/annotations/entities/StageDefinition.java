/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @StageDefinition - declares a class as a stage (page) of a service; overrideDefault names a stage it replaces. */
package pt.bratevex.dif.dem.annotations.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface StageDefinition {

    String id() default "";

    String name();

    String service();

    String overrideDefault() default "";

}
