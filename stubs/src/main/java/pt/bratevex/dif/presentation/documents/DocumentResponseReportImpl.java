/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl, a document made by a report (see DIFReportJasperImpl), named after it and written in its export format. */
package pt.bratevex.dif.presentation.documents;

import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

public class DocumentResponseReportImpl implements IDocumentResponse {

	private final String name;
	private final DIFReportJasperImpl report;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	public DocumentResponseReportImpl(String name, ReportExportFormat exportFormat) {
		this.name = name;
		this.report = new DIFReportJasperImpl(name, exportFormat);
	}

	/** The report the document is made from. */
	public DIFReportJasperImpl getReport() {
		return report;
	}

	/** The name with the extension of the export format. */
	public String getFileName() {
		return name + "." + report.getExportFormat().name().toLowerCase();
	}

	public String getMimeType() {
		switch (report.getExportFormat()) {
		case XLS:
			return "application/vnd.ms-excel";
		case HTML:
			return "text/html";
		default:
			return "application/pdf";
		}
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	/** Writes the filled report, in its export format, to the stream. */
	public void writeData(OutputStream output) throws InternalFrameworkException {
		try {
			report.exportToStream(output);
		} catch (ReportingException e) {
			throw new InternalFrameworkException(e);
		}
	}
}
