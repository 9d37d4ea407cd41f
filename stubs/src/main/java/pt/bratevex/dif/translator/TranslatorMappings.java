/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.translator.TranslatorMappings, the mappings of source
 * attributes (paths in the beans, e.g. "a.b.c") to target field names, and the dictionary translating the targets' values. */
package pt.bratevex.dif.translator;

import java.util.HashMap;
import java.util.Map;

public class TranslatorMappings {

    private Map<String, String> mappings = new HashMap<String, String>();

    private FieldsDictionary fieldsDictionary = new FieldsDictionary();

    /** Source attribute -> target field name. */
    public Map<String, String> getMappings() {
        return mappings;
    }

    public void setMappings(Map<String, String> mappings) {
        this.mappings = mappings;
    }

    public FieldsDictionary getFieldsDictionary() {
        return fieldsDictionary;
    }

    public void setFieldsDictionary(FieldsDictionary fieldsDictionary) {
        this.fieldsDictionary = fieldsDictionary;
    }
}
