/* Stand-in for the maker's documents library (pt.bratevex.utils.documents.excel): an Excel workbook (a template or
 * uploaded bytes) read and written cell by cell on Apache POI. Only the members the project's parts call. */
package pt.bratevex.utils.documents.excel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;

public class ExcelDirectDocumentImpl implements IExcelDirectDocument {

    private final Workbook workbook;
    /** Whether the workbook is in the old binary format (.xls); POI detects the format when reading. */
    private final boolean xls;
    private int rowPosition = 0;
    private int sheetNumber = 0;
    private Integer templateRow;
    private final DataFormatter formatter = new DataFormatter();

    /** Opens the template (a class path resource or a file). */
    public ExcelDirectDocumentImpl(String templatePath) {
        this(templatePath, true);
    }

    /** Opens the template (a class path resource or a file). */
    public ExcelDirectDocumentImpl(String templatePath, boolean xls) {
        this(openTemplate(templatePath), xls);
    }

    /** Reads the workbook from the stream; an empty stream (or null) gives a new empty workbook. */
    public ExcelDirectDocumentImpl(InputStream inputStream, boolean xls) {
        this.xls = xls;
        try {
            if (inputStream == null)
                this.workbook = new HSSFWorkbook();
            else
                try (InputStream input = inputStream) {
                    this.workbook = WorkbookFactory.create(input);
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static InputStream openTemplate(String templatePath) {
        InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(templatePath);
        if (stream == null)
            stream = ExcelDirectDocumentImpl.class.getClassLoader().getResourceAsStream(templatePath);
        if (stream == null)
            try {
                stream = new FileInputStream(new File(templatePath));
            } catch (IOException e) {
                throw new UncheckedIOException("Excel template not found: " + templatePath, e);
            }
        return stream;
    }

    public boolean isXLS() {
        return xls;
    }

    private Sheet sheet(int sheet) {
        while (workbook.getNumberOfSheets() <= sheet)
            workbook.createSheet();
        return workbook.getSheetAt(sheet);
    }

    private Cell cell(int sheet, int row, int column) {
        Sheet theSheet = sheet(sheet);
        Row theRow = theSheet.getRow(row);
        if (theRow == null)
            theRow = theSheet.createRow(row);
        Cell theCell = theRow.getCell(column);
        if (theCell == null)
            theCell = theRow.createCell(column);
        return theCell;
    }

    public void addCellValue(int sheet, int row, int column, String value) {
        cell(sheet, row, column).setCellValue(value);
    }

    public void setCellValue(int sheet, int row, int column, String value) {
        cell(sheet, row, column).setCellValue(value);
    }

    public void deleteCell(int sheet, int row, int column) {
        Row theRow = sheet(sheet).getRow(row);
        if (theRow != null) {
            Cell theCell = theRow.getCell(column);
            if (theCell != null)
                theRow.removeCell(theCell);
        }
    }

    private String text(Row row, int column) {
        if (row == null)
            return null;
        Cell theCell = row.getCell(column);
        return theCell == null ? null : formatter.formatCellValue(theCell);
    }

    public List<String> getData(int sheet, int startRow, int endRow, int column) {
        Sheet theSheet = sheet(sheet);
        List<String> result = new ArrayList<String>();
        for (int row = startRow; row <= Math.min(endRow, theSheet.getLastRowNum()); row++)
            result.add(text(theSheet.getRow(row), column));
        return result;
    }

    public List<String[]> getData(int sheet, int startRow, int endRow, int startColumn, int endColumn) {
        Sheet theSheet = sheet(sheet);
        List<String[]> result = new ArrayList<String[]>();
        for (int row = startRow; row <= Math.min(endRow, theSheet.getLastRowNum()); row++) {
            Row theRow = theSheet.getRow(row);
            String[] values = new String[endColumn - startColumn + 1];
            for (int column = startColumn; column <= endColumn; column++)
                values[column - startColumn] = text(theRow, column);
            result.add(values);
        }
        return result;
    }

    public void addData(Map<String, ? extends Object> values, Map<String, Integer> fieldsMap) {
        Sheet theSheet = sheet(sheetNumber);
        Row template = templateRow == null ? null : theSheet.getRow(templateRow);
        for (Map.Entry<String, Integer> field: fieldsMap.entrySet()) {
            Object value = values.get(field.getKey());
            Cell theCell = cell(sheetNumber, rowPosition, field.getValue());
            if (template != null && template.getCell(field.getValue()) != null)
                theCell.setCellStyle(template.getCell(field.getValue()).getCellStyle());
            theCell.setCellValue(value == null ? "" : value.toString());
        }
        if (template != null && template.getRowNum() != rowPosition)
            theSheet.getRow(rowPosition).setHeight(template.getHeight());
        rowPosition++;
    }

    public void copyBlockOfRows(int sheet, int startRow, int endRow, int destinationRow) {
        Sheet theSheet = sheet(sheet);
        for (int row = startRow; row <= endRow; row++) {
            Row source = theSheet.getRow(row);
            if (source == null)
                continue;
            int targetNumber = destinationRow + row - startRow;
            Row target = theSheet.getRow(targetNumber);
            if (target == null)
                target = theSheet.createRow(targetNumber);
            target.setHeight(source.getHeight());
            for (Cell sourceCell: source) {
                Cell targetCell = target.getCell(sourceCell.getColumnIndex());
                if (targetCell == null)
                    targetCell = target.createCell(sourceCell.getColumnIndex());
                targetCell.setCellStyle(sourceCell.getCellStyle());
                switch (sourceCell.getCellTypeEnum()) {
                    case NUMERIC:
                        targetCell.setCellValue(sourceCell.getNumericCellValue());
                        break;
                    case BOOLEAN:
                        targetCell.setCellValue(sourceCell.getBooleanCellValue());
                        break;
                    case FORMULA:
                        targetCell.setCellFormula(sourceCell.getCellFormula());
                        break;
                    case STRING:
                        targetCell.setCellValue(sourceCell.getStringCellValue());
                        break;
                    default:
                        targetCell.setCellType(CellType.BLANK);
                }
            }
        }
        int regions = theSheet.getNumMergedRegions();
        for (int i = 0; i < regions; i++) {
            CellRangeAddress region = theSheet.getMergedRegion(i);
            if (region.getFirstRow() >= startRow && region.getLastRow() <= endRow)
                theSheet.addMergedRegion(new CellRangeAddress(region.getFirstRow() - startRow + destinationRow,
                        region.getLastRow() - startRow + destinationRow, region.getFirstColumn(), region.getLastColumn()));
        }
    }

    public int getRowPosition() {
        return rowPosition;
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    public void setTemplateRow(int sheet, int row) {
        this.sheetNumber = sheet;
        this.templateRow = row;
    }

    public int getSheetNumber() {
        return sheetNumber;
    }

    public Workbook getWorkBook() {
        return workbook;
    }

    public ByteArrayOutputStream exportAsOutputStream() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            workbook.write(output);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return output;
    }
}
