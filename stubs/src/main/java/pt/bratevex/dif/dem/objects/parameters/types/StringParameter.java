/* Stand-in for the maker's web framework (pt.bratevex.dif): a string parameter. */
package pt.bratevex.dif.dem.objects.parameters.types;

import java.util.Collections;
import java.util.List;

public class StringParameter extends AbstractParameter<String> {

    @Override
    protected String convertFromString(String value) {
        return value;
    }

    public List<String> getSupportedClasses() {
        return Collections.singletonList(String.class.getName());
    }
}
