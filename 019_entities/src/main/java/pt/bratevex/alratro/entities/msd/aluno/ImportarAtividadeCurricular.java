/*
 * Stages a spreadsheet of student curricular activities in the user's session, checks each row
 * against the student table, and then inserts activity records in a background process. How that
 * process treats students who already have activities depends on the chosen option. A form submit
 * with isReadFile set clears the staged list and reads every sheet from the start row. It then
 * marks each row with alunoValido and, for valid students, possuiAtividade, and returns the counts
 * as props. A submit without it starts the process, whose build step reports counts and whose run
 * step deletes, inserts and logs. Every step shares the list through one session attribute, so a
 * read must precede the run in the same session.
 */
package pt.bratevex.alratro.entities.msd.aluno;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.ActCurrAlu;
import pt.bratevex.alratro.model.data.cse.ActCurrAluId;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl;

/**
 * Importar atividade curricular para cada aluno
 */
@StageDefinition(name = "Importar Atividade Curricular", service = "MSDService")
@BusinessNode(name = "AlraTro BO/MSD/Atividade Curricular Aluno/Importar Atividade Curricular")
@View(target = "msd/aluno/ImportarAtividadeCurricular.jsp")
@Callback
public class ImportarAtividadeCurricular extends AbstractALRATROStage implements IRunProcessStage {

	/**
	 * AJAX event name for the grid of staged rows whose student exists and already has activities.
	 */
	public static final String ALUNO_COM_ATIVIDADE = "alunoComAtividade";

	/**
	 * Option codes for existing activities; they match the values offered by getOpcoesAtivCurr.
	 */
	private static final String ADICIONAR_NOVA = "A";
	/**
	 * Session attribute key under which the staged rows live across requests.
	 */
	private static final String CONTEUDO_FICHEIRO_CACHE = "importarAtividadeCurricularConteudoFicheiro";
	/**
	 * Default start row, set by init, so reading starts at row 4 of each sheet (index 3).
	 */
	private static final Long DEFAULT_VALUE = 4L;
	private static final String IGNORAR_IMPORTADAS = "I";
	private static final String SUBSTITUIR_EXISTENTE = "S";

	/**
	 * The list kept in the user's session, so the read and the import steps of one session share
	 * it until the next file is read. Each read clears and refills it, so a later upload replaces
	 * what an earlier one staged.
	 */
	private ListDataSet<ActCurrAlu> conteudoFicheiroCache = null;

	/**
	 * Required uploaded spreadsheet, limited by the form's maxfilesize constraint.
	 */
	@Parameter(linkToForm = "importarAtivCurrForm", constraints = "required,maxfilesize=10240")
	protected DocumentRepositoryEntry atividadesCurrFileUpload;

	/**
	 * Selects between the read step and the process run in the submit handler, which unboxes it
	 * directly, so it must be set whenever the form has no errors.
	 */
	@Parameter(linkToForm = "importarAtivCurrForm")
	protected Boolean isReadFile;

	/**
	 * 1-based row where reading starts, applied to every sheet alike.
	 */
	@Parameter(linkToForm = "importarAtivCurrForm", constraints = "required,numeric")
	protected Long linhaInicioAtivCurr;

	@Parameter(linkToForm = "importarAtivCurrForm")
	protected String opcaoAtivCurrExistente;

	/**
	 * Validation errors for the form; when any exist the submit handler returns null and does
	 * nothing.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Registrar uma atividade curricular para um aluno especifico
	 *
	 * @param codeCurso
	 * @param codeAluno
	 * @param dascActCurr
	 * @return
	 * @throws DataSetException
	 */
	private static ActCurrAlu registarAtividadeCurricularAluno(Long codeCurso, Long codeAluno, String dascActCurr) throws DataSetException {
		// Fetches the student's existing rows sorted by level, highest first, so the returned row
		// carries the top level.
		ActCurrAlu nivel = ActCurrAlu.getDataSetInstance().query().equals(ActCurrAlu.FK().id().CODECURSO(), codeCurso.toString()).
				equals(ActCurrAlu.FK().id().CODEALUNO(), codeAluno.toString()).
				sortBy(ActCurrAlu.FK().id().CODENIVEL(), SortMode.DESCENDING).
				singleValue();

		// Same lookup by the codeOrdem property, giving the highest display order independently of
		// the level.
		ActCurrAlu ordem = ActCurrAlu.getDataSetInstance().query().equals(ActCurrAlu.FK().id().CODECURSO(), codeCurso.toString()).
				equals(ActCurrAlu.FK().id().CODEALUNO(), codeAluno.toString()).
				sortBy("codeOrdem", SortMode.DESCENDING).
				singleValue();

		// Example: levels 1 to 3 and orders up to 5 give level 4 and order 6; a student with no
		// rows gets 1 and 1.
		Long codeNivel = (nivel != null) ? nivel.getId().getCodeNivel() + 1 : 1L;
		Long codeOrdem = (ordem != null) ? ordem.getCodeOrdem() + 1 : 1L;

		// The key is course, student and level, so taking the next level keeps the new key
		// distinct from the student's existing ones.
		ActCurrAluId id = new ActCurrAluId(codeCurso, codeAluno, codeNivel);

		ActCurrAlu novaAtividade = new ActCurrAlu();
		novaAtividade.setId(id);
		novaAtividade.setCodeOrdem(codeOrdem);
		novaAtividade.setDescActCurr(dascActCurr);

		// Written straight away, so a following call for the same student sees this row and goes
		// one higher.
		ActCurrAlu.getDataSetInstance().insert(novaAtividade);

		return novaAtividade;
	}

