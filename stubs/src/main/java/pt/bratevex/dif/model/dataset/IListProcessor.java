/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): processes the records of a query page by page (see Query.processList). */
package pt.bratevex.dif.model.dataset;

import java.util.List;

public interface IListProcessor<T> {

	/** The number of records of each page (null: all in one). */
	public Integer getFetchPageSize();

	public boolean needsToConvertBeansToObjectArray();

	/** Processes one page of records. */
	public void processAllRecords(List<?> records) throws Exception;

	public void processRecord(Object record) throws Exception;
}
