/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @RuleForAttribute - a rule for one attribute of a parameter bean. */
package pt.bratevex.dif.dem.annotations.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface RuleForAttribute {

    String attributeID();

    String ruleId();

    String value() default "";

    String[] parameters() default {};

    ParameterRuleAction action() default ParameterRuleAction.DISABLE;

}
