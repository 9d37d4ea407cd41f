/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.translator.FieldsDictionary, the value translations per
 * target field. */
package pt.bratevex.dif.translator;

import java.util.LinkedHashMap;
import java.util.Map;

public class FieldsDictionary {

    private final Map<String, FieldDictionaryEntries> fields = new LinkedHashMap<String, FieldDictionaryEntries>();

    public void addFieldTodictionary(String fieldName, FieldDictionaryEntries entries) {
        fields.put(fieldName, entries);
    }

    public FieldDictionaryEntries getFieldEntries(String fieldName) {
        return fields.get(fieldName);
    }

    public Map<String, FieldDictionaryEntries> getFields() {
        return fields;
    }

    /** The value translated by the field's entries; unchanged when the field has none. */
    public String translate(String fieldName, String value) {
        FieldDictionaryEntries entries = fields.get(fieldName);
        return entries == null ? value : entries.translate(value);
    }
}
