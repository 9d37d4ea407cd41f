/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.reporting.impl.jasperreports.JasperReportsManager. */
package pt.bratevex.dif.reporting.impl.jasperreports;

public class JasperReportsManager {

	/** The ID of the reports manager's configuration. */
	private static final String CONFIG_ID = "jasperreports";

	public static String getConfigID() {
		return CONFIG_ID;
	}
}
