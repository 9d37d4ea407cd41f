/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution, a script file or script snippets added to a page. */
package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;

public class JavaScriptDocumentContribution implements IDocumentContribution {

	private String uniqueID;
	private String javaScriptFileName;
	private StringBuffer snippets = new StringBuffer();
	private ScriptletScope scope = ScriptletScope.HEAD;
	private int order = 0;

	public JavaScriptDocumentContribution() {
		this(null);
	}

	public JavaScriptDocumentContribution(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	public JavaScriptDocumentContribution(String uniqueID, String javaScriptFileName) {
		this.uniqueID = uniqueID;
		this.javaScriptFileName = javaScriptFileName;
	}

	public JavaScriptDocumentContribution addJavaScriptSnippet(String snippet) {
		snippets.append(snippet);
		return this;
	}

	public String getJavaScriptSnippets() {
		return snippets.toString();
	}

	public String getJavaScriptFileName() {
		return javaScriptFileName;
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
		StringBuffer html = new StringBuffer();
		if (javaScriptFileName != null)
			html.append("<script type=\"text/javascript\" src=\"").append(javaScriptFileName).append("\"></script>\n");
		if (snippets.length() > 0)
			html.append("<script type=\"text/javascript\">\n").append(snippets).append("\n</script>\n");
		return html.toString();
	}

	@Override
	public String toString() {
		return getContributionContent();
	}
}
