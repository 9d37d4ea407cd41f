/* Stand-in for the maker's documents library (pt.bratevex.utils.documents.excel): a new Excel workbook built sheet by
 * sheet and row by row on Apache POI (what the framework's Excel document response holds). */
package pt.bratevex.utils.documents.excel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import pt.bratevex.utils.common.IBeanAttributes;

public class ExcelDocument {

    private final Workbook workbook;

    /** A new empty workbook (.xls). */
    public ExcelDocument() {
        this(new HSSFWorkbook());
    }

    public ExcelDocument(Workbook workbook) {
        this.workbook = workbook;
    }

    /** Adds a sheet of the given name. */
    public ExcelSheet addSheet(String name) {
        return new ExcelSheet(workbook.createSheet(name));
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    /** Adds a sheet with a header row (the titles) and a row per record (the attribute each title maps to). */
    public Sheet addData(List<?> records, Map<String, String> columnTitles) {
        Sheet sheet = workbook.createSheet();
        Row header = sheet.createRow(0);
        int column = 0;
        for (String title : columnTitles.keySet())
            header.createCell(column++).setCellValue(title);
        int rowNumber = 1;
        if (records != null)
            for (Object record : records) {
                Row row = sheet.createRow(rowNumber++);
                column = 0;
                for (String attribute : columnTitles.values()) {
                    Object value = record instanceof IBeanAttributes ? ((IBeanAttributes) record).getAttribute(attribute) : null;
                    row.createCell(column++).setCellValue(value == null ? "" : value.toString());
                }
            }
        return sheet;
    }

    /** The workbook written whole. */
    public byte[] getBytes() throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        workbook.write(output);
        return output.toByteArray();
    }
}
