/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): the list of values ("key=description,...") a bean property may take. */
package pt.bratevex.utils.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.FIELD })
public @interface ConfigLOVValues {

    String value();
}
