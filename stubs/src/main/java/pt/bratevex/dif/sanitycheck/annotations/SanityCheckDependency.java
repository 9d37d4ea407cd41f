/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.annotations.SanityCheckDependency. */
package pt.bratevex.dif.sanitycheck.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SanityCheckDependency {
}
