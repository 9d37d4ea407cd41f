/* Stand-in for the maker's documents library (pt.bratevex.utils.documents.excel): an Excel workbook read and written
 * cell by cell (sheets, rows and columns counted from 0). Only the members the project's parts call. */
package pt.bratevex.utils.documents.excel;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;

public interface IExcelDirectDocument {

    /** Writes the value into the cell (creating the row and cell when missing). */
    public void addCellValue(int sheet, int row, int column, String value);

    /** Sets the value of the cell (creating the row and cell when missing). */
    public void setCellValue(int sheet, int row, int column, String value);

    /** Removes the cell. */
    public void deleteCell(int sheet, int row, int column);

    /** The text of one column in the rows from startRow to endRow (both included, up to the sheet's last row). */
    public List<String> getData(int sheet, int startRow, int endRow, int column);

    /** The text of the columns startColumn to endColumn in the rows from startRow to endRow (both included, up to the
     * sheet's last row). */
    public List<String[]> getData(int sheet, int startRow, int endRow, int startColumn, int endColumn);

    /** Writes the values into the row at the current position, each field in the column the fields map gives, with
     * the template row's cell styles, and moves the position to the next row. */
    public void addData(Map<String, ? extends Object> values, Map<String, Integer> fieldsMap);

    /** Copies the rows from startRow to endRow (values, styles, merged regions) to the rows from destinationRow on. */
    public void copyBlockOfRows(int sheet, int startRow, int endRow, int destinationRow);

    /** The row addData writes next. */
    public int getRowPosition();

    public void setRowPosition(int rowPosition);

    /** The sheet and row whose cell styles addData copies; addData writes into that sheet. */
    public void setTemplateRow(int sheet, int row);

    /** The sheet addData writes into. */
    public int getSheetNumber();

    public Workbook getWorkBook();

    /** The workbook's bytes. */
    public ByteArrayOutputStream exportAsOutputStream();
}
