/* Stand-in for the maker's documents library (pt.bratevex.utils.documents.excel): a row filled cell after cell. */
package pt.bratevex.utils.documents.excel;

import org.apache.poi.ss.usermodel.Row;

public class ExcelRow {

    private final Row row;
    private int nextCell = 0;

    public ExcelRow(Row row) {
        this.row = row;
    }

    /** Adds a text cell right of the last one. */
    public void addCell(String value) {
        row.createCell(nextCell++).setCellValue(value);
    }

    public Row getRow() {
        return row;
    }
}
