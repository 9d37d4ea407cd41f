/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @ConstraintsForAttribute - constraints for one attribute of a parameter bean. */
package pt.bratevex.dif.dem.annotations.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ConstraintsForAttribute {

    String attributeID();

    String[] constraints();

}
