/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.jaxb.DIFJAXB. */
package pt.bratevex.dif.utils.jaxb;

public class DIFJAXB {
}
