/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.entities.wizard.AbstractWizardStage. */
package pt.bratevex.dif.presentation.views.jsp.entities.wizard;

public abstract class AbstractWizardStage {
}
