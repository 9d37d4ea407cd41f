/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcFieldSimplified, a calculated grid column given as a single function of the record. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import pt.bratevex.utils.config.ConfigurationException;

public interface ICalcFieldSimplified<T> {

	/** The value of the column for the record. */
	public String getValue(T record) throws ConfigurationException;
}
