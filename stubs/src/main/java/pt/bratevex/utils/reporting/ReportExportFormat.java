/* Stand-in for the maker's reporting library (pt.bratevex.utils.reporting): the formats a report is exported to. */
package pt.bratevex.utils.reporting;

public enum ReportExportFormat {
    PDF, XLS, HTML;

    /** The format named by the text (any case, surrounding spaces ignored); PDF for a null, blank or unknown name. */
    public static ReportExportFormat getReportExportFormatFromString(String name) {
        if (name != null)
            for (ReportExportFormat format: values())
                if (format.name().equalsIgnoreCase(name.trim()))
                    return format;
        return PDF;
    }
}
