/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution, a piece (script, style) that a component adds to the page it is shown in. */
package pt.bratevex.dif.presentation.views.jsp.interfaces;

import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;

public interface IDocumentContribution {

	/** The id of the contribution: contributions with the same id are added to a page once. */
	public String getUniqueID();

	/** Where in the page the contribution goes. */
	public ScriptletScope getScope();

	public void setScope(ScriptletScope scope);

	/** The order of the contribution among those of its scope. */
	public int getOrder();

	public void setOrder(int order);

	/** The HTML that adds the contribution to the page. */
	public String getContributionContent();
}
