/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.DIFLocale): a locale offered to users (its code
 * and the name shown). */
package pt.bratevex.utils.common;

import java.util.Locale;

public class DIFLocale {

    private final Locale locale;

    public DIFLocale(Locale locale) {
        this.locale = locale;
    }

    /** The locale's code ("pt", "en", "pt_BR"). */
    public String getCode() {
        return locale.toString();
    }

    /** The locale's name in its own language. */
    public String getDisplayName() {
        return locale.getDisplayName(locale);
    }

    public Locale getLocale() {
        return locale;
    }
}
