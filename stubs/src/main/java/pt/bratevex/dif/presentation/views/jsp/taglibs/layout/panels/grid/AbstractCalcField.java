/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField, the base of calculated grid columns. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.RecordValues;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractCalcField implements ICalcField {

	public String getOrderByField() {
		return null;
	}

	/** The value of the column for the record; columns that do not use the column id answer {@link #getValue(Object)}. */
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		return getValue(record);
	}

	/** The value of the column for the record (columns that use the column id answer {@link #getValue(Object, String)}). */
	public String getValue(Object record) throws ConfigurationException {
		return getValue(record, null);
	}

	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// nothing to prepare by default
	}

	/** The base preparation of the results that subclasses overriding {@link #prepareData(List)} may call; nothing by default. */
	public void prepareDataObject(List<IBeanAttributes> results) throws ConfigurationException {
		// nothing to prepare by default
	}

	/** The page contributions of the column; none by default. */
	public List<IDocumentContribution> getContributions() {
		return new ArrayList<IDocumentContribution>();
	}

	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
			throws ConfigurationException {
		return getContributions();
	}

	/**
	 * A link to the stage with the parameters, showing the content and titled with the title; null when the stage's
	 * user (if any) may not access the stage.
	 */
	protected String getStageLink(pt.bratevex.dif.dem.interfaces.IStageInstance stage, String stageID, String parameters,
			String linkContent, String title) {
		pt.bratevex.dif.controller.interfaces.IDIFContext context = stage == null ? null : stage.getContext();
		pt.bratevex.dif.controller.security.objects.IDIFUser user = context == null || context.getSession() == null ? null
				: context.getSession().getUser();
		if (user != null && !user.canAccess(pt.bratevex.dif.dem.Entity.STAGE, stageID))
			return null;
		return "<a href=\"" + pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils.getStageLinkWithParameters(stageID,
				parameters) + "\" title=\"" + (title == null ? "" : title) + "\">" + linkContent + "</a>";
	}

	/** The value at the attribute path of the record. */
	protected static Object getAttribute(Object record, String attributePath) {
		return RecordValues.get(record, attributePath);
	}

	/** The value at the attribute path of the record as text ("" for null). */
	protected static String getAttributeAsString(Object record, String attributePath) {
		return RecordValues.getAsString(record, attributePath);
	}
}
