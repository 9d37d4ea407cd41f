/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.integration.AbstractComponentBuildOnStage. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.integration;

public abstract class AbstractComponentBuildOnStage {
}
