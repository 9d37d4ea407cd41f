/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @DispatcherMode - says whether the dispatcher checks authentication/authorization for a stage. */
package pt.bratevex.dif.dem.annotations.stage.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DispatcherMode {

    boolean authenticate() default true;

    boolean authorize() default true;

}
