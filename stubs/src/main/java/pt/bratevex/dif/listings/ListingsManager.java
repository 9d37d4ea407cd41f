/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.listings.ListingsManager, the framework's listings; keeps
 * the default values the listings' mandatory filters start with (filter name -> value). */
package pt.bratevex.dif.listings;

import java.util.LinkedHashMap;
import java.util.Map;

public class ListingsManager {

    private static final Map<String, String> MANDATORY_FILTER_DEFAULT_VALUES = new LinkedHashMap<String, String>();

    private ListingsManager() {
    }

    public static synchronized void addMandatoryFilterDefaultValue(String filterName, String value) {
        MANDATORY_FILTER_DEFAULT_VALUES.put(filterName, value);
    }

    /** The default value of the mandatory filter; null when none was added. */
    public static synchronized String getMandatoryFilterDefaultValue(String filterName) {
        return MANDATORY_FILTER_DEFAULT_VALUES.get(filterName);
    }

    public static synchronized Map<String, String> getMandatoryFilterDefaultValues() {
        return new LinkedHashMap<String, String>(MANDATORY_FILTER_DEFAULT_VALUES);
    }
}
