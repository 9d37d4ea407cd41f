/*
 * Builds the photographic grade sheet workbook on a background thread and reports progress through
 * a shared ServerProcessResult. Callers set the year, discipline, class, record count, rows and
 * messages, then call start. run takes the row count as the total and passes the rows to a
 * TranslatorEngine, together with the PautaDocenteMapping translations and this object. As the
 * ITranslatorExporter, init opens the configured template, fills the header and copies one block
 * per extra student; processValues writes one student into each block with an optional photo, and
 * getResult exports the workbook.
 */
package pt.bratevex.alratro.entities.netpa.pautas.export.pauta_fotografica;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PautaData;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.translator.ITranslatorExporter;
import pt.bratevex.dif.translator.TranslatorEngine;
import pt.bratevex.dif.translator.TranslatorMappings;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl;

public class PautaFotograticaDocenteExporter extends Thread implements ITranslatorExporter<ByteArrayOutputStream> {

	/**
	 * Copies rows startPosition through endPosition inclusive to consecutive rows starting at
	 * targetRowPosition, one copyRow call per row; for example, rows 6 to 17 with target 18 fill
	 * rows 18 to 29.
	 */
	@SuppressWarnings("deprecation")
	public static void copyBlockOfRows(Workbook workbook, int sheetNumber, int startPosition, int endPosition, int targetRowPosition) {

		int targetPosition = targetRowPosition;

		for (int rowPos = startPosition; rowPos <= endPosition; rowPos++) {
			copyRow(workbook, sheetNumber, rowPos, targetPosition++);
		}
	}

	/**
	 * Copies one row's cells to another row of the same sheet, including cloned styles, comments,
	 * hyperlinks, values and any merged regions that start on the source row.
	 */
	private static void copyRow(Workbook workbook, int sheetNumber, int sourceRowNum, int destinationRowNum) {
		// Get the source / new row
		Sheet worksheet = workbook.getSheetAt(sheetNumber);
		Row newRow = worksheet.getRow(destinationRowNum);
		Row sourceRow = worksheet.getRow(sourceRowNum);
		// Formula texts are stored by column index, with null for cells that hold no formula, so
		// the copy loop below can look them up by the same index.
		ArrayList<String> formulas = new ArrayList<String>();

		// Loop through source columns to add to new row
		// If the cell has any formulas, add them to the formulas array
		Row origRow = worksheet.getRow(sourceRowNum);
		for (int i = 0; i < origRow.getLastCellNum(); i++) {
			if (origRow.getCell(i) != null && origRow.getCell(i).getCellType() == Cell.CELL_TYPE_FORMULA) {
				formulas.add(origRow.getCell(i).getCellFormula());
			} else {
				formulas.add(null);
			}

		}

		// If the row exist in destination, push down all rows by 1 else create a new row
		if (newRow != null) {
			// An existing destination row is preserved by shifting it, and every row below it,
			// down one row before the empty row is created.
			worksheet.shiftRows(destinationRowNum, worksheet.getLastRowNum(), 1);
			newRow = worksheet.createRow(destinationRowNum);
		} else {
			newRow = worksheet.createRow(destinationRowNum);
		}

		// Loop through source columns to add to new row
		for (int i = 0; i < sourceRow.getLastCellNum(); i++) {
			// Grab a copy of the old/new cell
			Cell oldCell = sourceRow.getCell(i);
			Cell newCell = newRow.createCell(i);

			// If the old cell is null jump to next cell
			if (oldCell == null) {
				newCell = null;
				continue;
			}

			// Copy style from old cell and apply to new cell
			CellStyle newCellStyle = workbook.createCellStyle();

			// Each copied cell gets its own style object, cloned from the source cell's style.
			newCellStyle.cloneStyleFrom(oldCell.getCellStyle());
			newCell.setCellStyle(newCellStyle);

			// If there is a cell comment, copy
			if (oldCell.getCellComment() != null) {
				newCell.setCellComment(oldCell.getCellComment());
			}

			// If there is a cell hyperlink, copy
			if (oldCell.getHyperlink() != null) {
				newCell.setHyperlink(oldCell.getHyperlink());
			}

			// Set the cell data type
			newCell.setCellType(oldCell.getCellType());

			// Set the cell data value
			switch (oldCell.getCellType()) {
			case Cell.CELL_TYPE_BLANK:
				// For a blank cell, POI returns an empty string here.
				newCell.setCellValue(oldCell.getStringCellValue());
				break;
			case Cell.CELL_TYPE_BOOLEAN:
				newCell.setCellValue(oldCell.getBooleanCellValue());
				break;
			case Cell.CELL_TYPE_ERROR:
				newCell.setCellErrorValue(oldCell.getErrorCellValue());
				break;
			case Cell.CELL_TYPE_FORMULA:
				newCell.setCellFormula(formulas.get(i));
				break;
			case Cell.CELL_TYPE_NUMERIC:
				newCell.setCellValue(oldCell.getNumericCellValue());
				break;
			case Cell.CELL_TYPE_STRING:
				newCell.setCellValue(oldCell.getRichStringCellValue());
				break;
			default:
				break;
			}

		}

		// If there are are any merged regions in the source row, copy to new row
		for (int i = 0; i < worksheet.getNumMergedRegions(); i++) {
			CellRangeAddress cellRangeAddress = worksheet.getMergedRegion(i);
			// Only regions whose first row is the source row are copied. Each copy keeps its
			// column span and its height in rows; for example, a region over rows 6 to 7 copied to
			// row 18 covers rows 18 to 19.
			if (cellRangeAddress.getFirstRow() == sourceRow.getRowNum()) {
				CellRangeAddress newCellRangeAddress = new CellRangeAddress(newRow.getRowNum(), (newRow.getRowNum() + (cellRangeAddress.getLastRow() - cellRangeAddress.getFirstRow())), cellRangeAddress.getFirstColumn(), cellRangeAddress.getLastColumn());
				worksheet.addMergedRegion(newCellRangeAddress);
			}
		}
	}

