/*
 * Exports one pauta and its students' grades to an Excel workbook built from a template. The
 * caller sets the pauta, the teacher, the exam places and the two display flags, and optionally
 * calls initializeTiposAluno. Then init writes the header block, removes the template columns that
 * are not shown, and fixes the column of each field. After that, processValues appends one row per
 * student, terminate resizes the student-type column, and getResult returns the workbook bytes.
 * The setters must come before init, because init reads them and creates the document that every
 * later call uses.
 */
package pt.bratevex.alratro.entities.lnd.export;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;

import pt.bratevex.dif.translator.ITranslatorExporter;
import pt.bratevex.dif.translator.TranslatorMappings;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.TiposAlunoPautaCalcField;
import pt.bratevex.alratro.lnd.business.LNDRules;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.rules.lnd.config.LNSConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl;

public class PautaDocenteExporter implements ITranslatorExporter<ByteArrayOutputStream> 
{
	protected static final String CODE_ALUNO_FIELD = "codeAluno";
	protected static final String CODE_CURSO_FIELD = "codeCurso";
	protected static final String CODE_PAUTA_FIELD = "codePauta";
	protected static final String DATE_NOTA_FIELD = "dateNota";
	/**
	 * Placeholder written for missing header values and for empty row fields.
	 */
	protected static final String EMPTY_VALUE = "---";
	protected static final String ID_INDIVIDUO_FIELD = "idIndividuo";
	protected static final String NIA_FIELD = "nia";
	protected static final String NOME_ALUNO_FIELD = "nomeAluno";
	protected static final String NUMBER_NOTA__QUALITATIVA_FIELD = "numberNotaQualitativa";
	protected static final String NUMBER_NOTA_FIELD = "numberNota";
	protected static final String TIPOS_ALUNO_FIELD = "tiposAluno";
	
	/**
	 * Maps each row field name to its zero-based column. It is filled by init and handed to
	 * addData for every row.
	 */
	private final HashMap<String, Integer> fieldsMap = new HashMap<String, Integer>();
	
	protected DocenteUser docente = null;
	protected String locaisExame = null;
	protected Pautas pauta = null;
	protected Boolean showStatusDisciplina = true;
	protected TiposAlunoPautaCalcField tiposAlunoCalc;
	protected TranslatorMappings translatorMappings = null;
	private ExcelDirectDocumentImpl excelDocument = null;
	private boolean showTiposAluno = false;

	public PautaDocenteExporter() {}
	
	public DocenteUser getDocente() {
		return docente;
	}

	public void setDocente(DocenteUser docente) {
		this.docente = docente;
	}

	public String getLocaisExame() {
		return locaisExame;
	}

	public void setLocaisExame(String locaisExame) {
		this.locaisExame = locaisExame;
	}

	public Pautas getPauta() {
		return pauta;
	}

	public void setPauta(Pautas pauta) {
		this.pauta = pauta;
	}
	
	@Override
	public ByteArrayOutputStream getResult() {
		// Serialises the whole workbook, so it belongs after the last processValues and terminate.
		return excelDocument.exportAsOutputStream();
	}

	/**
	 * @return the showStatusDisciplina
	 */
	public Boolean getShowStatusDisciplina() {
		return showStatusDisciplina;
	}

	/**
	 * @param showStatusDisciplina the showStatusDisciplina to set
	 */
	public void setShowStatusDisciplina(Boolean showStatusDisciplina) {
		this.showStatusDisciplina = showStatusDisciplina;
	}
	
