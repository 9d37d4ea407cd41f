/* Stand-in for the maker's documents library (pt.bratevex.utils.documents.excel): a sheet filled row after row. */
package pt.bratevex.utils.documents.excel;

import org.apache.poi.ss.usermodel.Sheet;

public class ExcelSheet {

    private final Sheet sheet;
    private int nextRow = 0;

    public ExcelSheet(Sheet sheet) {
        this.sheet = sheet;
        this.nextRow = sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;
    }

    /** Adds a row under the last one. */
    public ExcelRow addRow() {
        return new ExcelRow(sheet.createRow(nextRow++));
    }

    public Sheet getSheet() {
        return sheet;
    }
}
