/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @OnSubmit - marks a method handling the submit of the named form. */
package pt.bratevex.dif.dem.annotations.presentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnSubmit {

    String value();

}
