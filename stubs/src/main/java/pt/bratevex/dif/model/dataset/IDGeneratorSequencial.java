/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): gives new record ids one above the highest id of a data set. */
package pt.bratevex.dif.model.dataset;

import java.math.BigDecimal;

public class IDGeneratorSequencial<T> {

	private IDataSet<T> dataSet;
	private long last = 0;

	public IDGeneratorSequencial(IDataSet<T> dataSet) {
		this.dataSet = dataSet;
	}

	/** One above the highest id of the data set (and above every id given before). */
	public synchronized Long nextId() throws DataSetException {
		String idField = dataSet.getIDFieldName();
		if (idField != null && !idField.contains(",")) {
			for (T record : dataSet.query().asList()) {
				BigDecimal id = QueryRunner.asNumber(QueryRunner.value(record, idField));
				if (id != null && id.longValue() > last)
					last = id.longValue();
			}
		}
		return ++last;
	}
}