	/**
	 * Rodar cada registro do arquivo para validar dados do aluno
	 *
	 * @throws DataSetException
	 */
	private void analisarDadosCache() throws DataSetException {
		// Rows whose course or student code is null skip the query and are marked invalid.
		for (ActCurrAlu actCurrAlu : conteudoFicheiroCache.getData()) {
			// Joins course, person and the student's activities; the activities join is a left
			// outer join, so students with no activities still match.
			Alunos aluno = (actCurrAlu.getId().getCodeCurso() == null || actCurrAlu.getId().getCodeAluno() == null) ? null : Alunos.getDataSetInstance().query().
					equals(Alunos.FK().id().CODECURSO(), actCurrAlu.getId().getCodeCurso().toString()).
					equals(Alunos.FK().id().CODEALUNO(), actCurrAlu.getId().getCodeAluno().toString()).
					addFields(Alunos.Fields.values()).
					addFields(Alunos.FK().id().CODECURSO()).
					addFields(Alunos.FK().id().CODEALUNO()).
					addJoin(Alunos.FK().cursos(), JoinType.NORMAL).
					addField(Alunos.FK().cursos().CODECURSO()).
					addField(Alunos.FK().cursos().NAMECURSO()).
					addJoin(Alunos.FK().individuo(), JoinType.NORMAL).
					addField(Alunos.FK().individuo().IDINDIVIDUO()).
					addField(Alunos.FK().individuo().NOME()).
					addJoin(Alunos.FK().actCurrAlus(), JoinType.LEFT_OUTER_JOIN).
					singleValue();

			// possuiAtividade is set only on valid rows, so invalid rows carry alunoValido=false
			// alone.
			if (aluno != null) {
				actCurrAlu.addAdditionalField("alunoValido", true);
				actCurrAlu.setAlunos(aluno);
				// The activity list comes from the left join; empty means no activity is stored
				// yet for this student.
				if (!aluno.getActCurrAlus().isEmpty()) {
					actCurrAlu.addAdditionalField("possuiAtividade", true);
				} else {
					actCurrAlu.addAdditionalField("possuiAtividade", false);
				}
			} else {
				actCurrAlu.addAdditionalField("alunoValido", false);
			}
		}
	}

	@Override
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		worker.setParametersTitle((String) messages.get("parametrosUtilizados"));

