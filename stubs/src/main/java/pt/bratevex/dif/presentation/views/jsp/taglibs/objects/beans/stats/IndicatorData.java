/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorData, an indicator whose rows come from a data provider. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats;

import java.util.List;
import java.util.Map;

public class IndicatorData extends AbstractIndicator {

    private final IndicatorDataProviderFromList dataProvider;

    public IndicatorData(String id, String title, IndicatorDataProviderFromList dataProvider) {
        super(id, title);
        this.dataProvider = dataProvider;
    }

    public IndicatorDataProviderFromList getDataProvider() {
        return dataProvider;
    }

    @Override
    protected List<Map<String, Object>> readRows(Map<String, String> filterValues) {
        return dataProvider.getRows();
    }
}
