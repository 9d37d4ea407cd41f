/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): the configuration id a configuration bean is stored under (the class's simple name when absent or blank). */
package pt.bratevex.utils.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.FIELD })
public @interface ConfigID {

    String value() default "";
}
