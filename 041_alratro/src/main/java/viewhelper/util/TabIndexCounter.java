package viewhelper.util;

import javax.servlet.jsp.PageContext;

/**
 * Hands out the tab indexes of a page's fields in order: 1, 2, 3... counted per request.
 */
public class TabIndexCounter {

	private static final String COUNTER_ATTRIBUTE = "viewhelper.util.TabIndexCounter";

	public static int getNextTabIndex(PageContext pageContext) {
		// Request scope lets every part of one request share the count, and each new request
		// starts again at 1.
		Integer last = (Integer) pageContext.getAttribute(COUNTER_ATTRIBUTE, PageContext.REQUEST_SCOPE);
		int next = last == null ? 1 : last.intValue() + 1;
		pageContext.setAttribute(COUNTER_ATTRIBUTE, Integer.valueOf(next), PageContext.REQUEST_SCOPE);
		return next;
	}
}
