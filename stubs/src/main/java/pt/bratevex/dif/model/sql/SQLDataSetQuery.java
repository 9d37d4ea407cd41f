/* Stand-in for the maker's web framework (pt.bratevex.dif.model.sql): the query of a SQLDataSet; its rows are GenericBeanAttributes (also when the data set is used as a raw type). */
package pt.bratevex.dif.model.sql;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;

public class SQLDataSetQuery extends Query<GenericBeanAttributes> {

	public SQLDataSetQuery(IDataSet<GenericBeanAttributes> dataSet) {
		super(dataSet);
	}
}
