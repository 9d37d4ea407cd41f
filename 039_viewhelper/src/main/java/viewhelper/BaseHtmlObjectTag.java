package viewhelper;

import org.w3c.dom.Document;

import tasks.DIFContext;

/**
 * Base of the legacy tags that write HTML: the DIF context of the request (the request attribute
 * "difContext"), its XML document, and the contributions (style sheets, scripts) gathered for the page.
 */
public abstract class BaseHtmlObjectTag extends BaseTag {

	private static final long serialVersionUID = 1L;

	/** The attribute that holds the legacy DIF context of the page. */
	public static final String DIF_CONTEXT_ATTRIBUTE = "difContext";

	private DocumentContributions documentContributions = new DocumentContributions();

	public DocumentContributions getDocumentContributions() {
		return documentContributions;
	}

	/** The legacy DIF context of the page (null when there is none). */
	public DIFContext getDIFContext() {
		// findAttribute searches the page, request, session, then application scope; an attribute
		// of another type counts as no context.
		Object context = pageContext == null ? null : pageContext.findAttribute(DIF_CONTEXT_ATTRIBUTE);
		return context instanceof DIFContext ? (DIFContext) context : null;
	}

	/** The XML document of the DIF context (null without a context). */
	protected Document getDocument() {
		DIFContext context = getDIFContext();
		return context == null ? null : context.getXMLDocument();
	}

	/** Drops the contributions gathered, so a reused tag starts clean. */
	protected void reset() {
		// A new object, not a cleared one, so a DocumentContributions already taken from
		// getDocumentContributions keeps its entries.
		documentContributions = new DocumentContributions();
	}

}
