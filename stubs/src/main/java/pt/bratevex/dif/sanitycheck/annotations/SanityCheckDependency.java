/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.annotations.SanityCheckDependency, the IDs
 * (comma separated) of the suites a suite depends on. */
package pt.bratevex.dif.sanitycheck.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SanityCheckDependency {

    String value();
}
