/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetImageGrid,
 * the records of a data set shown as a grid of images, each with an image field and a text field. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.model.dataset.IDataSet;

public class JSONResponseDataSetImageGrid<T> extends JSONResponseDataSetGrid<T> {

	private final String imageField;
	private final String textField;

	/** imageField: the field (or calculated field) with the image; textField: the one with the text under it. */
	public JSONResponseDataSetImageGrid(IDataSet<T> dataSet, String imageField, String textField) {
		super(dataSet);
		this.imageField = imageField;
		this.textField = textField;
		extraData.put("imageField", imageField);
		extraData.put("textField", textField);
	}

	public String getImageField() {
		return imageField;
	}

	public String getTextField() {
		return textField;
	}
}
