/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.definition.Filter, a filter of dashboard indicators (its SQL condition with :value and the SQL of its value list). */
package pt.bratevex.dif.dataminer.definition;

public class Filter {

    private final String id;

    private final String title;

    private final String emptyOptionDescription;

    private final String sqlExpression;

    private final String valuesSQL;

    private String defaultValue;

    private String bindToProfileID;

    public Filter(String id, String title, String emptyOptionDescription, String sqlExpression, String valuesSQL) {
        this(id, title, emptyOptionDescription, sqlExpression, valuesSQL, null);
    }

    public Filter(String id, String title, String emptyOptionDescription, String sqlExpression, String valuesSQL,
            String defaultValue) {
        this.id = id;
        this.title = title;
        this.emptyOptionDescription = emptyOptionDescription;
        this.sqlExpression = sqlExpression;
        this.valuesSQL = valuesSQL;
        this.defaultValue = defaultValue;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEmptyOptionDescription() {
        return emptyOptionDescription;
    }

    public String getSqlExpression() {
        return sqlExpression;
    }

    /** The SQL condition with :value replaced by the given value. */
    public String getSqlExpression(String value) {
        return sqlExpression == null ? null : sqlExpression.replace(":value", value == null ? "" : value);
    }

    public String getValuesSQL() {
        return valuesSQL;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getBindToProfileID() {
        return bindToProfileID;
    }

    /** Binds the filter's values to the instances of the user's DDM profile with this ID. */
    public Filter setBindToProfileID(String bindToProfileID) {
        this.bindToProfileID = bindToProfileID;
        return this;
    }
}
