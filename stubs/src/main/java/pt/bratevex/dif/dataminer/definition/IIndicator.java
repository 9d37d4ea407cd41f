/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.definition.IIndicator. */
package pt.bratevex.dif.dataminer.definition;

public interface IIndicator {
}
