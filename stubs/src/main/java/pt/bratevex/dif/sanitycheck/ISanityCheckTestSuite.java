/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite. */
package pt.bratevex.dif.sanitycheck;

public interface ISanityCheckTestSuite {
}
