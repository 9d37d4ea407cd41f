/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.definition.DashBoard. */
package pt.bratevex.dif.dataminer.definition;

public class DashBoard {
}
