/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @DeclareTrustedParameters - names request parameters the stage trusts (not sanitized). */
package pt.bratevex.dif.dem.annotations.stage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DeclareTrustedParameters {

    String[] value();

}
