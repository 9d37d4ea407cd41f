/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.forms.AbstractInputDefinition. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.forms;

public abstract class AbstractInputDefinition {
}
