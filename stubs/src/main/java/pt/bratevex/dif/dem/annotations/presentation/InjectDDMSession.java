/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @InjectDDMSession - marks a field to receive the DDM (dynamic data model) session. */
package pt.bratevex.dif.dem.annotations.presentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface InjectDDMSession {
}