	@Override
	public void init(TranslatorMappings translatorMappings)
	{
		try
		{
			this.translatorMappings = translatorMappings;
			
			// A case-insensitive "S" selects the NIA template. In that template the students
			// appear only by NIA.
			boolean isLancamentoNIA = "S".equalsIgnoreCase(getPauta().getLancAnonimo());
			
			if(isLancamentoNIA)
				excelDocument = new ExcelDirectDocumentImpl(LNSConfiguration.getInstance().getPautaDocenteNIAExcelTemplate(), false);
			else
				excelDocument = new ExcelDirectDocumentImpl(LNSConfiguration.getInstance().getPautaDocenteExcelTemplate(), false);
			
			// Header values go to column 1 of sheet 0, one per row from row 3. rowPos advances
			// even when a cell is deleted, so each item keeps a fixed row: teacher 3, year and
			// period 4, subject 5, epoch 6, date 7, class 8, situation 9, institution 10, course
			// 11, exam places 12.
			int rowPos = 3;
			
			
			// The teacher line has its own try, so a failure there is printed and the rest of the
			// header is still written.
			try {
				excelDocument.addCellValue(0, rowPos++, 1, "[" + docente.getDocente().getCodeFuncionario() + "] " + docente.getDocente().getIndividuo().getNameCompleto());
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			excelDocument.addCellValue(0, rowPos++, 1, getPauta().getTableLectivo().getCodeLectivo() + " - " + getPauta().getTablePeriodos().getDescPeriodo());
			excelDocument.addCellValue(0, rowPos++, 1, getPauta().getTableDiscip().getDescDiscip());
			if (getPauta().getTableEpoava() != null)
			{
				excelDocument.addCellValue(0, rowPos++, 1, getPauta().getTableEpoava().getDescAvalia());
			}
			else
			{
				// Missing epoch, date or exam places remove the column-0 label cell. Class,
				// institution and course get the placeholder instead.
				excelDocument.deleteCell(0, rowPos++, 0);
			}
			if (getPauta().getDateAvalia() != null)
			{
				excelDocument.addCellValue(0, rowPos++, 1, getPauta().getDateAvalia().toString());
			}
			else
			{
				excelDocument.deleteCell(0, rowPos++, 0);
			}
			if (getPauta().getCodeTurma() != null)
			{
				excelDocument.addCellValue(0, rowPos++, 1, getPauta().getCodeTurma());
			}
			else
			{
				excelDocument.addCellValue(0, rowPos++, 1, EMPTY_VALUE);
			}
			excelDocument.addCellValue(0, rowPos++, 1, getPauta().getTableSitPauta().getDescSituacao());
			if (getPauta().getTableInstituic() != null)
			{
				excelDocument.addCellValue(0, rowPos++, 1, getPauta().getTableInstituic().getDescInstituic());
			}
			else
			{
				excelDocument.addCellValue(0, rowPos++, 1, EMPTY_VALUE);
			}
			
			if (getPauta().getCursos() != null)
			{
				excelDocument.addCellValue(0, rowPos++, 1, getPauta().getCursos().getNameCurso());
			}
			else
			{
				excelDocument.addCellValue(0, rowPos++, 1, EMPTY_VALUE);
			}
			
			if (getLocaisExame() != null && !"".equals(getLocaisExame()))
			{
				excelDocument.addCellValue(0, rowPos++, 1, getLocaisExame());
			}
			else
			{
				excelDocument.deleteCell(0, rowPos++, 0);
			}
			
			// The NIA layout replaces four identity columns with one, so the trailing columns move
			// left by 3. The student-type column then sits at 9-3 = 6 instead of 9.
			int cellGap = 0;
			if(isLancamentoNIA)
				cellGap = 3;
			
			if (!isshowTiposAluno())
			{
				// Rows 17 and 18 hold the table heading and the data template row. Column
				// 9-cellGap is the student-type column.
				excelDocument.deleteCell(0, 17, 9-cellGap);
				excelDocument.deleteCell(0, 18, 9-cellGap);
			}
			
			if (!getShowStatusDisciplina())
			{
				if (isshowTiposAluno())
				{
					// With the subject status hidden, the student-type heading moves into the
					// status column (8-cellGap) and its own column is cleared. This matches
					// fieldsMap, where the student type takes the next free index.
					List<String> values = excelDocument.getData(0, 17, 17, 9-cellGap);
					excelDocument.setCellValue(0, 17, 8-cellGap, values.get(0));
					excelDocument.deleteCell(0, 17, 9-cellGap);
					excelDocument.deleteCell(0, 18, 9-cellGap);
				}
				else
				{
					excelDocument.deleteCell(0, 17, 8-cellGap);
					excelDocument.deleteCell(0, 18, 8-cellGap);
				}
			}
			
			
			// Data rows start at row 18, and that same row is the template for new rows.
			excelDocument.setRowPosition(18);
			excelDocument.setTemplateRow(0, 18);
			
			// Normal layout: codePauta 0, idIndividuo 1, codeCurso 2, codeAluno 3, nomeAluno 4,
			// dateNota 5, grade 6, epoch status 7, subject status 8, student type 9. The NIA
			// layout is codePauta 0, nia 1, and the rest shifted by 3.
			int cellPos = 0;
			fieldsMap.put(CODE_PAUTA_FIELD, cellPos++);
			
			if(!isLancamentoNIA)
			{
				fieldsMap.put(ID_INDIVIDUO_FIELD, cellPos++);
				fieldsMap.put(CODE_CURSO_FIELD, cellPos++);
				fieldsMap.put(CODE_ALUNO_FIELD, cellPos++);
				fieldsMap.put(NOME_ALUNO_FIELD, cellPos++);
			}
			else
				fieldsMap.put(NIA_FIELD, cellPos++);
			
			fieldsMap.put(DATE_NOTA_FIELD, cellPos++);
			
			// Evaluation mode 1 writes the qualitative grade field. Any other mode writes the
			// numeric grade.
			if (getPauta().getTableDiscip().getModoAvaliacao().longValue() == 1)
				fieldsMap.put(NUMBER_NOTA__QUALITATIVA_FIELD, cellPos++);
			else
				fieldsMap.put(NUMBER_NOTA_FIELD, cellPos++);
			
			fieldsMap.put(PautaDocenteMapping.STATUS_EPOCA_MAP_NAME, cellPos++);
			
			if (getShowStatusDisciplina())
				fieldsMap.put(PautaDocenteMapping.STATUS_DISCIPLINA_MAP_NAME, cellPos++);
			
			if (isshowTiposAluno())
				fieldsMap.put(TIPOS_ALUNO_FIELD, cellPos++);

		} catch (ConfigurationException e)
		{
			e.printStackTrace();
		}
		
	}

	/**
	 * Needs the pauta set and must run before processValues. Otherwise every row gets the
	 * placeholder for the student type.
	 */
	public void initializeTiposAluno(ISIGESInstance alratroInstance, LNDRules pautasRules)
	{
		tiposAlunoCalc = new TiposAlunoPautaCalcField(getPauta().getCodePauta(), alratroInstance, pautasRules);
	}
	
	/**
	 * @return the showTiposAluno
	 */
	protected boolean isshowTiposAluno() {
		return showTiposAluno;
	}
	
	@Override
	public void processValues(HashMap<String, String> values)
	{
		// Both values are parsed with new Long, so the row must carry numeric strings for these
		// keys.
		Long codeCurso = new Long(values.get(CODE_CURSO_FIELD));
		Long codeAluno = new Long(values.get(CODE_ALUNO_FIELD));
		
		if (tiposAlunoCalc != null)
		{
			values.put(TIPOS_ALUNO_FIELD, tiposAlunoCalc.getValue(codeCurso, codeAluno));
		}
		else
		{
			values.put(TIPOS_ALUNO_FIELD, EMPTY_VALUE);
		}
		
		// Null or empty date, numeric grade and epoch status are shown as "---".
		if (values.get(DATE_NOTA_FIELD) == null || "".equals(values.get(DATE_NOTA_FIELD)))
			values.put(DATE_NOTA_FIELD, EMPTY_VALUE);
		
		if (values.get(NUMBER_NOTA_FIELD) == null || "".equals(values.get(NUMBER_NOTA_FIELD)))
			values.put(NUMBER_NOTA_FIELD, EMPTY_VALUE);
		
		if (values.get(PautaDocenteMapping.STATUS_EPOCA_MAP_NAME) == null || "".equals(values.get(PautaDocenteMapping.STATUS_EPOCA_MAP_NAME)))
			values.put(PautaDocenteMapping.STATUS_EPOCA_MAP_NAME, EMPTY_VALUE);
		
		// When hidden, the subject status still gets a placeholder, although fieldsMap has no
		// column for it in that case.
		if(!getShowStatusDisciplina())
			values.put(PautaDocenteMapping.STATUS_DISCIPLINA_MAP_NAME, EMPTY_VALUE);
		
		excelDocument.addData(values,fieldsMap);

	}

	/**
	 * @param showTiposAluno the showTiposAluno to set
	 */
	public void setShowTiposAluno(boolean showTiposAluno) {
		this.showTiposAluno = showTiposAluno;
	}

	@Override
	public void terminate()
	{
		if(isshowTiposAluno())
		{
			// Column 9, or column 8 when the subject-status column was removed. autoSizeColumn
			// widens it to fit the values written.
			int colTipo = 9;

			if(!getShowStatusDisciplina())
				colTipo = 8;
			
			Sheet sheet = excelDocument.getWorkBook().getSheetAt(excelDocument.getSheetNumber());
			sheet.autoSizeColumn(colTipo);
		}

	}

}
