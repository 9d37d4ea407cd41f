/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.integration.AbstractComponentBuildOnStage,
 * a JSP tag showing a component built by a stage: the subclass names the stage and its parameters, the tag includes its page. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.integration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public abstract class AbstractComponentBuildOnStage extends TagSupport {

	private static final long serialVersionUID = 1L;

	/** The stage to call, with its parameters. */
	protected abstract StageToCall buildDefinition();

	@Override
	public int doEndTag() throws JspException {
		try {
			StageToCall definition = buildDefinition();
			if (definition != null)
				pageContext.include(definition.getURL());
		} catch (Exception e) {
			throw new JspException(e);
		} finally {
			cleanUp();
		}
		return EVAL_PAGE;
	}

	/** Clears the tag's attributes (the tag object may be reused). */
	protected void cleanUp() {
		setId(null);
	}

	@Override
	public void release() {
		cleanUp();
		super.release();
	}
}
