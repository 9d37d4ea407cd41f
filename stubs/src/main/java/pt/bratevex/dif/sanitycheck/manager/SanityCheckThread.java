/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.manager.SanityCheckThread. */
package pt.bratevex.dif.sanitycheck.manager;

public class SanityCheckThread {
}
