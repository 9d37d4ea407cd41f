package viewhelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;

/**
 * The style sheets, style definitions and scripts gathered for one page, written in its head (style
 * sheets, then style definitions, then head scripts) and at its end (the other scripts). A contribution
 * whose id was already added is skipped; contributions without an id are always added.
 */
public class DocumentContributions {

	/**
	 * Insertion order is kept, and it is the order written within each block.
	 */
	private final Map<Object, IDocumentContribution> contributions = new LinkedHashMap<Object, IDocumentContribution>();
	/**
	 * Style rules are not checked for duplicates; each is followed by a newline.
	 */
	private final StringBuffer cssClassDefinitions = new StringBuffer();

	public void addContribution(IDocumentContribution contribution) {
		// A fresh Object equals no other key, so contributions without an id are always added,
		// even if identical.
		Object key = contribution.getUniqueID() != null ? contribution.getUniqueID() : new Object();
		// The first contribution with an id wins; a later one with the same id is dropped, not
		// swapped in.
		if (!contributions.containsKey(key))
			contributions.put(key, contribution);
	}

	public void addContributions(List<IDocumentContribution> list) {
		// A null list throws NullPointerException.
		for (IDocumentContribution contribution : list)
			addContribution(contribution);
	}

	/** A style sheet, its file name being its id. */
	public void addCSS(String cssFileName) {
		addContribution(new CSSDocumentContribution(cssFileName, cssFileName, false));
	}

	/** A style sheet for the given media (e.g. "print"). */
	public void addCSS(String cssFileName, String media) {
		addContribution(new CSSDocumentContribution(cssFileName, cssFileName, 0, media));
	}

	/** Style rules written in the page's head, e.g. "body {background-image: none;}". */
	public void addCSSClassDefinition(String cssStyle) {
		cssClassDefinitions.append(cssStyle).append('\n');
	}

	/** A script file loaded in the head, its file name being its id. */
	public void addJavaScript(String javaScriptFileName) {
		addContribution(new JavaScriptDocumentContribution(javaScriptFileName, javaScriptFileName));
	}

	/** The head's contributions: style sheets (those that override the framework's last), style rules, head scripts. */
	public String getHeaderBlock() {
		StringBuffer html = new StringBuffer();
		List<IDocumentContribution> overriding = new ArrayList<IDocumentContribution>();
		// Overriding style sheets are held back and written after the others, so their rules win
		// in the cascade.
		for (IDocumentContribution contribution : contributions.values())
			if (contribution instanceof CSSDocumentContribution) {
				if (((CSSDocumentContribution) contribution).isOverride())
					overriding.add(contribution);
				else
					html.append(contribution.getContributionContent());
			}
		for (IDocumentContribution contribution : overriding)
			html.append(contribution.getContributionContent());
		// No empty style element is written when there are no rules.
		if (cssClassDefinitions.length() > 0)
			html.append("<style type=\"text/css\">\n").append(cssClassDefinitions).append("</style>\n");
		// Head scripts come after all styles.
		return html.append(getHeaderScriptsBlock()).toString();
	}

	/** The scripts of the head scope only. */
	public String getHeaderScriptsBlock() {
		return getScripts(true);
	}

	/** The scripts run at the end of the page. */
	public String getFooterBlock() {
		return getScripts(false);
	}

	private String getScripts(boolean head) {
		StringBuffer html = new StringBuffer();
		for (IDocumentContribution contribution : contributions.values())
			if (!(contribution instanceof CSSDocumentContribution) && (contribution.getScope() == ScriptletScope.HEAD) == head)
				html.append(contribution.getContributionContent());
		return html.toString();
	}
}
