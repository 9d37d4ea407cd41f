/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.stages.AbstractErrorHandler. */
package pt.bratevex.dif.presentation.stages;

public abstract class AbstractErrorHandler {
}
