/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.SQLDatasetALRATROTranslation, a data set
 * over the rows of a given SQL query (as SQLDataSet, in Oracle's SQL) whose rows give a key and a description for a list of options in the
 * user's language. The stand-in holds no translation dictionary: the descriptions are given as the query reads them. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.utils.Option;

public class SQLDatasetALRATROTranslation<T> extends SQLDataSet<T> {

	private final Class<T> beanClass;
	private final String keyField;
	private final String descriptionField;
	private final String language;
	private final boolean registrationMode;

	public SQLDatasetALRATROTranslation(Session session, String sql, Class<T> beanClass, String keyField, String descriptionField,
			String language) {
		this(session, sql, beanClass, keyField, descriptionField, language, false);
	}

	/** registrationMode: whether the list is read for the (public) registrations. */
	public SQLDatasetALRATROTranslation(Session session, String sql, Class<T> beanClass, String keyField, String descriptionField,
			String language, boolean registrationMode) {
		super(session, sql);
		this.beanClass = beanClass;
		this.keyField = keyField;
		this.descriptionField = descriptionField;
		this.language = language;
		this.registrationMode = registrationMode;
		setIdAttribute(keyField);
	}

	public Class<T> getTranslatedBeanClass() {
		return beanClass;
	}

	public String getKeyField() {
		return keyField;
	}

	public String getDescriptionField() {
		return descriptionField;
	}

	public String getLanguage() {
		return language;
	}

	public boolean isRegistrationMode() {
		return registrationMode;
	}

	/** The rows of the query as options: the key field's value and the description field's value. */
	public List<Option<String>> listToOptions() throws DataSetException {
		List<Option<String>> result = new ArrayList<Option<String>>();
		for (GenericBeanAttributes row : query().asList())
			result.add(new Option<String>(row.getAttributeAsString(keyField), row.getAttributeAsString(descriptionField)));
		return result;
	}
}
