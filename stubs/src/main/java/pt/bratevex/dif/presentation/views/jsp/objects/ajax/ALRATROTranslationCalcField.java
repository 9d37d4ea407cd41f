/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.ALRATROTranslationCalcField,
 * a grid column with the description of a table row (a record's code in a lookup table) in the user's language. The stand-in holds no
 * translation dictionary: the description is the one the record holds, else the table row's. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;

public class ALRATROTranslationCalcField<T> extends AbstractCalcField {

	private final IDataSet<T> dataSet;
	private final String descriptionField;
	private final String recordKeyField;
	private final String recordDescriptionField;

	/**
	 * dataSet/beanClass: the lookup table, keyed by keyField, with the description in descriptionField; recordKeyField and
	 * recordDescriptionField: the paths of the code and of the description in each record.
	 */
	public ALRATROTranslationCalcField(IDIFContext context, ISIGESInstance alratro, IDataSet<T> dataSet, Class<T> beanClass,
			String keyField, String descriptionField, String recordKeyField, String recordDescriptionField) {
		this.dataSet = dataSet;
		this.descriptionField = descriptionField;
		this.recordKeyField = recordKeyField;
		this.recordDescriptionField = recordDescriptionField;
	}

	@Override
	public String getOrderByField() {
		return recordDescriptionField;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String description = getAttributeAsString(record, recordDescriptionField);
		String key = getAttributeAsString(record, recordKeyField);
		if (!description.isEmpty() || key.isEmpty())
			return description;
		T row = dataSet.get(key);
		return row == null ? "" : getAttributeAsString(row, descriptionField);
	}
}
