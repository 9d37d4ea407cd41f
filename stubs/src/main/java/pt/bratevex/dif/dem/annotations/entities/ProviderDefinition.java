/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @ProviderDefinition - declares a class as a provider (maker) of applications. */
package pt.bratevex.dif.dem.annotations.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ProviderDefinition {

    String id();

    String name();

}
