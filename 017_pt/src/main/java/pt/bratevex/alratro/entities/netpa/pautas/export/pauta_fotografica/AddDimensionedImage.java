package pt.bratevex.alratro.entities.netpa.pautas.export.pauta_fotografica;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.util.IOUtils;

/**
 * Places an image in a sheet cell at a size given in millimetres. The resize behaviour says
 * whether the cell's row (EXPAND_ROW), column (EXPAND_COLUMN) or both (EXPAND_ROW_AND_COLUMN) grow
 * to hold the image; with OVERLAY_ROW_AND_COLUMN the cells stay as they are and the image keeps its
 * own size over them. The picture type is one of Workbook.PICTURE_TYPE_* (5 JPEG, 6 PNG).
 */
public class AddDimensionedImage {

	public static final int EXPAND_ROW = 1;

	public static final int EXPAND_COLUMN = 2;

	public static final int EXPAND_ROW_AND_COLUMN = 3;

	public static final int OVERLAY_ROW_AND_COLUMN = 7;

	/**
	 * A point is 1/72 inch and an inch is 25.4 mm, so 40 mm gives 113.4 points.
	 */
	private static final double POINTS_PER_MM = 72d / 25.4d;

	// Excel column width unit: 1/256 of a character, a character being about 7 pixels at 96 dpi
	private static final double WIDTH_UNITS_PER_MM = (96d / 25.4d) / 7d * 256d;

	public void addImageToSheet(String cellNumber, Sheet sheet, Drawing<?> drawing, InputStream image, double reqImageWidthMM,
			double reqImageHeightMM, int resizeBehaviour, int pictureType) throws IOException {
		// A null image adds nothing, and no row or column is resized.
		if (image == null)
			return;

		CellReference cell = new CellReference(cellNumber);
		int rowIndex = cell.getRow();
		int colIndex = cell.getCol();

		int pictureIndex = sheet.getWorkbook().addPicture(IOUtils.toByteArray(image), pictureType);

		if (resizeBehaviour == EXPAND_COLUMN || resizeBehaviour == EXPAND_ROW_AND_COLUMN) {
			// About 138.2 units per mm, so 30 mm gives 4147. The cap is 255 characters, the widest
			// column POI accepts.
			int width = (int) Math.min(255 * 256, Math.round(reqImageWidthMM * WIDTH_UNITS_PER_MM));
			// Columns and rows only ever grow. A larger width or height already set is kept.
			if (sheet.getColumnWidth(colIndex) < width)
				sheet.setColumnWidth(colIndex, width);
		}

		if (resizeBehaviour == EXPAND_ROW || resizeBehaviour == EXPAND_ROW_AND_COLUMN) {
			Row row = sheet.getRow(rowIndex);
			// getRow returns null for a row that was never created.
			if (row == null)
				row = sheet.createRow(rowIndex);
			float height = (float) (reqImageHeightMM * POINTS_PER_MM);
			if (row.getHeightInPoints() < height)
				row.setHeightInPoints(height);
		}

		// The anchor spans exactly the one cell. Without resize() the picture stretches to the
		// cell's final size, including for a behaviour value other than the four constants.
		ClientAnchor anchor = sheet.getWorkbook().getCreationHelper().createClientAnchor();
		anchor.setCol1(colIndex);
		anchor.setRow1(rowIndex);
		anchor.setCol2(colIndex + 1);
		anchor.setRow2(rowIndex + 1);
		anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_AND_RESIZE);

		// resize() returns the picture to the image's own size, placed from the cell's top-left
		// corner.
		if (resizeBehaviour == OVERLAY_ROW_AND_COLUMN)
			drawing.createPicture(anchor, pictureIndex).resize();
		else
			drawing.createPicture(anchor, pictureIndex);
	}

}
