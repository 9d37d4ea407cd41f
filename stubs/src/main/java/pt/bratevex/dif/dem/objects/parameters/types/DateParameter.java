/* Stand-in for the maker's web framework (pt.bratevex.dif): a date parameter, written and read as dd-MM-yyyy (as forms send it). */
package pt.bratevex.dif.dem.objects.parameters.types;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pt.bratevex.utils.common.DateUtils;

public class DateParameter extends AbstractParameter<Date> {

    @Override
    protected Date convertFromString(String value) {
        try {
            return value == null || value.trim().isEmpty() ? null : DateUtils.stringToSimpleDate(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    protected String convertToString(Date value) {
        return value == null ? null : DateUtils.simpleDateToString(value);
    }

    public List<String> getSupportedClasses() {
        return Collections.singletonList(Date.class.getName());
    }
}
