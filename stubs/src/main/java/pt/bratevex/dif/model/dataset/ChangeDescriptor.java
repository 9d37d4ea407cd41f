/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a change tracked on a record of a list data set: the operation and the record. */
package pt.bratevex.dif.model.dataset;

public class ChangeDescriptor<T> {

	private DMLOperation operation;
	private T bean;

	public ChangeDescriptor(DMLOperation operation, T bean) {
		this.operation = operation;
		this.bean = bean;
	}

	public DMLOperation getOperation() {
		return operation;
	}

	public T getBean() {
		return bean;
	}

	/** The record the change was made on (same as getBean). */
	public T getBeanInstance() {
		return bean;
	}
}
