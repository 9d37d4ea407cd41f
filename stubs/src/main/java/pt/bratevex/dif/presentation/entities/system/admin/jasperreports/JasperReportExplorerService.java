/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.admin.jasperreports.JasperReportExplorerService. */
package pt.bratevex.dif.presentation.entities.system.admin.jasperreports;

public class JasperReportExplorerService {
}
