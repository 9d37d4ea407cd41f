/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.model.ModelEntityAnalyzer. */
package pt.bratevex.dif.presentation.model;

public class ModelEntityAnalyzer {
}
