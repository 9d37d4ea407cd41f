/* Stand-in for the maker's web framework (pt.bratevex.dif): Flow. */
package pt.bratevex.dif.rules.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class as a flow (a set of flow actions); its id is "parentGroup.name". */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Flow {

    String name();

    String parentGroup() default "";
}
