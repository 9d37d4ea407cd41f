/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @Parameter - marks a field as a stage parameter, filled from the request (or session) by the dispatcher. */
package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Parameter {

    String id() default "";

    String[] linkToForm() default {};

    String[] constraints() default {};

    String defaultValue() default "";

    ParameterScope scope() default ParameterScope.REQUEST;

    boolean preventSQLInjection() default false;

    String businessID() default "";

    boolean trusted() default false;

    String regexp() default "";

    boolean includeInLinks() default true;

}
