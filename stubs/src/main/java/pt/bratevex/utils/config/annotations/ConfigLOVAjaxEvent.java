/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): the AJAX event ("stage:event") that supplies the values a bean property may take. */
package pt.bratevex.utils.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.FIELD })
public @interface ConfigLOVAjaxEvent {

    String value();
}
