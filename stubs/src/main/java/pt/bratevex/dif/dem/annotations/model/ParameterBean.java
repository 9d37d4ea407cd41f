/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @ParameterBean - marks a field holding a data bean whose attributes are form parameters. */
package pt.bratevex.dif.dem.annotations.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ParameterBean {

    String[] linkToForm() default {};

    String manageRelations() default "";

    boolean usePrefixedParameters() default true;

    RuleForAttribute[] rules() default {};

    ConstraintsForAttribute[] fieldConstraints() default {};

    String[] additionalRequiredFields() default {};

}
