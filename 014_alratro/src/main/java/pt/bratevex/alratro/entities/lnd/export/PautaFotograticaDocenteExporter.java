/*
 * Builds an Excel photo sheet of a grading list (pauta) for a teacher from a template. It writes
 * one row per student, with a photo drawn in column A. The setters for docente, pauta, locais
 * exame, the status flag and the tipos aluno flag must be called before init, which writes the
 * header cells from them and builds the column map in fieldsMap. processValues then adds each
 * student row using that shared map, and terminate sizes the tipos aluno column. getResult
 * serialises the workbook.
 */
package pt.bratevex.alratro.entities.lnd.export;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import model.cse.dao.CSEFactoryHome;

import org.apache.poi.ss.usermodel.Sheet;
import org.hibernate.HibernateException;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.rgpd.api.RGPDManager;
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

public class PautaFotograticaDocenteExporter implements ITranslatorExporter<ByteArrayOutputStream> {

	protected static final String       CODE_ALUNO_FIELD             	    = "codeAluno";
	
	protected static final String       CODE_CURSO_FIELD             	    = "codeCurso";
	
	protected static final String       CODE_PAUTA_FIELD           	        = "codePauta";
	
	protected static final String       DATE_NOTA_FIELD             	    = "dateNota";
	
	protected static final String       EMPTY_VALUE      	                = "---";
	
	protected static final String       FOTOGRAFIA_FIELD             	    = "fotografia";
	
	protected static final String       ID_INDIVIDUO_FIELD             	    = "idIndividuo";
	
	protected static final String       NOME_ALUNO_FIELD             	    = "nomeAluno";
	
	protected static final String       NUMBER_NOTA__QUALITATIVA_FIELD       	= "numberNotaQualitativa";
	
	protected static final String       NUMBER_NOTA_FIELD  	                = "numberNota";
	
	protected static final String       TIPOS_ALUNO_FIELD        	         = "tiposAluno";
	
	
	/**
	 * Maps each field name to a zero-based column of the data row. It is filled once in init and
	 * read by addData on every processValues call.
	 */
	private final HashMap<String, Integer> fieldsMap                              = new HashMap<String, Integer>();
	
	protected DocenteUser                  docente                               = null;
	
	protected String                       locaisExame                           = null;
	
	protected Pautas                       pauta                                 = null;
	
	protected Boolean                      showStatusDisciplina                  = true; 
	
	protected TiposAlunoPautaCalcField     tiposAlunoCalc;
	
	protected TranslatorMappings           translatorMappings                    = null;
	
	/**
	 * Created in init from the template, so getResult, processValues and terminate all need init
	 * to have run successfully first.
	 */
	private ExcelDirectDocumentImpl        excelDocument                         = null;
	
	/**
	 * Must be set before init, because init uses it to decide the header cells and the columns in
	 * fieldsMap.
	 */
	private boolean 					   showTiposAluno						 = false;

	public DocenteUser getDocente()
	{
		return docente;
	}

	public void setDocente(DocenteUser docente)
	{
		this.docente = docente;
	}

	public String getLocaisExame()
	{
		return locaisExame;
	}

	public void setLocaisExame(String locaisExame)
	{
		this.locaisExame = locaisExame;
	}

	public Pautas getPauta()
	{
		return pauta;
	}

	public void setPauta(Pautas pauta)
	{
		this.pauta = pauta;
	}

	@Override
	public ByteArrayOutputStream getResult()
	{
		// Exports the whole workbook as it stands, so call this after terminate.
		return excelDocument.exportAsOutputStream();
	}

	public Boolean getShowStatusDisciplina()
	{
		return showStatusDisciplina;
	}

	public void setShowStatusDisciplina(Boolean showStatusDisciplina)
	{
		this.showStatusDisciplina = showStatusDisciplina;
	}

