/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @OnAJAX - marks a method answering the AJAX calls of the named component. */
package pt.bratevex.dif.dem.annotations.presentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnAJAX {

    String value();

}
