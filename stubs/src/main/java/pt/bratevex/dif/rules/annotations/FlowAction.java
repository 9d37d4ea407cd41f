/* Stand-in for the maker's web framework (pt.bratevex.dif): FlowAction. */
package pt.bratevex.dif.rules.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An action of a flow; when conditionRule names a rule ("group.rule"), it runs only if that rule holds. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FlowAction {

    String name() default "";

    String description() default "";

    String conditionRule() default "";
}
