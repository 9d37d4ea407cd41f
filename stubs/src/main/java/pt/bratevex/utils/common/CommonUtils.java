/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.CommonUtils): general helpers. */
package pt.bratevex.utils.common;

public class CommonUtils {

    /** True when any of the given values is null. */
    public static boolean anyNull(Object... values) {
        if (values == null)
            return true;
        for (Object value: values)
            if (value == null)
                return true;
        return false;
    }
}
