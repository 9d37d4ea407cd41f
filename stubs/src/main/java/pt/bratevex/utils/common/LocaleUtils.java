/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.LocaleUtils): the locales the JDK knows. */
package pt.bratevex.utils.common;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {

    /** The JDK's available locales (the root locale left out), sorted by code. */
    public static List<DIFLocale> getLocaleList() {
        List<DIFLocale> result = new ArrayList<DIFLocale>();
        for (Locale locale: Locale.getAvailableLocales())
            if (!locale.toString().isEmpty())
                result.add(new DIFLocale(locale));
        result.sort(Comparator.comparing(DIFLocale::getCode));
        return result;
    }
}
