package pt.bratevex.alratro.entities.netpa.notas;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Calculated field that represents one value if the database record does not have a value. Otherwise it is the database record value.
 * The chaining of NVL can be used as SQL NVL function.
 */
public class NotaNVL extends AbstractCalcField {

	/**
	 * Attribute read from the record; it also serves as the sort field.
	 */
	private final String	attributeName;

	private final String	nullValue;

	public NotaNVL(String attributeName, String nullValue) {
		this.attributeName = attributeName;
		this.nullValue = nullValue;
	}

	@Override
	public String getOrderByField() {
		return this.attributeName;
	}

	/**
	 * A null record yields null; a null or empty attribute yields nullValue, which may itself be
	 * null, so NotaNVL fields can be chained.
	 */
	public String getValue(Object record, String calcFieldID) {
		String valueAsString = null;
		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		if (record != null) {
			valueAsString = generic.getAttributeAsString(this.attributeName);
			if (valueAsString == null || "".equals(valueAsString)) {
				valueAsString = this.nullValue;
			}
		}
		return valueAsString;
	}
}
