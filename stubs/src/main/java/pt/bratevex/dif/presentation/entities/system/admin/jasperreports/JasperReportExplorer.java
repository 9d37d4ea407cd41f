/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.admin.jasperreports.JasperReportExplorer. */
package pt.bratevex.dif.presentation.entities.system.admin.jasperreports;

public class JasperReportExplorer {
}
