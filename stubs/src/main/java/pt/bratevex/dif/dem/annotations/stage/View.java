/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @View - the view (JSP) of a stage; on a ViewObject field, another view it can give. */
package pt.bratevex.dif.dem.annotations.stage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface View {

    String[] target();

    boolean defaultView() default false;

}
