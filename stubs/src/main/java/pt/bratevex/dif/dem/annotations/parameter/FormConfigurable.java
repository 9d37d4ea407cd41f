/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @FormConfigurable - marks a parameter whose form field can be configured (visibility, mandatory, read only, label). */
package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FormConfigurable {

    boolean visible() default true;

    boolean canEditMandatory() default true;

    boolean canEditReadOnly() default true;

    boolean canEditText() default true;

}
