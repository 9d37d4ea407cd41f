/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.reporting.impl.jasperreports.JasperReportsManager. */
package pt.bratevex.dif.reporting.impl.jasperreports;

public class JasperReportsManager {
}
