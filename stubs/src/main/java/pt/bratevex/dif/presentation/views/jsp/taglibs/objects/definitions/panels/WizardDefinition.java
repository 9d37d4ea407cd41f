/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WizardDefinition. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels;

public class WizardDefinition {
}
