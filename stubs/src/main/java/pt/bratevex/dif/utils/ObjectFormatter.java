/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.ObjectFormatter, builds the text form of an object
 * from its items, one "name: value" line each, in the order added. */
package pt.bratevex.dif.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectFormatter {

    private final Map<String, Object> items = new LinkedHashMap<String, Object>();

    public ObjectFormatter addItem(String name, Object value) {
        items.put(name, value);
        return this;
    }

    public Map<String, Object> getItems() {
        return items;
    }

    public String getFormatedObject() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> item : items.entrySet()) {
            if (text.length() > 0)
                text.append('\n');
            text.append(item.getKey()).append(": ").append(item.getValue());
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return getFormatedObject();
    }
}
