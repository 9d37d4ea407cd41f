/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @User - declares a user that an application needs (profile = its group). */
package pt.bratevex.dif.dem.annotations.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface User {

    String userName();

    String password() default "";

    String fullName() default "";

    String profile() default "";

}
