/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.ContentHTMLGeneratorUtils): small HTML
 * renderings of maps and bean lists. */
package pt.bratevex.utils.common;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class ContentHTMLGeneratorUtils {

    private static String html(Object value) {
        return value == null ? "" : StringEscapeUtils.escapeHtml4(value.toString());
    }

    /** The map as an HTML table of "key | value" rows. */
    public static String transformMapToHTML(Map<String, ?> map) {
        StringBuilder result = new StringBuilder("<table>");
        if (map != null)
            for (Map.Entry<String, ?> entry: map.entrySet())
                result.append("<tr><td><b>").append(html(entry.getKey())).append("</b></td><td>").append(html(entry.getValue()))
                        .append("</td></tr>");
        return result.append("</table>").toString();
    }

    /**
     * The beans as an HTML table. The columns are given as pairs: title, attribute name.
     */
    public static String getSimpleHTMLTable(List<? extends IBeanAttributes> beans, String[] titlesAndAttributes) {
        StringBuilder result = new StringBuilder("<table><tr>");
        for (int i = 0; i + 1 < titlesAndAttributes.length; i += 2)
            result.append("<th>").append(html(titlesAndAttributes[i])).append("</th>");
        result.append("</tr>");
        if (beans != null)
            for (IBeanAttributes bean: beans) {
                result.append("<tr>");
                for (int i = 0; i + 1 < titlesAndAttributes.length; i += 2)
                    result.append("<td>").append(html(bean.getAttributeAsString(titlesAndAttributes[i + 1]))).append("</td>");
                result.append("</tr>");
            }
        return result.append("</table>").toString();
    }
}
