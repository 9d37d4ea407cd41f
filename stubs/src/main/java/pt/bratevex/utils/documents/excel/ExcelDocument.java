/* Stand-in for the maker's documents library (pt.bratevex.utils.documents.excel): a new Excel workbook built sheet by
 * sheet and row by row on Apache POI (what the framework's Excel document response holds). */
package pt.bratevex.utils.documents.excel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;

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
}
