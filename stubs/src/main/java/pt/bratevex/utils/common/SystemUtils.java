/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.SystemUtils): system and diagnostics helpers. */
package pt.bratevex.utils.common;

public class SystemUtils {

    /** The stack trace as an HTML list, one item per frame. */
    public static String getStackTraceListHTML(StackTraceElement[] stackTrace) {
        StringBuilder result = new StringBuilder("<ul>");
        if (stackTrace != null)
            for (StackTraceElement element: stackTrace)
                result.append("<li>").append(org.apache.commons.lang3.StringEscapeUtils.escapeHtml4(element.toString()))
                        .append("</li>");
        return result.append("</ul>").toString();
    }
}
