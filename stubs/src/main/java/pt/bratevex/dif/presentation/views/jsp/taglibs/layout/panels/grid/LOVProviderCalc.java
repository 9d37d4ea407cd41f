/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.LOVProviderCalc,
 * the grid column showing the list-of-values description of a coded record attribute. The data model stand-in declares
 * no lists of values, so the column shows the code found at the attribute path. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class LOVProviderCalc extends AbstractCalcField {

	/** The record attribute path holding the code */
	private final String attributePath;

	/** The bean class declaring the list of values */
	private final Class<?> lovClass;

	/** The attribute of the bean class the list of values belongs to */
	private final String lovAttribute;

	/** The language of the descriptions */
	private final String language;

	public LOVProviderCalc(String attributePath, Class<?> lovClass, String lovAttribute, String language) {
		this.attributePath = attributePath;
		this.lovClass = lovClass;
		this.lovAttribute = lovAttribute;
		this.language = language;
	}

	public Class<?> getLovClass() {
		return lovClass;
	}

	public String getLovAttribute() {
		return lovAttribute;
	}

	public String getLanguage() {
		return language;
	}

	@Override
	public String getOrderByField() {
		return attributePath;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		return getAttributeAsString(record, attributePath);
	}
}