	protected static final String         CODE_ALUNO_FIELD     = "codeAluno";

	protected static final String         CODE_CURSO_FIELD     = "codeCurso";

	protected static final String         EMPTY_VALUE          = "---";

	protected static final String         FOTOGRAFIA_FIELD     = "fotografia";

	protected static final String         NOME_ALUNO_FIELD     = "nomeAluno";
	/**
	 * Maps each field name to the column index given to addData: fotografia 0, codeAluno 1 and
	 * nomeAluno 2, filled in init.
	 */
	private final HashMap<String, Integer> fieldsMap            = new HashMap<String, Integer>();
	protected TranslatorMappings          translatorMappings   = null;

	ServerProcessResult                   processResult        = new ServerProcessResult();

	InputStream                           resultExcelDocument  = null;

	private String                        anoLectivo;

	/**
	 * Progress counter: it counts template blocks copied during init, is then reset to 0, and
	 * counts processed records after that.
	 */
	private int                           count                = 0;

	private TableDiscip                   disciplina;

	private ExcelDirectDocumentImpl       excelDocument        = null;

	private List<PautaData>               listaAlunosPauta     = new ArrayList<PautaData>();

	/**
	 * Number of students, set by the caller; init copies the template block once for each student
	 * after the first.
	 */
	private int                           numberOfRecords;

	private String                        turma;

	Map<String, String>                   stageMessages;

	public String getAnoLectivo() {
		return anoLectivo;
	}

