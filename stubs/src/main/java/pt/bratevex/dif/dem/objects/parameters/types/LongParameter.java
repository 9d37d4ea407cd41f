/* Stand-in for the maker's web framework (pt.bratevex.dif): a long (number) parameter. */
package pt.bratevex.dif.dem.objects.parameters.types;

import java.util.Collections;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

public class LongParameter extends AbstractParameter<Long> {

    @Override
    protected Long convertFromString(String value) {
        if (value == null || value.trim().isEmpty())
            return null;
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Long getValueAsLong(IDIFContext context) {
        return getValue(context);
    }

    public List<String> getSupportedClasses() {
        return Collections.singletonList(Long.class.getName());
    }
}
