package viewhelper;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Base of the legacy JSP tags: a body tag that checks its attributes (validateTag) and sets itself up
 * (init) when it starts.
 */
public abstract class BaseTag extends BodyTagSupport {

	private static final long serialVersionUID = 1L;

	/**
	 * Redeclared abstract, so subclasses must give both; BodyTagSupport's versions are not
	 * inherited.
	 */
	@Override
	public abstract int doEndTag() throws JspException;

	@Override
	public abstract int doStartTag() throws JspException;

	protected abstract void init();

	public abstract void validateTag() throws JspException;

}