	public void setAnoLectivo(String anoLectivo) {
		this.anoLectivo = anoLectivo;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public TableDiscip getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(TableDiscip disciplina) {
		this.disciplina = disciplina;
	}

	public List<PautaData> getListaAlunosPauta() {
		return listaAlunosPauta;
	}

	public void setListaAlunosPauta(List<PautaData> listaAlunosPauta) {
		this.listaAlunosPauta = listaAlunosPauta;
	}

	public int getNumberOfRecords() {
		return numberOfRecords;
	}

	public void setNumberOfRecords(int numberOfRecords) {
		this.numberOfRecords = numberOfRecords;
	}

	public ServerProcessResult getProcessResult() {
		return processResult;
	}

	public void setProcessResult(ServerProcessResult processResult) {
		this.processResult = processResult;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see pt.bratevex.dif.translator.ITranslatorExporter#getResult()
	 */
	@Override
	public ByteArrayOutputStream getResult() {
		// Requires init to have created excelDocument.
		return excelDocument.exportAsOutputStream();
	}

	public InputStream getResultExcelDocument() {
		return resultExcelDocument;
	}

	/**
	 * @param resultExcelDocument
	 *            the resultExcelDocument to set
	 */
	public void setResultExcelDocument(InputStream resultExcelDocument) {
		this.resultExcelDocument = resultExcelDocument;
	}

	/**
	 * @return the stageMessages
	 */
	public Map<String, String> getStageMessages() {
		return stageMessages;
	}

	/**
	 * @param stageMessages
	 *            the stageMessages to set
	 */
	public void setStageMessages(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see pt.bratevex.dif.translator.ITranslatorExporter#init(pt.bratevex.dif.translator.TranslatorMappings)
	 */
	@Override
	public void init(TranslatorMappings translatorMappings) {
		try {
			this.translatorMappings = translatorMappings;
			// The template path comes from configuration. A ConfigurationException here, or from
			// the later configuration read, marks the process as ended and failed instead of
			// propagating.
			excelDocument = new ExcelDirectDocumentImpl(NetpaConfiguration.getInstance().getPautaFotograficaDocenteExcelTemplate(), true);

			int rowPos = 1;

			// Header values go at rowPos 1, positions 1, 3 and 8: the year, the discipline as
			// description(code), and the class, or an empty string when there is none.
			excelDocument.addCellValue(0, rowPos, 1, this.anoLectivo);
			excelDocument.addCellValue(0, rowPos, 3, this.getDisciplina().getDescDiscip() + "(" + this.getDisciplina().getCodeDiscip() + ")");
			excelDocument.addCellValue(0, rowPos, 8, this.getTurma() != null ? this.getTurma() : "");

			// Student data starts at row 6, which is also set as the template row.
			excelDocument.setRowPosition(6);

			excelDocument.setTemplateRow(0, 6);

			// Rows 6 to 17 form one student block. The first copy goes to row 18 and each later
			// copy a configured number of rows further down; for example, with 3 records and a
			// configured value of 12, the block is copied to rows 18 and 30. With one record or
			// none, nothing is copied.
			if (this.getNumberOfRecords() > 1) {

				int shiftPosition = 18;
				int shiftValue = NetpaConfiguration.getInstance().getNumeroLinhasNotasPautaFotografica();

				for (int i = 0; i < this.getNumberOfRecords() - 1; i++) {

					if (i != 0) {
						shiftPosition = shiftPosition + shiftValue;
					}
					count++;
					processResult.setCurrentCount(count);
					this.excelDocument.copyBlockOfRows(0, 6, 17, shiftPosition);
				}

			}

			int cellPos = 0;

			fieldsMap.put(FOTOGRAFIA_FIELD, cellPos++);

			fieldsMap.put(CODE_ALUNO_FIELD, cellPos++);

			fieldsMap.put(NOME_ALUNO_FIELD, cellPos++);

			// Reset so that progress counts processed records from zero, which matches the total
			// that run sets from the list size.
			this.count = 0;
			processResult.setCurrentCount(count);
			// Requires stageMessages to be set before the export runs.
			processResult.setCurrentActionDescription(stageMessages.get("aProcessar"));

		} catch (ConfigurationException e) {
			processResult.setHasEnded(true);
			processResult.setHasFailed(true);
			processResult.setCurrentActionDescription("Process failed: " + e.getMessage());
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see pt.bratevex.dif.translator.ITranslatorExporter#processValues(java.util.HashMap)
	 */
	@Override
	public void processValues(HashMap<String, String> values) {

		// The record is counted before parsing, so progress advances even when the record fails.
		count++;
		processResult.setCurrentCount(count);

		// codeAluno and codeCurso must be numeric text. A bad value throws NumberFormatException
		// here, outside the try block, so the exception leaves processValues.
		Long codeAluno = new Long(values.get(CODE_ALUNO_FIELD));
		Integer codeCurso = new Integer(values.get(CODE_CURSO_FIELD));

		boolean hasFotografia = false;
		try {
			// Writes the mapped fields into the current row, then looks up the student's photo by
			// course code and student code.
			excelDocument.addData(values, fieldsMap);

			Sheet sheet = excelDocument.getWorkBook().getSheetAt(excelDocument.getSheetNumber());

			InputStream fotografia = CSEFactoryHome.getFactory().findFotografia(new Integer(codeCurso.intValue()), codeAluno, false);

			hasFotografia = fotografia != null;

			// When a photo exists, AddDimensionedImage places it at column A of the current row
			// position, using a new drawing patriarch on the sheet.
			if (hasFotografia) {
				AddDimensionedImage dimensionedImage = new AddDimensionedImage();
				dimensionedImage.addImageToSheet("A" + excelDocument.getRowPosition(), sheet, sheet.createDrawingPatriarch(), fotografia, 30d, 30d, 3, fotografia != null ? 5 : 6);
			}

		} catch (NumberFormatException e) {
			// Errors from these steps are printed and processing continues; the row position still
			// advances below.
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (hasFotografia) {
			// alterar tamanho da linha !!!!!
			Row row = excelDocument.getWorkBook().getSheetAt(excelDocument.getSheetNumber()).getRow(excelDocument.getRowPosition() - (hasFotografia ? 1 : 0));
			row.setHeightInPoints(30);
		}

		// Moves 11 rows down to the next student's block; for example, a record written from row 6
		// is followed by one at row 17.
		excelDocument.setRowPosition(excelDocument.getRowPosition() + 11);

	}

	@Override
	public void run() {

		try {
			processResult.setCurrentCount(count);
			int total = this.getListaAlunosPauta().size();
			// The total is the list size; progress polls compare currentCount against it.
			processResult.setTotalCount(total);
			// Uses the shared mapping instance, so record fields arrive under the names that
			// processValues reads.
			TranslatorEngine<ByteArrayOutputStream> engine = new TranslatorEngine<ByteArrayOutputStream>(PautaDocenteMapping.getInstance().getTranslatorMappings(), this);

			ByteArrayOutputStream output = (ByteArrayOutputStream) engine.execute(this.getListaAlunosPauta());

			// The bytes are kept as an input stream for the download handler. hasEnded is set only
			// after this assignment.
			resultExcelDocument = new ByteArrayInputStream(output.toByteArray());
			processResult.setHasEnded(true);

		} catch (Exception e) {
			// Any failure is logged at info level and marks the process as ended and failed,
			// leaving resultExcelDocument unset.
			DIFLogger.getLogger().info(e.getMessage());
			processResult.setHasFailed(true);
			processResult.setHasEnded(true);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see pt.bratevex.dif.translator.ITranslatorExporter#terminate()
	 */
	public void terminate() {
	}

}
