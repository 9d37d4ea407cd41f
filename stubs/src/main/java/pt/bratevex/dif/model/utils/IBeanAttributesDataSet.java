/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): a persistent bean that knows its data set, primary key fields and attribute definitions. */
package pt.bratevex.dif.model.utils;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.utils.common.IBeanAttributes;

public interface IBeanAttributesDataSet<T> extends IBeanAttributes {

	public IDataSet<T> getDataSet();

	public boolean isCompositePK();

	/** The name of the field that describes a record (may be null). */
	public String getDescriptionField();
}
