/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TitleDescriptionCalcField, a grid column showing a title field in bold over a description field. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class TitleDescriptionCalcField extends AbstractCalcField {

	private String titleField;
	private String descriptionField;

	public TitleDescriptionCalcField(String titleField, String descriptionField) {
		this.titleField = titleField;
		this.descriptionField = descriptionField;
	}

	@Override
	public String getOrderByField() {
		return titleField;
	}

	public String getValue(Object record, String calcFieldID) {
		return "<b>" + getAttributeAsString(record, titleField) + "</b><br/>" + getAttributeAsString(record, descriptionField);
	}
}
