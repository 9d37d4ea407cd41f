package viewhelper;

import tasks.DIFContext;

public class BaseHtmlObjectTag {

	private String documentContributions;
	public static final String pageContext = "pageContext";
	private DIFContext dIFContext;
	public static final String EVAL_BODY_INCLUDE = "EVAL_BODY_INCLUDE";
	public static final String EVAL_PAGE = "EVAL_PAGE";
	public static final String EVAL_BODY_BUFFERED = "EVAL_BODY_BUFFERED";

	public String getDocumentContributions() {
		return documentContributions;
	}

	public DIFContext getDIFContext() {
		return dIFContext;
	}

}
