/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField, a grid column whose value is calculated from each record. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public interface ICalcField {

	/** The record attribute that sorting on this column sorts by (null: the column is not sortable). */
	public String getOrderByField();

	/** The value of the column for the record. */
	public String getValue(Object record, String calcFieldID) throws ConfigurationException;

	/** Called with all the records of a page before their values are asked. */
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException;

	/** The page contributions (scripts, styles) the column needs. */
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
			throws ConfigurationException;
}
