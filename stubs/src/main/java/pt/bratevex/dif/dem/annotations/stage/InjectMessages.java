/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @InjectMessages - marks a field (Map<String, String>) to receive the stage's messages in the request language. */
package pt.bratevex.dif.dem.annotations.stage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface InjectMessages {
}
