/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution, a style sheet added to a page. */
package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

public class CSSDocumentContribution implements IDocumentContribution {

	private String uniqueID;
	private String cssFileName;
	private boolean override;
	private ScriptletScope scope = ScriptletScope.HEAD;
	private int order = 0;
	private String media;
	private boolean hasThemes;

	/** A style sheet whose file is given afterwards (setCSSFileName); with no id of its own, its file name identifies it. */
	public CSSDocumentContribution() {
	}

	public CSSDocumentContribution(String uniqueID, String cssFileName, boolean override) {
		this.uniqueID = uniqueID;
		this.cssFileName = cssFileName;
		this.override = override;
	}

	public CSSDocumentContribution(String uniqueID, String cssFileName, int order, boolean override) {
		this(uniqueID, cssFileName, override);
		this.order = order;
	}

	public CSSDocumentContribution(String uniqueID, String cssFileName, int order) {
		this(uniqueID, cssFileName, order, false);
	}

	/** A style sheet for the given media (e.g. "print"). */
	public CSSDocumentContribution(String uniqueID, String cssFileName, int order, String media) {
		this(uniqueID, cssFileName, order, false);
		this.media = media;
	}

	public String getMedia() {
		return media;
	}

	/** Whether the style sheet has a version per theme (its file name with "_theme" before ".css"). */
	public boolean isHasThemes() {
		return hasThemes;
	}

	public void setHasThemes(boolean hasThemes) {
		this.hasThemes = hasThemes;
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
		return uniqueID != null ? uniqueID : cssFileName;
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
		return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + cssFileName + "\""
				+ (media != null ? " media=\"" + media + "\"" : "") + " />\n";
	}

	@Override
	public String toString() {
		return getContributionContent();
	}
}
