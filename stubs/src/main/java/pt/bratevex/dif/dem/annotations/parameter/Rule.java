/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @Rule - a rule of a parameter: which parameters it acts on for which values. */
package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Rule {

    String ruleId();

    String[] parameters() default {};

    String[] value() default {};

    ParameterRuleAction action() default ParameterRuleAction.DISABLE;

    String first() default "";

    String last() default "";

}
