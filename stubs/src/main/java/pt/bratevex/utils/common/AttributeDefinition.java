/* Stand-in for the maker's common utilities library (pt.bratevex.utils.common): the definition of a bean attribute (name, type, constraints, database column). */
package pt.bratevex.utils.common;

public class AttributeDefinition {

	private String name;
	private String description;
	private Class<?> type;
	private boolean mandatory = false;
	private Integer maxSize;
	private String databaseSchema;
	private String databaseTable;
	private String databaseId;
	private Object defaultValue;

	public AttributeDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public AttributeDefinition setDescription(String description) {
		this.description = description;
		return this;
	}

	public Class<?> getType() {
		return type;
	}

	public AttributeDefinition setType(Class<?> type) {
		this.type = type;
		return this;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public AttributeDefinition setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
		return this;
	}

	public Integer getMaxSize() {
		return maxSize;
	}

	public AttributeDefinition setMaxSize(Integer maxSize) {
		this.maxSize = maxSize;
		return this;
	}

	public String getDatabaseSchema() {
		return databaseSchema;
	}

	public AttributeDefinition setDatabaseSchema(String databaseSchema) {
		this.databaseSchema = databaseSchema;
		return this;
	}

	public String getDatabaseTable() {
		return databaseTable;
	}

	public AttributeDefinition setDatabaseTable(String databaseTable) {
		this.databaseTable = databaseTable;
		return this;
	}

	/** The database column of the attribute. */
	public String getDatabaseId() {
		return databaseId;
	}

	public AttributeDefinition setDatabaseId(String databaseId) {
		this.databaseId = databaseId;
		return this;
	}

	/** The default value of the attribute, as text (e.g. the format of an hours field: "0000:00"). */
	public String getDefaultValue() {
		return defaultValue == null ? null : defaultValue.toString();
	}

	public AttributeDefinition setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	@Override
	public String toString() {
		return name;
	}
}