	public void init(TranslatorMappings translatorMappings) {

		try
		{
			this.translatorMappings = translatorMappings;
			
			// If the template path cannot be read, the ConfigurationException is caught below and
			// excelDocument stays null.
			excelDocument = new ExcelDirectDocumentImpl(LNSConfiguration.getInstance().getPautaFotograficaDocenteExcelTemplate(), false);
			
			// Header values go in column 1 of sheet 0, starting at row 3. Every branch advances
			// rowPos whether it writes or deletes, so each item keeps its template row: docente 3,
			// year and period 4, discipline 5, época 6, date 7, turma 8, situação 9, instituição
			// 10, curso 11, locais 12.
			int rowPos = 3;
			
			// A failure here is only printed. The rowPos++ argument is evaluated before the name
			// string is built, so the next value still goes to row 4.
			try
			{
				excelDocument.addCellValue(0, rowPos++, 1, "[" + docente.getDocente().getCodeFuncionario() + "] " + docente.getDocente().getIndividuo().getNameCompleto());
			}
			catch(Exception e)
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
				// With no value, the label in column 0 is deleted and the row is left blank.
				// Turma, instituição and curso show "---" instead.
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
		
			// Without the status column, the tipos aluno header moves one column to the left
			if (!getShowStatusDisciplina()) {

				if (isshowTiposAluno())
				{
					// The first value read from row 17 is copied into column 9, so the tipos aluno
					// header takes the place freed by the status column.
					List<String> values = excelDocument.getData(0, 17, 17, 10);
					excelDocument.setCellValue(0, 17, 9, values.get(0));
					excelDocument.deleteCell(0, 17, 10);
					excelDocument.deleteCell(0, 18, 10);
				}
				else 
				{
					excelDocument.deleteCell(0, 17, 10);
					excelDocument.deleteCell(0, 18, 10);
				}
			} 
			
			
			// When tipos aluno is hidden, column 10 is deleted in both rows 17 and 18. If status
			// was also hidden, the earlier block has already cleared column 10, so column 9 is deleted.
			if (!isshowTiposAluno())
			{
				excelDocument.deleteCell(0, 17, getShowStatusDisciplina() ? 10 : 9);
				excelDocument.deleteCell(0, 18, getShowStatusDisciplina() ? 10 : 9);
			}
			

			// Data rows start at row 18, and that same row is registered as the template row for
			// them.
			excelDocument.setRowPosition(18);
			excelDocument.setTemplateRow(0, 18);
			
			// For example, with a qualitative grade, status shown and tipos shown, the columns
			// are: photo 0, pauta 1, individuo 2, curso 3, aluno 4, name 5, date 6, grade 7,
			// statusEpoca 8, statusDisciplina 9, tiposAluno 10. Without status, tiposAluno falls
			// to 9, which matches the header handling above and terminate.
			int cellPos = 0;
			fieldsMap.put(FOTOGRAFIA_FIELD, cellPos++);
			fieldsMap.put(CODE_PAUTA_FIELD, cellPos++);			
			fieldsMap.put(ID_INDIVIDUO_FIELD, cellPos++);	
			fieldsMap.put(CODE_CURSO_FIELD, cellPos++);
			fieldsMap.put(CODE_ALUNO_FIELD, cellPos++);
			fieldsMap.put(NOME_ALUNO_FIELD, cellPos++);
			fieldsMap.put(DATE_NOTA_FIELD, cellPos++);
			
			
			// Only one of the two grade keys is mapped, and it always takes column 7. Mode 1
			// selects the qualitative value.
			if (getPauta().getTableDiscip().getModoAvaliacao() == 1) {
				fieldsMap.put(NUMBER_NOTA__QUALITATIVA_FIELD, cellPos++);
			}
			else {
				fieldsMap.put(NUMBER_NOTA_FIELD, cellPos++);
			}
			
			fieldsMap.put("statusEpoca", cellPos++);
			
			if (getShowStatusDisciplina()) {
				fieldsMap.put("statusDisciplina", cellPos++);
			}
			
			if (isshowTiposAluno())
				fieldsMap.put(TIPOS_ALUNO_FIELD, cellPos++);
		}
		catch(HibernateException e)
		{
			e.printStackTrace();
		}
		catch(ConfigurationException e)
		{
			e.printStackTrace();
		}
	}
	
	public void initializeTiposAluno(ISIGESInstance alratroInstance, LNDRules pautasRules) {
		
		// The calculator is bound to the code of the current pauta, so setPauta must come first.
		// If this is never called, processValues writes "---" for tipos aluno.
		tiposAlunoCalc = new TiposAlunoPautaCalcField(getPauta().getCodePauta(), alratroInstance, pautasRules);
	}
	
