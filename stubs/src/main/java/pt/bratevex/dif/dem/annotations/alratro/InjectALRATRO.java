/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @InjectALRATRO - marks a field to receive the ALRATRO instance (ISIGESInstance) of the request. */
package pt.bratevex.dif.dem.annotations.alratro;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface InjectALRATRO {
}
