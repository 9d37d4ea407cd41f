/* Stand-in for the maker's web framework (pt.bratevex.dif): a list of strings, the value of a multi-valued parameter, read from
 * and written to a comma separated string. */
package pt.bratevex.dif.dem.objects.parameters.types;

import java.util.ArrayList;
import java.util.Collection;

public class StringArray extends ArrayList<String> {

    private static final long serialVersionUID = 1L;

    public StringArray() {
        super();
    }

    public StringArray(Collection<String> values) {
        super(values);
    }

    public StringArray(String commaSeparatedValues) {
        super();
        setFromCommaSeparatedString(commaSeparatedValues);
    }

    /** Replaces the contents by the (trimmed, non empty) values of a comma separated string; answers this list. */
    public StringArray setFromCommaSeparatedString(String commaSeparatedValues) {
        clear();
        if (commaSeparatedValues == null)
            return this;
        for (String value: commaSeparatedValues.split(",")) {
            String v = value.trim();
            if (!v.isEmpty())
                add(v);
        }
        return this;
    }

    public String getAsCommaSeparatedString() {
        return String.join(",", this);
    }

    @Override
    public String toString() {
        return getAsCommaSeparatedString();
    }
}
