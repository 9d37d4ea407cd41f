/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @CustomTemplate - names the custom (editable) template that a method fills. */
package pt.bratevex.dif.dem.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CustomTemplate {

    String value();

}
