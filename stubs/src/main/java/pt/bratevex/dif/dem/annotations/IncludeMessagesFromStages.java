/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @IncludeMessagesFromStages - makes a stage use the messages of the named stages as well as its own. */
package pt.bratevex.dif.dem.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IncludeMessagesFromStages {

    String[] value();

}
