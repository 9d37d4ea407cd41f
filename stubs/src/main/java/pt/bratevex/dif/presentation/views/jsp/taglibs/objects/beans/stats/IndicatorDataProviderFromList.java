/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorDataProviderFromList, the rows of an indicator from a list of beans (one row per bean, its attributes by name). */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;

public class IndicatorDataProviderFromList {

    private final List<? extends GenericBeanAttributes> records;

    public IndicatorDataProviderFromList(List<? extends GenericBeanAttributes> records) {
        this.records = records == null ? new ArrayList<GenericBeanAttributes>() : records;
    }

    public List<? extends GenericBeanAttributes> getRecords() {
        return records;
    }

    /** One row per bean: its attributes by name. */
    public List<Map<String, Object>> getRows() {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (GenericBeanAttributes record : records) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (String name : record.getAttributeNames())
                row.put(name, record.getAttribute(name));
            rows.add(row);
        }
        return rows;
    }
}
