/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the definition of an attribute of a persistent bean class (its column, type and constraints). */
package pt.bratevex.dif.model.dataset;

import pt.bratevex.utils.common.AttributeDefinition;

public class DataSetAttributeDefinition extends AttributeDefinition {

	private Class<?> beanClass;

	public DataSetAttributeDefinition(Class<?> beanClass, String name) {
		super(name);
		this.beanClass = beanClass;
	}

	@Override
	public DataSetAttributeDefinition setDescription(String description) {
		super.setDescription(description);
		return this;
	}

	@Override
	public DataSetAttributeDefinition setType(Class<?> type) {
		super.setType(type);
		return this;
	}

	@Override
	public DataSetAttributeDefinition setMandatory(boolean mandatory) {
		super.setMandatory(mandatory);
		return this;
	}

	@Override
	public DataSetAttributeDefinition setMaxSize(Integer maxSize) {
		super.setMaxSize(maxSize);
		return this;
	}

	@Override
	public DataSetAttributeDefinition setDatabaseSchema(String databaseSchema) {
		super.setDatabaseSchema(databaseSchema);
		return this;
	}

	@Override
	public DataSetAttributeDefinition setDatabaseTable(String databaseTable) {
		super.setDatabaseTable(databaseTable);
		return this;
	}

	/** The column named, else (for a value attribute, not a relation) the column its name gives, as the tables are read. */
	@Override
	public String getDatabaseId() {
		String id = super.getDatabaseId();
		Class<?> type = getType();
		return id != null || type == null || !type.getName().startsWith("java.") || java.util.Collection.class.isAssignableFrom(type)
				|| getName().endsWith("FromId") ? id : EntityTable.columnOf(getName());
	}

	@Override
	public DataSetAttributeDefinition setDatabaseId(String databaseId) {
		super.setDatabaseId(databaseId);
		return this;
	}

	@Override
	public DataSetAttributeDefinition setDefaultValue(Object defaultValue) {
		super.setDefaultValue(defaultValue);
		return this;
	}

	public Class<?> getBeanClass() {
		return beanClass;
	}
}
