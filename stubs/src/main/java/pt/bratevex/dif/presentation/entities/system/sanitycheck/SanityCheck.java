/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.sanitycheck.SanityCheck. */
package pt.bratevex.dif.presentation.entities.system.sanitycheck;

public class SanityCheck {
}