		ListDataSet<ActCurrAlu> alunosComActCurrAlu = getConteudoFicheiroCache();
		if (alunosComActCurrAlu.size() > 0) {
			int somaAtividadeValida = 0;
			int alunosComAtividadeExistente = 0;
			for (ActCurrAlu actCurrAlu : alunosComActCurrAlu.getData()) {
				// Relies on every staged row having alunoValido, which analisarDadosCache sets
				// during the read.
				if (actCurrAlu.getAttributeAsString("alunoValido").equals("true")) {
					somaAtividadeValida++;
					if (actCurrAlu.getAttributeAsString("possuiAtividade").equals("true")) {
						alunosComAtividadeExistente++;
					}
				}
			}
			worker.addParameter(((String) messages.get("qtdAtividadesValidas")), String.valueOf(somaAtividadeValida));
			worker.addResultItem(((String) messages.get("qtdAtividadesValidas")), String.valueOf(somaAtividadeValida));

			if (ADICIONAR_NOVA.equals(opcaoAtivCurrExistente)) {
				worker.setTotal(somaAtividadeValida);

				if (alunosComAtividadeExistente > 0) {
					worker.addParameter(((String) messages.get("alunosComAtividadeExistente")), String.valueOf(alunosComAtividadeExistente));
					worker.addResultItem(((String) messages.get("alunosComAtividadeExistente")), String.valueOf(alunosComAtividadeExistente));
					worker.addParameter(((String) messages.get("acaoSelecionada")), ((String) messages.get("adicionarNovas")));
				}
			}
		}
	}

	@Override
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		// Walks the staged rows in order and handles only valid ones; invalid rows are skipped
		// without a log line.
		try {
			ListDataSet<ActCurrAlu> alunosComActCurrAlu = getConteudoFicheiroCache();
			if (alunosComActCurrAlu.size() > 0) {
				// Counts inserted rows from 1 and is passed to the worker before each insert as
				// the item in progress.
				int current = 1;
				for (ActCurrAlu itemSession : alunosComActCurrAlu.getData()) {
					if (itemSession.getAttributeAsString("alunoValido").equals("true")) {
						worker.setCurrent(current);

						// Under S every stored row of the student is deleted first, so the insert
						// below restarts level and order at 1. If the file lists that student
						// twice, the second row's staged flag is still true and it deletes what
						// the first row inserted.
						if (SUBSTITUIR_EXISTENTE.equals(opcaoAtivCurrExistente) && itemSession.getAttributeAsString("possuiAtividade").equals("true")) {
							List<ActCurrAlu> atividadesAluno = ActCurrAlu.getDataSetInstance().query().
									equals(ActCurrAlu.FK().id().CODECURSO(), itemSession.getId().getCodeCurso().toString()).
									equals(ActCurrAlu.FK().id().CODEALUNO(), itemSession.getId().getCodeAluno().toString()).
									asList();

							for (ActCurrAlu ativAluno : atividadesAluno) {
								ActCurrAlu.getDataSetInstance().delete(ativAluno);
							}
						}

						// Reached for S and A (and any other code but I); with A the existing rows
						// stay and the new one takes the next level and order.
						if (!IGNORAR_IMPORTADAS.equals(opcaoAtivCurrExistente)) {
							ActCurrAlu novaAtividade = registarAtividadeCurricularAluno(itemSession.getId().getCodeCurso(), itemSession.getId().getCodeAluno(), itemSession.getDescActCurr());

							String logCurso = (String) messages.get("curso") + ": " + novaAtividade.getId().getCodeCurso();
							String logAluno = (String) messages.get("aluno") + ": " + novaAtividade.getId().getCodeAluno();
							String logNivel = (String) messages.get("nivel") + ": " + novaAtividade.getId().getCodeNivel();
							String logOrdem = (String) messages.get("ordem") + ": " + novaAtividade.getCodeOrdem();

							worker.addLogLine(logCurso + " | " + logAluno + " | " + logNivel + " | " + logOrdem);

							current++;
						} else {
							if (itemSession.getAttributeAsString("possuiAtividade").equals("false")) {
								worker.setCurrent(current);
								ActCurrAlu novaAtividade = registarAtividadeCurricularAluno(itemSession.getId().getCodeCurso(), itemSession.getId().getCodeAluno(), itemSession.getDescActCurr());

								String logCurso = (String) messages.get("curso") + ": " + novaAtividade.getId().getCodeCurso();
								String logAluno = (String) messages.get("aluno") + ": " + novaAtividade.getId().getCodeAluno();
								String logNivel = (String) messages.get("nivel") + ": " + novaAtividade.getId().getCodeNivel();
								String logOrdem = (String) messages.get("ordem") + ": " + novaAtividade.getCodeOrdem();

								worker.addLogLine(logCurso + " | " + logAluno + " | " + logNivel + " | " + logOrdem);

								current++;
							}
						}
					}
				}
				// Reached only when the staged list is non-empty; an empty list leaves the worker
				// untouched.
				worker.setProcessEnded();
			}
		} catch (Exception e) {
			// Any failure marks the process failed and logs one generic message, with the stack
			// trace printed to standard error.
			worker.setProcessFailed();
			worker.addLogLine((String) messages.get("errorImportacao"));
			e.printStackTrace();
		}
	}

	@OnAJAX(ALUNO_COM_ATIVIDADE)
	public IJSONResponse getAlunosComAtividadeCriada() throws DataSetException {
		// Returns null when nothing is staged; otherwise builds a new keyed list holding the valid
		// rows that already have activities.
		ListDataSet<ActCurrAlu> alunosComActCurrAlu = getConteudoFicheiroCache();
		if (alunosComActCurrAlu.size() > 0) {
			ListDataSet<ActCurrAlu> result = new ListDataSet<ActCurrAlu>(ActCurrAlu.class, "id");
			for (ActCurrAlu actCurrAlu : alunosComActCurrAlu.getData()) {
				if (actCurrAlu.getAttributeAsString("alunoValido").equals("true") && actCurrAlu.getAttributeAsString("possuiAtividade").equals("true")) {
					result.insert(actCurrAlu);
				}
			}

			JSONResponseDataSetGrid<ActCurrAlu> response = new JSONResponseDataSetGrid<ActCurrAlu>(result);

			// Adds the row's own fields and key parts, then the joined student, person name and
			// course abbreviation.
			response.addFields(ActCurrAlu.Fields.values());

			response.addField(ActCurrAlu.FK().id().CODECURSO());
			response.addField(ActCurrAlu.FK().id().CODEALUNO());

			response.addJoin(ActCurrAlu.FK().alunos(), JoinType.NORMAL);

			response.addField(ActCurrAlu.FK().alunos().id().CODECURSO());
			response.addField(ActCurrAlu.FK().alunos().id().CODEALUNO());

			response.addJoin(ActCurrAlu.FK().alunos().individuo(), JoinType.NORMAL);
			response.addField(ActCurrAlu.FK().alunos().individuo().IDINDIVIDUO());
			response.addField(ActCurrAlu.FK().alunos().individuo().NAMECOMPLETO());

			response.addJoin(ActCurrAlu.FK().alunos().cursos(), JoinType.NORMAL);
			response.addField(ActCurrAlu.FK().alunos().cursos().NAMECURABR());

			// Extra field named isAlunoValido, sent alongside the joined columns.
			response.addField("isAlunoValido");

			response.setHandleRESTActions(true, false, false, false);

			// Course order is always applied; student order is the initial secondary sort the grid
			// may change.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, ActCurrAlu.FK().id().CODECURSO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, ActCurrAlu.FK().id().CODEALUNO()));

			return response;
		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public ListDataSet<ActCurrAlu> getConteudoFicheiroCache() {
		// Loads lazily: the field first, then the session attribute, and only then a new list
		// stored in the session, so later requests of the session reuse the same object.
		if (conteudoFicheiroCache == null) {
			conteudoFicheiroCache = (ListDataSet<ActCurrAlu>) context.getSession().getAttribute(CONTEUDO_FICHEIRO_CACHE);
		}
		if (conteudoFicheiroCache == null) {
			conteudoFicheiroCache = new ListDataSet<ActCurrAlu>(ActCurrAlu.class, "id");
			context.getSession().addAttribute(CONTEUDO_FICHEIRO_CACHE, conteudoFicheiroCache);
		}
		return conteudoFicheiroCache;
	}

	/**
	 * Opções do dropdown para importar as atividades existentes a cada aluno
	 *
	 * @return List<Option<String>>
	 */
	public List<Option<String>> getOpcoesAtivCurr() {
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option<String>("S", (String) messages.get("substituirExistente")));
		list.add(new Option<String>("A", (String) messages.get("adicionarNovas")));
		list.add(new Option<String>("I", (String) messages.get("ignorarImportadas")));

		return list;
	}

	private Map<String, String> getPropsRetorno() {
		int countAlunosValidos = 0;
		int countAlunosComAtividade = 0;
		// Dereferences the cache field directly, so it must run after the cache has been created
		// and filled, as the submit handler does.
		for (ActCurrAlu actCurrAlu : conteudoFicheiroCache.getData()) {
			// The two counts are independent, but possuiAtividade exists only on valid rows, so
			// numAlunosComAtividade never exceeds numAlunosValidos; e.g. 8 valid rows, 3 with
			// activities, give 8 and 3.
			if ("true".equals(actCurrAlu.getAttributeAsString("alunoValido"))) {
				countAlunosValidos++;
			}

			if ("true".equals(actCurrAlu.getAttributeAsString("possuiAtividade"))) {
				countAlunosComAtividade++;
			}
		}

		Map<String, String> props = new HashMap<String, String>();
		props.put("numAlunosValidos", String.valueOf(countAlunosValidos));
		props.put("numAlunosComAtividade", String.valueOf(countAlunosComAtividade));

		return props;
	}

	/**
	 * Carrega o livro Excel a partir do ficheiro submetido
	 *
	 * @return Workbook
	 * @throws DocumentRepositoryException
	 */
	private Workbook getWorkbookFromFile() throws DocumentRepositoryException {
		try {
			// With no upload the workbook is null and the read step stages nothing.
			if (atividadesCurrFileUpload == null) {
				return null;
			}
			ByteArrayInputStream byteArrayInputStrem = new ByteArrayInputStream(atividadesCurrFileUpload.getBytes());
			// The flag passed is false only when the reported MIME type equals xlsx, case ignored;
			// any other type passes true.
			ExcelDirectDocumentImpl excelDocument = new ExcelDirectDocumentImpl(byteArrayInputStrem, !atividadesCurrFileUpload.getMimeType().equalsIgnoreCase("xlsx"));
			return excelDocument.getWorkBook();
		} catch (DocumentRepositoryException e) {
			// The exception is printed and rethrown, so the read step wraps it in a
			// RuntimeException.
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Inicializa a linha de início por omissão.
	 */
	@Override
	@Init
	public void init() {
		// Sets the start row to 4 whenever the stage initialises, overriding any earlier value.
		linhaInicioAtivCurr = DEFAULT_VALUE;
	}

	/**
	 * Carregar conteudo do arquivo para um cache para ser validado
	 */
	public void setConteudoFicheiroCache() {
		// Appends to the staged list without clearing it, so the caller clears first. Rows from
		// every sheet go into that one list. Example: start row 4 and last row index 20 read
		// indices 3 to 20, both ends included.
		try {
			Workbook workbook = getWorkbookFromFile();

			if (workbook != null) {
				for (int s = 0; s < workbook.getNumberOfSheets(); s++) {
					Sheet sheet = workbook.getSheetAt(s);
					int startRow = linhaInicioAtivCurr.intValue() - 1;
					int endRow = sheet.getLastRowNum();

					// Rows missing from the sheet come back as null and are skipped. A row that is
					// present but has an empty first or second cell gets a null id for that code.
					for (int i = startRow; i <= endRow; i++) {
						Row row = sheet.getRow(i);

						if (row != null) {
							Cell cellCodeCurso = row.getCell(0);
							// Non-numeric codes become null ids. Such a row then fails the student
							// lookup in analisarDadosCache.
							Double codeCurso = (cellCodeCurso != null && cellCodeCurso.getCellType() == Cell.CELL_TYPE_NUMERIC) ? cellCodeCurso.getNumericCellValue() : null;

							Cell cellCodeAluno = row.getCell(1);
							Double codeAluno = (cellCodeAluno != null && cellCodeAluno.getCellType() == Cell.CELL_TYPE_NUMERIC) ? cellCodeAluno.getNumericCellValue() : null;

							// The description comes from the cell's text form, so a numeric cell
							// gives its number as text.
							Cell descAtividadePortugues = row.getCell(2);
							row.getCell(3);

							ActCurrAluId id = new ActCurrAluId();
							// longValue drops any fraction, so a cell holding 1234.7 becomes code
							// 1234.
							id.setCodeCurso((codeCurso != null) ? codeCurso.longValue() : null);
							id.setCodeAluno((codeAluno != null) ? codeAluno.longValue() : null);

							ActCurrAlu atividadeFicheiro = new ActCurrAlu();
							atividadeFicheiro.setId(id);
							atividadeFicheiro.setDescActCurr((descAtividadePortugues != null) ? descAtividadePortugues.toString() : null);

							getConteudoFicheiroCache().insert(atividadeFicheiro);
						}
					}
				}
			}
		} catch (DocumentRepositoryException | DataSetException e) {
			// Checked read and data set errors are rethrown unchecked, which aborts the submit
			// handler.
			throw new RuntimeException(e);
		}
	}

	@OnAJAXSubmit("importarAtivCurrForm")
	public ServerProcessResult submitImportarAtivCurrForm() throws DataSetException, ParameterException {
		if (!parameterErrors.hasErrors()) {
			if (isReadFile) {
				// Order matters: analisarDadosCache needs the rows this read has just staged.
				getConteudoFicheiroCache().clear();
				setConteudoFicheiroCache();
				analisarDadosCache();

				// The read reports itself as already finished with zero counts, so the page relies
				// on the props for its figures.
				ServerProcessResult result = new ServerProcessResult();
				result.setHasEnded(true);
				result.setTotalCount(0);
				result.setCurrentCount(0);
				Date now = new Date();
				result.setStartDate(now);
				result.setFinishDate(now);

				result.setProps(getPropsRetorno());

				return result;
			} else {
				// Passes this stage to the process, whose build and run steps use the rows staged
				// by an earlier read.
				return ServerProcessResult.getRunningInstance(this);
			}
		}

		return null;
	}
}
