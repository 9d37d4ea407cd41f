/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the checked error of the data set layer. */
package pt.bratevex.dif.model.dataset;

import pt.bratevex.dif.exception.DIFException;

public class DataSetException extends DIFException {

	private static final long serialVersionUID = 1L;

	public DataSetException() {
		super();
	}

	public DataSetException(String message) {
		super(message);
	}

	public DataSetException(Throwable cause) {
		super(cause);
	}

	public DataSetException(String message, Throwable cause) {
		super(message, cause);
	}
}
