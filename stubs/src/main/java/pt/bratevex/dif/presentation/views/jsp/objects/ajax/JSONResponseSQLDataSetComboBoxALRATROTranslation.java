/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseSQLDataSetComboBoxALRATROTranslation,
 * the JSON options of an AJAX combo box read from the rows of a given SQL query (an SQLDatasetALRATROTranslation): key field and description
 * field, with the combo's filters and calculated fields. The descriptions are given as the query reads them (no translation dictionary). */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;

public class JSONResponseSQLDataSetComboBoxALRATROTranslation<T> extends JSONResponseDataSetComboBox<GenericBeanAttributes> {

	private final String recordField;

	/** recordField: the field that identifies the record whose description is shown. */
	public JSONResponseSQLDataSetComboBoxALRATROTranslation(Session session, String sql, Class<T> beanClass, String keyField,
			String descriptionField, String language, boolean registrationMode, String recordField) {
		super(dataSet(session, sql, beanClass, keyField, descriptionField, language, registrationMode), keyField, descriptionField);
		this.recordField = recordField;
	}

	public String getRecordField() {
		return recordField;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static IDataSet<GenericBeanAttributes> dataSet(Session session, String sql, Class<?> beanClass, String keyField,
			String descriptionField, String language, boolean registrationMode) {
		return new SQLDatasetALRATROTranslation(session, sql, beanClass, keyField, descriptionField, language, registrationMode);
	}
}