	protected boolean isshowTiposAluno() {
		
		return showTiposAluno;
	}
	
	public void processValues(HashMap<String, String> values) {
		
		// Both values must be numeric strings. A null or non-numeric value throws here, outside
		// the try, so the row is never added.
		Long codeCurso = new Long(values.get(CODE_CURSO_FIELD));
		Long codeAluno = new Long(values.get(CODE_ALUNO_FIELD));
		
		// The photo cell gets no text because the image is drawn over it.
		values.put(FOTOGRAFIA_FIELD, "");
		
		if (tiposAlunoCalc != null)
			values.put(TIPOS_ALUNO_FIELD, tiposAlunoCalc.getValue(codeCurso, codeAluno));
		else 
			values.put(TIPOS_ALUNO_FIELD, EMPTY_VALUE);
		
		if (values.get(DATE_NOTA_FIELD) == null || "".equals(values.get(DATE_NOTA_FIELD)))
			values.put(DATE_NOTA_FIELD, EMPTY_VALUE);
		
		// Only the numeric grade key is defaulted here, not the qualitative one.
		if (values.get(NUMBER_NOTA_FIELD) == null || "".equals(values.get(NUMBER_NOTA_FIELD)))
			values.put(NUMBER_NOTA_FIELD, EMPTY_VALUE);
		
		if (values.get("statusEpoca") == null || "".equals(values.get("statusEpoca")))
			values.put("statusEpoca", EMPTY_VALUE);
		
		// With the status column hidden, fieldsMap has no statusDisciplina entry, so this value is
		// not placed in any column.
		if (!getShowStatusDisciplina()) {
			values.put("statusDisciplina", EMPTY_VALUE);
		}

		// Writes every key that has a column in fieldsMap. The row position read for the image
		// anchor below is taken after this call.
		excelDocument.addData(values, fieldsMap);
		
		try
        {
			// Any failure in the photo step is only printed. The row's text has already been
			// written, so it stays without an image.
			InputStream fotografia = null;

            // The photo is only shown when the student gave consent; otherwise a placeholder image is used
            if (RGPDManager.getInstance()
                        .hasGivenConsentToUserByBusinessID(values.get(ID_INDIVIDUO_FIELD), "alunosShowPersonalContactsToBO"))
            	fotografia = CSEFactoryHome.getFactory().findFotografia(new Integer(values.get(CODE_CURSO_FIELD)), codeAluno, false);
            
        	// The placeholder is loaded from the image folder once per row and closed after
        	// drawing.
        	InputStream emptyFoto = Thread.currentThread().getContextClassLoader().getResourceAsStream(TagLibUtils.getImageFolderPath() + "photo_perfil.png");
        	
            Sheet sheet = excelDocument.getWorkBook().getSheetAt(excelDocument.getSheetNumber());
        	AddDimensionedImage dimensionedImage = new AddDimensionedImage();
            // The image is anchored in column A at the current row position and sized 30 by 30.
            // The last argument is 5 for a real photo and 6 for the placeholder.
            dimensionedImage.addImageToSheet("A" + excelDocument.getRowPosition(), sheet, sheet.createDrawingPatriarch(), fotografia != null ? fotografia : emptyFoto, 30d, 30d, 3, fotografia != null ? 5 : 6);
            
            if (fotografia != null)
            	fotografia.close();

            emptyFoto.close();
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
	}
	
	public void setShowTiposAluno(boolean showTiposAluno) {
		
		this.showTiposAluno = showTiposAluno;
	}
	
	public void terminate() {
		
		// Call this after every row is added, so the auto-size measures all the tipos aluno
		// values.
		if (isshowTiposAluno()) {
			// Column 10, or 9 when the status column is hidden, matching the index given to
			// tiposAluno in fieldsMap.
			int colTipo = 10;
			
			if (!getShowStatusDisciplina())
				colTipo = 9;
			
			Sheet sheet = excelDocument.getWorkBook().getSheetAt(excelDocument.getSheetNumber());
			sheet.autoSizeColumn(colTipo);
		}
	}
}
