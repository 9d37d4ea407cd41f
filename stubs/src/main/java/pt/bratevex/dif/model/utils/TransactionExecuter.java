/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): a piece of work run inside one database transaction. */
package pt.bratevex.dif.model.utils;

import pt.bratevex.utils.common.IBeanAttributes;

public interface TransactionExecuter<T> {

	public T executeLogic(IBeanAttributes... beans) throws Exception;
}
