/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the error of asking a data set for something it does not do. */
package pt.bratevex.dif.model.dataset;

public class UnsupportedDataSetFeature extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsupportedDataSetFeature(String message) {
		super(message);
	}
}
