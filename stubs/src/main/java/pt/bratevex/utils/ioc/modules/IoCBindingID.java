/* Stand-in for the maker's IoC library (pt.bratevex.utils.ioc): the binding id of an implementation bound without withId. */
package pt.bratevex.utils.ioc.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IoCBindingID {

    String value();
}
