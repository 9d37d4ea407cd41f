/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @Groups - several groups that an application needs. */
package pt.bratevex.dif.dem.annotations.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Groups {

    Group[] value();

}
