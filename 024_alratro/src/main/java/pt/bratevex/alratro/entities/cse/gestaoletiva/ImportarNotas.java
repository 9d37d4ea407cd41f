/*
 * Imports student grades from an uploaded spreadsheet into existing enrolment records, running as
 * a tracked server process. execute fills the column letters and the first data row from
 * CSEConfiguration. The form submit starts the process only when every parameter passed its
 * constraints, and the worker then gets a parameter summary and runs executeProcessRun. That loop
 * reads the first sheet row by row, finds the single enrolment matching year, period, course,
 * student and optional UC, and writes status, final grade and end date back. Failures are logged
 * and counted per row, and they do not stop the loop.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl;

@StageDefinition(
		name = "Importar Notas UC",
		service="CSEGestaoLetivaService"
)
@BusinessNode(
		name = "AlraTro BO/CSE/Gestão Letiva/Unidades curriculares/Gestão de notas/Importar Notas"
)
@View(
		target = "cse/gestaoletiva/ImportarNotas.jsp"
)
@Callback
public class ImportarNotas implements
		IRunProcessStage{

	private static final String NOTAS_FILE_UPLOAD = "notasFileUpload";
	/**
	 * Path handed to TagLibUtils.getLink to build the template download link.
	 */
	private static final String TEMPLATE_IMPORTAR_NOTAS = "cse/gestaoletiva/template_importar_notas.xlsx";

	/**
	 * Column letter of the student code in the sheet; only its first character is read, as an
	 * offset from 'A'.
	 */
	@Parameter(linkToForm = "importarNotasForm",
			   constraints = "required")
	protected String codeAluno;
	
	@Parameter(linkToForm = "importarNotasForm",
			   constraints = "required")
	protected String codeCurso;
	
	/**
	 * Código ucs
	 */
	@Parameter(linkToForm = "importarNotasForm",preventSQLInjection=true)
	protected Long codeDiscip;
	
	/**
	 * Period code, matched against TablePeriodos codePeriodo; the period found then supplies
	 * CODEDURACAO for the enrolment lookup.
	 */
	@Parameter(linkToForm = "importarNotasForm",
			constraints = "required")
	protected String codeDuracao;
	
	/**
	 * Código ano letivo
	 */
	@Parameter(linkToForm = "importarNotasForm",preventSQLInjection=true)
	protected String codeLetivo;

	@Parameter(linkToForm = "importarNotasForm",
			   constraints = "required")
	protected String codeStatus;
	
	@Context
	protected IDIFContext context;

	@Parameter(linkToForm = "importarNotasForm",
			   constraints = "required")
	protected String dtFinal;
	
	/**
	 * One-based sheet row where student data starts; a value of 2 makes the loop begin at
	 * zero-based row 1, so a single header row is passed over.
	 */
	@Parameter(linkToForm = "importarNotasForm",
			   constraints = "required,numeric")
	protected Long inicioNotasAlunos;

	@InjectMessages
	protected Map<String, String> messages;
	
	@Parameter(linkToForm = "importarNotasForm",
			   constraints = "required")
	protected String notaFinal;
	
	/**
	 * Ficheiro a importar	
	 */
	@Parameter(linkToForm = "importarNotasForm",
			   constraints = "required,maxfilesize=10240")
	protected DocumentRepositoryEntry notasFileUpload;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Runs when the stage executes, overwriting the column letters and start row with the values
	 * from CSEConfiguration so the form shows those defaults; a ConfigurationException from the
	 * configuration propagates to the caller.
	 */
	@Execute
	public void execute() throws ConfigurationException {
		this.inicioNotasAlunos = (long)CSEConfiguration.getInstance().getDataStartLineImportFile();
		this.codeCurso = CSEConfiguration.getInstance().getCodeCursoColumnImportFile();
		this.codeAluno = CSEConfiguration.getInstance().getCodeAlunoColumnImportFile();
		this.notaFinal = CSEConfiguration.getInstance().getNotaFinalColumnImportFile();
		this.codeStatus = CSEConfiguration.getInstance().getCodeStatusColumnImportFile();
		this.dtFinal = CSEConfiguration.getInstance().getDtFimInscriColumnImportFile();
	}

	@Override
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker)
			throws ServerProcessWrapperException {
		// codeDiscip is optional, so nvl shows an empty string in the summary when no UC was
		// chosen.
		worker.setParametersTitle(this.messages.get("contextParam"));
		worker.addParameter(this.messages.get("codeLetivo"), this.codeLetivo);
		worker.addParameter(this.messages.get("codeDiscip"), StringUtils.nvl(this.codeDiscip, ""));
		worker.addParameter(this.messages.get("codeDuracao"), this.codeDuracao);
	}

	@Override
	public void executeProcessRun(GenericServerProcessWorker worker)
			throws ServerProcessWrapperException {
		try {
			worker.addLogLine(this.messages.get("initReadingFile"));
			// A DocumentRepositoryException while reading the upload ends the whole run in the
			// outer catch; a null workbook or a null first sheet ends the method without marking
			// the process as ended or failed.
			Workbook workBook = getWorkbookFromFile();
			if (workBook != null) {
				Sheet folha;
				folha = workBook.getSheetAt(0);
				if (folha != null) {
					worker.addLogLine( this.messages.get("inicioDadosAlunos")+ " "+  this.inicioNotasAlunos);
					// Worked example: a start row of 2 and getLastRowNum 10 give startRow 1,
					// endRow 11 and total 10, one per row index 1 to 10, blank rows included.
					int startRow = inicioNotasAlunos.intValue()-1;
					int endRow = folha.getLastRowNum()+1;
					int total = endRow - startRow;
					worker.setTotal(total);
					worker.addLogLine
						(this.messages.get("numItensProcess") + " " + total);
					long countErrors = 0;
					// Blank rows inside the range come back from getRow as null and are skipped,
					// so the cell lookups below never run on them.
					for (int i = startRow; i <= folha.getLastRowNum(); i++) {
						worker.setCurrent(i);
						Row linha = folha.getRow(i);
						if (linha == null) {
							continue;
						}
						//codigo curso
						Cell cellCodeCurso = linha.getCell(this.codeCurso.charAt(0) - 65);
						// A missing or non-numeric cell yields null; a numeric 1234.0 later
						// becomes the string "1234" through longValue.
						Double numericCurso = (cellCodeCurso != null) 
									&& cellCodeCurso.getCellType()== Cell.CELL_TYPE_NUMERIC 
									? cellCodeCurso.getNumericCellValue()
									: null;
						//codigo aluno
						Cell cellCodeAluno = linha.getCell(this.codeAluno.charAt(0) - 65);
						Double numericAluno = (cellCodeAluno != null) 
								&& cellCodeAluno.getCellType()== Cell.CELL_TYPE_NUMERIC 
								? cellCodeAluno.getNumericCellValue()
								: null;
						//nota final
						Cell cellNotaFinal = linha.getCell(this.notaFinal.charAt(0) - 65);
						// The grade is read as the cell's text form, so any cell type is accepted;
						// text that BigDecimal cannot parse throws inside the row try and counts
						// as a failed row.
						String notaFinal= cellNotaFinal != null 
								? cellNotaFinal.toString(): null;
						//status
						Cell cellStatus = linha.getCell(this.codeStatus.charAt(0) - 65);
						Double statusInscricao = (cellStatus != null)
								&& cellStatus.getCellType() == Cell.CELL_TYPE_NUMERIC
							    ? cellStatus.getNumericCellValue()
							    : null;
						//data fim inscrição
						Cell cellDtFimInscri = linha.getCell(this.dtFinal.charAt(0) - 65);
						// Only numeric cells with a date format give a date; a date typed as text
						// leaves dtFimInscricao null and the stored end date unchanged.
						Date dtFimInscricao = cellDtFimInscri != null
								&& cellDtFimInscri.getCellType() == Cell.CELL_TYPE_NUMERIC
								&& DateUtil.isCellDateFormatted(cellDtFimInscri)
								? cellDtFimInscri.getDateCellValue()
								: null ;
						try{
							//obtem o periodo selecionado
							TablePeriodos periodoSelecionado= TablePeriodos.getDataSetInstance().query()
									.equals("codePeriodo", this.codeDuracao).singleValue();
							if(periodoSelecionado!=null){
								//obtem a inscricao
								Query<Inscri> inscriQuery = Inscri.getDataSetInstance().query()
										.equals(Inscri.FK().id().CODELECTIVO(),this.codeLetivo)
										.equals(Inscri.FK().id().CODEDURACAO(), periodoSelecionado.getCodePeriodo())
										.equals(Inscri.FK().id().CODECURSO(), 
												numericCurso!=null
												? String.valueOf(numericCurso.longValue()) 
												: null)
										.equals(Inscri.FK().id().CODEALUNO(),numericAluno!=null 
												? String.valueOf(numericAluno.longValue()) 
												: null);
								// Without the optional UC code the enrolment is taken only when it
								// is the student's single one in the period.
								if (this.codeDiscip != null)
									inscriQuery.equals(Inscri.FK().id().CODEDISCIP(), this.codeDiscip.toString());
								List<Inscri> inscricoes = inscriQuery.asList();
								// Zero matches and several matches both count as an unidentified
								// enrolment, so one row never updates more than one record.
								Inscri inscri = inscricoes.size() == 1 ? inscricoes.get(0) : null;
								if(inscri ==null){
									worker.addLogLine(i+" - "+this.messages.get("inscriNaoIdentificada"));
									countErrors++;
								}else {
									if(statusInscricao == null){
										worker.addLogLine(i+" - "+this.messages.get("statusNaoIdentif"));
										countErrors++;
									} else{
										// The status code is taken as a whole number; a null from
										// TableStatus.getInstance means the code is unknown.
										TableStatus tableStatus =
												TableStatus.getInstance(statusInscricao.longValue());
										if(tableStatus==null){
											worker.addLogLine(i+" - "+this.messages.get("statusInexistente"));
											countErrors++;
										}else{
											// Status is always written, while grade and end date
											// are written only when the sheet has a value, so
											// blank cells keep the stored values.
											inscri.setTableStatus(tableStatus);
											if(StringUtils.isNotBlank(notaFinal)){
												inscri.setNumberNotFin(new BigDecimal(notaFinal));
											}
											if(dtFimInscricao!= null){
												inscri.setDateFimIns(dtFimInscricao);
											}
											// Each row is saved by its own update call, so rows
											// processed before a later failure stay updated.
											Inscri.getDataSetInstance().update(inscri);
											worker.addLogLine(i+" - "+this.messages.get("registoAtualizado"));
										}
									}
								}
							}
						}catch(Exception e){
							// Any exception in the row, database errors included, becomes a
							// message for language "pt" that is logged with the row index and
							// counted, and the loop moves on.
							String message = HibernateUtil.getMessage(e, "pt").getMessage();
							worker.addLogLine(i+" - "+message);
							countErrors++;
						}
					}
					//regista os resultados do processo
					worker.addResultItem(this.messages.get("numItensProcess")+" ", (long)total);
					worker.addResultItem(this.messages.get("qtdAtualizados")+" ", total - countErrors);
					worker.addResultItem(this.messages.get("qtdFalha")+" ", countErrors);
					worker.setProcessEnded();
				}
			}
		} catch (DocumentRepositoryException e) {
			// After the message is recorded the process is marked failed, and the exception is
			// rethrown wrapped for the process framework.
			e.printStackTrace();
			worker.setActionDescription(e.getMessage());
			worker.setProcessFailed();
			throw new ServerProcessWrapperException(e);
		}
	}

	/**
	 * Builds the download link for the blank import template, labelled with the
	 * "descarregarTemplate" message.
	 */
	public String getImportarNotasTemplate() throws InternalFrameworkException {
		return TagLibUtils.getLink(TEMPLATE_IMPORTAR_NOTAS, null 
				, this.messages.get("descarregarTemplate"), null, null, null);
	}
	
	
	/**
	 * Wraps the uploaded bytes in a stream for ExcelDirectDocumentImpl, whose second argument
	 * comes from comparing the upload's MIME type with "xlsx"; a DocumentRepositoryException is
	 * printed and rethrown to executeProcessRun.
	 */
	private Workbook getWorkbookFromFile() throws DocumentRepositoryException{
		try{
			ByteArrayInputStream byteArrayInputStrem = new ByteArrayInputStream(notasFileUpload.getBytes());
			ExcelDirectDocumentImpl excelDocument = new ExcelDirectDocumentImpl(byteArrayInputStrem, !notasFileUpload.getMimeType().equalsIgnoreCase("xlsx")); 
			return excelDocument.getWorkBook();
		}catch(DocumentRepositoryException e){
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * parameterErrors is filled by the framework from the form constraints, such as the required
	 * fields or the 10240 maxfilesize; if any error is present it returns null and no run begins.
	 */
	@OnAJAXSubmit("importarNotasForm")
	public ServerProcessResult submitImportarNotasForm() throws DataSetException, ParameterException {
		if(!this.parameterErrors.hasErrors()){
			return ServerProcessResult.getRunningInstance(this);
		}
		return null;
	}
}
