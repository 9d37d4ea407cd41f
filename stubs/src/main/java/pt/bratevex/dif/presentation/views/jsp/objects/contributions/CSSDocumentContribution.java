/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution, a style sheet added to a page. */
package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

public class CSSDocumentContribution implements IDocumentContribution {

	private String uniqueID;
	private String cssFileName;
	private boolean override;
	private ScriptletScope scope = ScriptletScope.HEAD;
	private int order = 0;

	public CSSDocumentContribution(String uniqueID, String cssFileName, boolean override) {
		this.uniqueID = uniqueID;
		this.cssFileName = cssFileName;
		this.override = override;
	}

	public CSSDocumentContribution(String uniqueID, String cssFileName, int order, boolean override) {
		this(uniqueID, cssFileName, override);
		this.order = order;
	}

	public String getCSSFileName() {
		return cssFileName;
	}

	public void setCSSFileName(String cssFileName) {
		this.cssFileName = cssFileName;
	}

	/** Whether the style sheet overrides those of the framework (it is added after them). */
	public boolean isOverride() {
		return override;
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public ScriptletScope getScope() {
		return scope;
	}

	public void setScope(ScriptletScope scope) {
		this.scope = scope;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getContributionContent() {
		return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + cssFileName + "\" />\n";
	}

	@Override
	public String toString() {
		return getContributionContent();
	}
}
