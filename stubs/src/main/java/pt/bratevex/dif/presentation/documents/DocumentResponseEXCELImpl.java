/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.documents.DocumentResponseEXCELImpl, a spreadsheet document (an ExcelDocument on Apache POI) a stage answers with. */
package pt.bratevex.dif.presentation.documents;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import pt.bratevex.utils.documents.excel.ExcelDocument;

public class DocumentResponseEXCELImpl implements IDocumentResponse {

	private final String fileName;
	private final boolean xlsx;
	private final ExcelDocument document;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	/** A new workbook: .xlsx when xlsx, else .xls (the extension is added to a file name that has none). */
	public DocumentResponseEXCELImpl(String fileName, boolean xlsx) {
		this.xlsx = xlsx;
		this.document = new ExcelDocument(xlsx ? new XSSFWorkbook() : new HSSFWorkbook());
		this.fileName = fileName != null && fileName.indexOf('.') < 0 ? fileName + (xlsx ? ".xlsx" : ".xls") : fileName;
	}

	/** The workbook, to fill. */
	public ExcelDocument getDocument() {
		return document;
	}

	public String getFileName() {
		return fileName;
	}

	public String getDocumentType() {
		return getMimeType();
	}

	public String getMimeType() {
		return xlsx ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "application/vnd.ms-excel";
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void writeData(OutputStream output) throws IOException {
		document.getWorkbook().write(output);
	}
}
