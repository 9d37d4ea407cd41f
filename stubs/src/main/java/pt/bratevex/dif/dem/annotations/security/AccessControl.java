/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @AccessControl - names the groups that may reach an application, service or stage (none = no control). */
package pt.bratevex.dif.dem.annotations.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AccessControl {

    String[] groups() default {};

    boolean none() default false;

}
