/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.ObjectFormatter. */
package pt.bratevex.dif.utils;

public class ObjectFormatter {
}
