/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl. */
package pt.bratevex.dif.reporting.impl.jasperreports;

public class DIFReportJasperImpl {
}
