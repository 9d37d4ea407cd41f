/* Stand-in for the maker's web framework (pt.bratevex.dif): RuleEvaluation. */
package pt.bratevex.dif.rules.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A rule that evaluates to true or false; when conditionRule names a rule ("group.rule"), that rule must hold first. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RuleEvaluation {

    String name() default "";

    String description() default "";

    String conditionRule() default "";
}
