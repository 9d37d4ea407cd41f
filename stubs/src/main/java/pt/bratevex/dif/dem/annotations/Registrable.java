/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @Registrable - marks an application (or provider) as subject to the licence registration. */
package pt.bratevex.dif.dem.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Registrable {

    String defaultRegisterName() default "";

}
