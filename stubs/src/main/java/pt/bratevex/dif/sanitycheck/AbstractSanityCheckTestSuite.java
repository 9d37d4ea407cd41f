/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite. */
package pt.bratevex.dif.sanitycheck;

public class AbstractSanityCheckTestSuite {
}
