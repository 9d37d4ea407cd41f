package viewhelper;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import viewhelper.integration.DeclareScript;

public abstract class BaseTag {

	private BodyContent bodyContent;
	public static final String EVAL_PAGE = "EVAL_PAGE";
	public static final String EVAL_BODY_BUFFERED = "EVAL_BODY_BUFFERED";

	public abstract int doEndTag() throws JspException;

	public BodyContent getBodyContent() {
		return bodyContent;
	}

	public abstract int doStartTag() throws JspException;

	protected abstract void init();

	public abstract void validateTag() throws JspException;

}
