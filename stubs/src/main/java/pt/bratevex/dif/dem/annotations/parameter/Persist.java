/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @Persist - marks a field whose value is kept between requests in the given scope. */
package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Persist {

    ParameterScope scope() default ParameterScope.SESSION;

}
