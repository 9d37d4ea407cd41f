/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorSQL, an indicator whose rows come from an SQL query; each ":filterID" in the query becomes "and (condition)" of the filter when it has a value (nothing when not), the value bound as a parameter. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.model.hibernate.HibernateUtil;

public class IndicatorSQL extends AbstractIndicator {

    private static final Pattern PLACEHOLDER = Pattern.compile(":([A-Za-z_][A-Za-z0-9_]*)");

    private final String moduleList;
    private final String sql;
    private String materializedViews;
    private String databaseURL;
    private String databaseUsername;
    private String databasePassword;

    /** @param moduleList the modules the indicator belongs to, comma separated ("CSE,SIAnet") */
    public IndicatorSQL(String id, String title, String moduleList, String sql) {
        super(id, title);
        this.moduleList = moduleList;
        this.sql = sql;
    }

    public String getModuleList() {
        return moduleList;
    }

    public String getSql() {
        return sql;
    }

    public String getMaterializedViews() {
        return materializedViews;
    }

    /** The materialized views the query reads, comma separated. */
    public void setMaterializedViews(String materializedViews) {
        this.materializedViews = materializedViews;
    }

    /** The database the query runs on (when not set: the application's configured database). */
    public void setDatabase(String databaseURL, String databaseUsername, String databasePassword) {
        this.databaseURL = databaseURL;
        this.databaseUsername = databaseUsername;
        this.databasePassword = databasePassword;
    }

    /** The query with the filters' conditions in place; the values to bind, in order, are added to parameters. */
    public String getSQL(Map<String, String> filterValues, List<String> parameters) {
        Map<String, Filter> filtersByID = new LinkedHashMap<String, Filter>();
        for (Filter filter : getFilters())
            filtersByID.put(filter.getId(), filter);

        StringBuffer result = new StringBuffer();
        Matcher matcher = PLACEHOLDER.matcher(sql);
        while (matcher.find()) {
            Filter filter = filtersByID.get(matcher.group(1));
            if (filter == null) {
                matcher.appendReplacement(result, Matcher.quoteReplacement(matcher.group()));
                continue;
            }
            String value = getFilterValue(filter, filterValues);
            String condition = "";
            if (value != null && !value.isEmpty() && filter.getSqlExpression() != null) {
                String expression = filter.getSqlExpression().replace("':value'", ":value");
                int occurrences = (expression.length() - expression.replace(":value", "").length()) / ":value".length();
                for (int i = 0; i < occurrences; i++)
                    parameters.add(value);
                condition = " and (" + expression.replace(":value", "?") + ")";
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(condition));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /** The rows of the query on the given connection for the filter values (by filter ID). */
    public List<Map<String, Object>> getData(Connection connection, Map<String, String> filterValues) throws SQLException {
        List<String> parameters = new ArrayList<String>();
        String query = getSQL(filterValues == null ? new LinkedHashMap<String, String>() : filterValues, parameters);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            for (int i = 0; i < parameters.size(); i++)
                statement.setString(i + 1, parameters.get(i));
            try (ResultSet resultSet = statement.executeQuery()) {
                ResultSetMetaData metaData = resultSet.getMetaData();
                while (resultSet.next()) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    for (int column = 1; column <= metaData.getColumnCount(); column++)
                        row.put(metaData.getColumnLabel(column), resultSet.getObject(column));
                    rows.add(row);
                }
            }
        }
        Integer limit = getLimitTopRecords();
        if (limit != null && limit > 0 && rows.size() > limit)
            rows = new ArrayList<Map<String, Object>>(rows.subList(0, limit));
        return rows;
    }

    @Override
    protected List<Map<String, Object>> readRows(Map<String, String> filterValues) throws SQLException {
        String url = databaseURL != null ? databaseURL : HibernateUtil.getDatabaseURL(null);
        String user = databaseURL != null ? databaseUsername : System.getProperty("alratro.db.user", "sa");
        String password = databaseURL != null ? databasePassword : System.getProperty("alratro.db.password", "");
        try (Connection connection = DriverManager.getConnection(url, user, password)) {
            return getData(connection, filterValues);
        }
    }
}
