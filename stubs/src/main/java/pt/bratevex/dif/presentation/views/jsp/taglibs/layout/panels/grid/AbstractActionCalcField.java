/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField, a grid column listing the actions (links) available on each record. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.List;

import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractActionCalcField extends AbstractCalcField {

	/** The actions (HTML links) of the record. */
	protected abstract List<String> getActions(Object record) throws ConfigurationException;

	/** How many actions are shown directly; the others go to a "more" list. Subclasses may set it. */
	protected int totalVisibleActions = 3;

	/** How many actions are shown directly; the others go to a "more" list. */
	public int getTotalVisibleActions() {
		return totalVisibleActions;
	}

	/** How many actions of the given record are shown directly; by default as many as for any record. */
	public int getTotalVisibleActions(Object record) {
		return getTotalVisibleActions();
	}

	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		List<String> actions = getActions(record);
		if (actions == null || actions.isEmpty())
			return "";
		int visible = Math.max(getTotalVisibleActions(record), 0);
		StringBuffer html = new StringBuffer();
		for (int i = 0; i < actions.size() && i < visible; i++) {
			if (i > 0)
				html.append(" | ");
			html.append(actions.get(i));
		}
		if (actions.size() > visible) {
			html.append("<span class=\"moreActions\">");
			for (int i = visible; i < actions.size(); i++)
				html.append("<span class=\"moreAction\">").append(actions.get(i)).append("</span>");
			html.append("</span>");
		}
		return html.toString();
	}
}
