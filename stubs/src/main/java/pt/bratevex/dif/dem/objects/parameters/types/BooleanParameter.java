/* Stand-in for the maker's web framework (pt.bratevex.dif): a boolean parameter ("true"/"on"/"S" read as true). */
package pt.bratevex.dif.dem.objects.parameters.types;

import java.util.Collections;
import java.util.List;

public class BooleanParameter extends AbstractParameter<Boolean> {

    @Override
    protected Boolean convertFromString(String value) {
        if (value == null || value.trim().isEmpty())
            return null;
        String v = value.trim();
        return "true".equalsIgnoreCase(v) || "on".equalsIgnoreCase(v) || "S".equalsIgnoreCase(v) || "1".equals(v);
    }

    public List<String> getSupportedClasses() {
        return Collections.singletonList(Boolean.class.getName());
    }
}
