/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.translator.FieldDictionaryEntries, the translations of a
 * field's values: value -> translated value; the "OTHER" entry is used for values with no entry ("#SameValue#" keeps the value). */
package pt.bratevex.dif.translator;

import java.util.HashMap;
import java.util.Map;

public class FieldDictionaryEntries {

    public static final String OTHER_ENTRY = "OTHER";

    public static final String SAME_VALUE = "#SameValue#";

    private Map<String, String> entries = new HashMap<String, String>();

    public Map<String, String> getEntries() {
        return entries;
    }

    public void setEntries(Map<String, String> entries) {
        this.entries = entries;
    }

    /** The translation of the value. */
    public String translate(String value) {
        String translated = entries.get(value);
        if (translated == null && !entries.containsKey(value))
            translated = entries.get(OTHER_ENTRY);
        if (translated == null || SAME_VALUE.equals(translated))
            return value;
        return translated;
    }
}
