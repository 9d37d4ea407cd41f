/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.AbstractIndicator, an indicator of a dashboard: its titles, chart series, filters and options; subclasses give its rows ("key", "desc" and the series' value columns). */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.dataminer.definition.ChartType;
import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.dataminer.definition.IIndicator;

public abstract class AbstractIndicator implements IIndicator {

    /** A series of the indicator's chart: how it is drawn and the row column it reads. */
    public static class Series {
        private final ChartType chartType;
        private final String title;
        private final String description;
        private final String column;

        public Series(ChartType chartType, String title, String description, String column) {
            this.chartType = chartType;
            this.title = title;
            this.description = description;
            this.column = column;
        }

        public ChartType getChartType() {
            return chartType;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getColumn() {
            return column;
        }
    }

    private final String id;
    private final String title;
    private String description;
    private String descriptionTitle;
    private boolean editable = true;
    private final List<Filter> filters = new ArrayList<Filter>();
    private String gridColumns;
    private String groupTitle;
    private boolean hasTotalField = false;
    private boolean legend = false;
    private Integer limitTopRecords;
    private List<String> restrictToProfiles = new ArrayList<String>();
    private final List<Series> series = new ArrayList<Series>();
    private boolean tableMode = false;
    private String unitSuffix;
    private String yAxisTitle;

    protected AbstractIndicator(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /** The rows of the indicator for the given filter values (by filter ID), before the top records limit. */
    protected abstract List<Map<String, Object>> readRows(Map<String, String> filterValues) throws Exception;

    /** The rows of the indicator for the given filter values (by filter ID; a filter with no value takes its default). */
    public List<Map<String, Object>> getData(Map<String, String> filterValues) throws Exception {
        List<Map<String, Object>> rows = readRows(filterValues == null ? Collections.<String, String>emptyMap() : filterValues);
        if (limitTopRecords != null && limitTopRecords > 0 && rows.size() > limitTopRecords)
            rows = new ArrayList<Map<String, Object>>(rows.subList(0, limitTopRecords));
        return rows;
    }

    /** The indicator's definition and rows as JSON (for the chart or table drawn from it). */
    public JSONObject getJSON(Map<String, String> filterValues) throws Exception {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("title", title);
        json.put("description", description);
        json.put("descriptionTitle", descriptionTitle);
        json.put("groupTitle", groupTitle);
        json.put("yAxisTitle", yAxisTitle);
        json.put("unitSuffix", unitSuffix);
        json.put("legend", legend);
        json.put("tableMode", tableMode);
        json.put("hasTotalField", hasTotalField);
        if (gridColumns != null)
            json.put("gridColumns", new JSONObject(gridColumns));
        JSONArray seriesJSON = new JSONArray();
        for (Series s : series) {
            JSONObject one = new JSONObject();
            one.put("type", s.getChartType().name().toLowerCase());
            one.put("title", s.getTitle());
            one.put("description", s.getDescription());
            one.put("column", s.getColumn());
            seriesJSON.put(one);
        }
        json.put("series", seriesJSON);
        JSONArray data = new JSONArray();
        for (Map<String, Object> row : getData(filterValues))
            data.put(new JSONObject(row));
        json.put("data", data);
        return json;
    }

    /** The value of each of the indicator's filters: the given one, else the filter's default. */
    protected String getFilterValue(Filter filter, Map<String, String> filterValues) {
        String value = filterValues.get(filter.getId());
        if (value == null || value.isEmpty())
            value = filter.getDefaultValue();
        return value;
    }

    public void addFilter(Filter filter) {
        if (filter != null)
            filters.add(filter);
    }

    /** Adds a series reading the row column "value" (first series), "value1", "value2"... after. */
    public void addSeries(ChartType chartType, String title, String description) {
        addSeries(chartType, title, description, series.isEmpty() ? "value" : "value" + series.size());
    }

    public void addSeries(ChartType chartType, String title, String description, String column) {
        series.add(new Series(chartType, title, description, column));
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public String getGridColumns() {
        return gridColumns;
    }

    /** The table's columns, as a JSON object (column: title, defaultTitle, width, groupTitle). */
    public void setGridColumns(String gridColumns) {
        this.gridColumns = gridColumns;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    /** The group the indicator is listed under ("|" separates the levels). */
    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public boolean isHasTotalField() {
        return hasTotalField;
    }

    public void setHasTotalField(boolean hasTotalField) {
        this.hasTotalField = hasTotalField;
    }

    public boolean isLegend() {
        return legend;
    }

    public void setLegend(boolean legend) {
        this.legend = legend;
    }

    public Integer getLimitTopRecords() {
        return limitTopRecords;
    }

    public void setLimitTopRecords(int limitTopRecords) {
        this.limitTopRecords = limitTopRecords;
    }

    public List<String> getRestrictToProfiles() {
        return restrictToProfiles;
    }

    public void setRestrictToProfiles(List<String> restrictToProfiles) {
        this.restrictToProfiles = restrictToProfiles;
    }

    public List<Series> getSeries() {
        return series;
    }

    public boolean isTableMode() {
        return tableMode;
    }

    /** The indicator is shown as a table instead of a chart. */
    public void setTableMode() {
        this.tableMode = true;
    }

    public String getUnitSuffix() {
        return unitSuffix;
    }

    public void setUnitSuffix(String unitSuffix) {
        this.unitSuffix = unitSuffix;
    }

    public String getyAxisTitle() {
        return yAxisTitle;
    }

    public void setyAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
    }
}
