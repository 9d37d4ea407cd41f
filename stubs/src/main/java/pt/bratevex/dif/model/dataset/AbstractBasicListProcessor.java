/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a list processor that hands each record to processBean, in pages of 100. */
package pt.bratevex.dif.model.dataset;

import java.util.List;

public abstract class AbstractBasicListProcessor<T> implements IListProcessor<T> {

	public abstract void processBean(T bean);

	public Integer getFetchPageSize() {
		return 100;
	}

	public boolean needsToConvertBeansToObjectArray() {
		return false;
	}

	public void processAllRecords(List<?> records) throws Exception {
		for (Object record : records)
			processRecord(record);
	}

	@SuppressWarnings("unchecked")
	public void processRecord(Object record) throws Exception {
		processBean((T) record);
	}
}
