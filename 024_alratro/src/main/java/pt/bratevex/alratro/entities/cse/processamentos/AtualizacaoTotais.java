/*
 * Recounts stored totals for three kinds of records (student history rows, class sections and
 * enrolments), each enabled by its own form flag and narrowed by optional academic year, course
 * and student filters. startProcess starts the run only when the form's parameters passed
 * validation. executeProcessBuildAndParseParameters turns the filters into readable lines and
 * nulls any course or student that cannot be found. executeProcessRun first counts the selected
 * rows in every enabled category to set the progress total, then feeds each row to a CSERules
 * method. A failing row is logged and counted without stopping the rest.
 */
package pt.bratevex.alratro.entities.cse.processamentos;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.AbstractBasicListProcessor;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.CheckListItemStatusType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.cse.TableTipdis;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

/**
 * AtualizacaoTotais Stage Main Class
 */
@StageDefinition(
	name = "Atualização de totais",
	service = "CSEProcessamentosService"
)
@BusinessNode(
	name = "AlraTro BO/CSE/Processamentos/Atualização de totais"
)
@View(target = "cse/processamentos/AtualizacaoTotais.jsp")
@Callback(
	CallbackType.SAVE_PARAMETERS
)
public class AtualizacaoTotais implements IRunProcessStage{
	
	/**
	 * Student identifier as a single string; executeProcessRun sets it as the "id" attribute of an
	 * Alunos and reads both a course code and a student code back from getId(), so the string must
	 * form that composite key.
	 */
	@Parameter(
		linkToForm = "processForm"
	)
	protected String alunoID;
	
	@Parameter(
		linkToForm = "processForm"
	)
	protected String anoLetivo;
	
	/**
	 * The dependent rule links this flag, when true, to atualizarHistoricoASCur; rule failures end
	 * up in parameterErrors, which startProcess checks before running.
	 */
	@Parameter(
		linkToForm = "processForm"		
	)
	@Rule(
		ruleId="dependent", 
		parameters="atualizarHistoricoASCur",
		value="true"
	)
	protected Boolean atualizarHistorico;
	
	/**
	 * Only consulted inside the history pass, and there only for rows whose plan has organisation
	 * code "C".
	 */
	@Parameter(
		linkToForm = "processForm"
	)
	protected Boolean atualizarHistoricoASCur;
	
	/**
	 * Like the other Boolean flags, this is unboxed directly in executeProcessRun, so it must be
	 * non-null when a run starts.
	 */
	@Parameter(
		linkToForm = "processForm"
	)
	protected Boolean atualizarInscricoes;
	
	@Parameter(
		linkToForm = "processForm"
	)
	protected Boolean atualizarTurmas;
	
	/**
	 * Ignored whenever alunoID is set, because the student's own course code is used instead.
	 */
	@Parameter(
		linkToForm = "processForm"
	)
	protected Long codeCurso;

	/**
	 * Supplies the stage result set in execute and the language used to translate exceptions in
	 * the per-row error logs.
	 */
	@Context
	protected IDIFContext context;

	/**
	 * Localised labels looked up by key for parameter titles, progress descriptions and log lines;
	 * a missing key makes the text contain "null".
	 */
	@InjectMessages
	protected Map<String, String> messages;
	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	/**
	 * Shows whether improvement enrolments count against vacancies: a CSE config value of 'S'
	 * gives VALID, and any other value, including null, gives INVALID.
	 */
	@Execute
	public void execute() throws DataSetException {

		context.addStageResult("inscricoesMelhoriaDescontamVagas", 
			new Character('S').equals(ALRATROConfigs.getConfigCSE().getDescontaMelhoria()) ? CheckListItemStatusType.VALID : CheckListItemStatusType.INVALID);
	}
	
	@Override
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {

		// Builds the parameter summary; it also clears filters that don't resolve, so that
		// executeProcessRun, reading the same fields, no longer applies them.
		worker.setParametersTitle(messages.get("filters"));
		
		try {
			// The raw year code is shown through its stored-procedure description rather than as
			// typed.
			if (StringUtils.isNotBlank(anoLetivo))
				worker.addParameter(messages.get("anoLetivo"), ALRATROStoredProcedures.getAnoLectivoDescription(anoLetivo));
			
			// A course is shown only when no student is given, since a found student adds its own
			// course line below.
			if (codeCurso != null && StringUtils.isBlank(alunoID)) {
				// An unknown course code is set to null here, so the run that follows no longer
				// restricts by course. For example, code 999 with no matching Cursos becomes
				// unfiltered.
				Cursos curso = Cursos.getInstance(codeCurso);
				if (curso == null) 
					codeCurso = null;
				else
					worker.addParameter(messages.get("codeCurso"), "[" + codeCurso + "] " + curso.getNameCurso());
			}
			
			if (StringUtils.isNotBlank(alunoID)) {
				Alunos aluno = null;
				
				// Both joins are needed because the summary reads the student's course name and
				// the person's full name.
				aluno = (Alunos) Alunos.getDataSetInstance().query()
						.equals("id", alunoID)
						.addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
						.addJoin(Alunos.FK().cursos(), JoinType.NORMAL)
						.singleValue();
				
				// A student id with no match is dropped, so the run is no longer restricted by
				// student or by the course derived from it.
				if (aluno == null) 
					alunoID = null;
				else {
					worker.addParameter(messages.get("codeCurso"), "[" + aluno.getId().getCodeCurso() + "] " + aluno.getCursos().getNameCurso());
					worker.addParameter(messages.get("alunoID"), "[" + aluno.getId().getCodeAluno() + "] " + aluno.getIndividuo().getNameCompleto());
				}
			}
			
		} catch (DataSetException e) {
			// Any dataset failure while resolving filters aborts parameter building through the
			// interface's declared exception.
			e.printStackTrace();
			throw new ServerProcessWrapperException(e);
		}
	}

	@Override
	public void executeProcessRun(final GenericServerProcessWorker worker) throws ServerProcessWrapperException {

		// Running sum of the per-category counts. For example, 120 history rows followed by 30
		// sections gives a total of 120 and then 150.
		long total = 0;
		
		try {
			worker.setActionDescription(messages.get("analisarDados"));
			worker.setCurrent(0);
			
			Query<Histalun> historicosQuery 	= null;
			Query<Turma> turmaQuery 			= null;
			Query<Inscri> inscriQuery 			= null;
			Alunos aluno						= null;
			
			// This Alunos is never loaded; it exists only so that getId() can split alunoID into
			// course and student codes for the query filters.
			if (StringUtils.isNotBlank(alunoID)) {
				aluno = new Alunos();
				aluno.setAttribute("id", alunoID);
			}
			
			try {
				// One rules instance is shared by all three row processors, which is why it is
				// final.
				final CSERules cseRules = CSERules.getInstance(new ALRATROInstanceImpl(null));
				
				if (atualizarHistorico) {
					// The ramos→planos join is required because processBean reads
					// getRamos().getPlanos().getCodeOrgCurso(). Without it that navigation would
					// depend on lazy loading.
					historicosQuery = Histalun
					.getDataSetInstance()
					.query()
					.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL)
					.sortBy(Histalun.FK().id().CODELECTIVO())
					.sortBy(Histalun.FK().id().CODECURSO())
					.sortBy(Histalun.FK().id().CODEALUNO());
					
					if (StringUtils.isNotBlank(anoLetivo))
						historicosQuery.equals(Histalun.FK().id().CODELECTIVO(), anoLetivo);
					
					// A student filter takes precedence, and its course code replaces codeCurso,
					// so the two are never applied together.
					if (StringUtils.isNotBlank(alunoID)) {
						historicosQuery.equals(Histalun.FK().id().CODECURSO(), aluno.getId().getCodeCurso().toString());
						historicosQuery.equals(Histalun.FK().id().CODEALUNO(), aluno.getId().getCodeAluno().toString());
					}
					else if (codeCurso != null) {
						historicosQuery.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString());
					}
					
					// Counting before processing lets the worker show progress against a known
					// total, and each processed row later adds one to current.
					long totalHistoricos = historicosQuery.count();
					worker.addLogLine(messages.get("totalHistoricos") + ": " + totalHistoricos);
					worker.addResultItem(messages.get("totalHistoricos"), totalHistoricos);
					total += totalHistoricos;
					worker.setTotal(total);
				}
				
				// Sections are filtered by academic year only; the course and student filters do
				// not apply to them.
				if (atualizarTurmas) {
					turmaQuery = Turma
					.getDataSetInstance()
					.query()
					.sortBy(Turma.FK().id().CODELECTIVO())
					.sortBy(Turma.FK().id().CODEDURACAO())
					.sortBy(Turma.FK().id().CODEDISCIP())
					.sortBy(Turma.FK().id().CODETURMA());
					
					if (StringUtils.isNotBlank(anoLetivo))
						turmaQuery.equals(Turma.FK().id().CODELECTIVO(), anoLetivo);
					
					// Same count-then-accumulate step as for history rows; setTotal is called
					// after each category so the total is right whatever flags are enabled.
					long totalTurmas = turmaQuery.count();
					worker.addLogLine(messages.get("totalTurmas") + ": " + totalTurmas);
					worker.addResultItem(messages.get("totalTurmas"), totalTurmas);
					total += totalTurmas;
					worker.setTotal(total);
				}
				
				if (atualizarInscricoes) {
					// Enrolments use the same year, student and course filtering as history rows,
					// with the student taking precedence over the course.
					inscriQuery = Inscri
							.getDataSetInstance()
							.query()
							.sortBy(Inscri.FK().id().CODELECTIVO())
							.sortBy(Inscri.FK().id().CODECURSO())
							.sortBy(Inscri.FK().id().CODEALUNO());
					
					if (StringUtils.isNotBlank(anoLetivo))
						inscriQuery.equals(Inscri.FK().id().CODELECTIVO(), anoLetivo);
					
					if (StringUtils.isNotBlank(alunoID)) {
						inscriQuery.equals(Inscri.FK().id().CODECURSO(), aluno.getId().getCodeCurso().toString());
						inscriQuery.equals(Inscri.FK().id().CODEALUNO(), aluno.getId().getCodeAluno().toString());
					}
					else if (codeCurso != null) {
						inscriQuery.equals(Inscri.FK().id().CODECURSO(), codeCurso.toString());
					}
					
					long totalInscri = inscriQuery.count();
					worker.addLogLine(messages.get("totalInscricoes") + ": " + totalInscri);
					worker.addResultItem(messages.get("totalInscricoes"), totalInscri);
					total += totalInscri;
					worker.setTotal(total);
				}
				
				// Separates the count summary from the per-row log that follows.
				worker.addLogNewLine();
				
				// The queries built in the counting phase are reused, so the rows processed match
				// the filters that were counted.
				if (atualizarHistorico) {
					worker.setActionDescription(messages.get("processarHistoricos"));
					
					historicosQuery.processList(new AbstractBasicListProcessor<Histalun>() {
						
						@Override
						public void processBean(Histalun histAluno) {
							
							try {
								// Rows whose plan has organisation code "C" get curricular-year
								// assignment by credits when atualizarHistoricoASCur is set. Every
								// other row, and every row when that flag is false, gets the ECTS
								// recount instead.
								if (atualizarHistoricoASCur && "C".equals(histAluno.getRamos().getPlanos().getCodeOrgCurso())){
									
									RuleResult<Boolean> result = cseRules.atribuirASCurricularHistoricoPelosCreditos(histAluno.getId().getCodeLectivo(), histAluno.getId().getCodeCurso(), histAluno.getId().getCodeAluno(), histAluno.getRamosId().getCodePlano(), histAluno.getRamosId().getCodeRamo());
									
									// A rule that reports failure is counted as an error and
									// logged with student, course and year; the exception text is
									// added only when the result carries one.
									if (!result.isSuccess()) {
										worker.incrementErrorCount();
										worker.addLogLine(messages.get("erroProcessarHistorico") + " " + messages.get("aluno") + histAluno.getId().getCodeAluno() + " " + messages.get("curso") + histAluno.getId().getCodeCurso() + " [" + ALRATROStoredProcedures.getAnoLectivoDescription(histAluno.getId().getCodeLectivo()) + "]");
										
										if (result.getException() != null)
											worker.addLogLine(ExceptionUtils.getMessage(result.getException()));
									}
								}
								else {
									RuleResult<Boolean> result = cseRules.contagemECTSHistorico(histAluno.getId().getCodeLectivo(), histAluno.getId().getCodeCurso(), histAluno.getId().getCodeAluno());
									
									if (!result.isSuccess()) {
										worker.incrementErrorCount();
										worker.addLogLine(messages.get("erroProcessarHistorico") + " " + messages.get("aluno") + histAluno.getId().getCodeAluno() + " " + messages.get("curso") + histAluno.getId().getCodeCurso() + " [" + ALRATROStoredProcedures.getAnoLectivoDescription(histAluno.getId().getCodeLectivo()) + "]");
										
										if (result.getException() != null)
											worker.addLogLine(ExceptionUtils.getMessage(result.getException()));
									}
									
								}								
								
							} 
							catch (Exception e) {
								worker.incrementErrorCount();
								worker.addLogLine(messages.get("erroProcessarHistorico") + " " + messages.get("aluno") + histAluno.getId().getCodeAluno() + " " + messages.get("curso") + histAluno.getId().getCodeCurso() + " [" + ALRATROStoredProcedures.getAnoLectivoDescription(histAluno.getId().getCodeLectivo()) + "]");
								worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
								e.printStackTrace();
							}
							// Runs after both the success and failure paths, so each history row
							// advances progress exactly once.
							worker.incrementCurrent();
						}

					});
				}

				if (atualizarTurmas){
					worker.setActionDescription(messages.get("processarTurmas"));
					
					turmaQuery.processList(new AbstractBasicListProcessor<Turma>() {
						
						@Override
						public void processBean(Turma turma) {
							
							try {
								// Section totals are recounted from lecture year, period, subject
								// and section; the Long result value is not read here, only
								// isSuccess.
								RuleResult<Long> result = cseRules.atualizaContagemTotaisTurma(turma.getId().getCodeLectivo(), turma.getId().getCodeDuracao(), turma.getId().getCodeDiscip(), turma.getId().getCodeTurma());
								
								if (!result.isSuccess()) {
									worker.incrementErrorCount();
									worker.addLogLine(messages.get("erroProcessarTurma") + " " + messages.get("uc") + turma.getId().getCodeDiscip() + " " + messages.get("turma") + turma.getId().getCodeTurma() + " [" + ALRATROStoredProcedures.getAnoLectivoDescription(turma.getId().getCodeLectivo()) + " - " + turma.getId().getCodeDuracao() + "]");
									
									if (result.getException() != null)
										worker.addLogLine(ExceptionUtils.getMessage(result.getException()));
								}
							} 
							catch (Exception e) {
								worker.incrementErrorCount();
								worker.addLogLine(messages.get("erroProcessarTurma") + " " + messages.get("uc") + turma.getId().getCodeDiscip() + " " + messages.get("turma") + turma.getId().getCodeTurma() + " [" + ALRATROStoredProcedures.getAnoLectivoDescription(turma.getId().getCodeLectivo()) + " - " + turma.getId().getCodeDuracao() + "]");
								worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
								e.printStackTrace();
							}
							// Progress advances once per section, whether it succeeded or failed.
							worker.incrementCurrent();
						}

					});
				}
				
				if (atualizarInscricoes) {
					worker.setActionDescription(messages.get("processarInscricoes"));
					
					inscriQuery.processList(new AbstractBasicListProcessor<Inscri>() {
						@Override
						public void processBean(Inscri inscri) {
							try {
								// Enrolment totals are recounted per year, period, course, student
								// and subject; error lines add the subject code to identify the
								// row.
								RuleResult<Long> result = cseRules.atualizaContagemTotaisInscricao(inscri.getId().getCodeLectivo(), inscri.getId().getCodeDuracao(), inscri.getId().getCodeCurso(), inscri.getId().getCodeAluno(), inscri.getId().getCodeDiscip());
								
								if (!result.isSuccess()) {
									worker.incrementErrorCount();
									worker.addLogLine(messages.get("erroProcessarInscricao") + " " + messages.get("uc") + inscri.getId().getCodeDiscip() + " " + messages.get("aluno") + inscri.getId().getCodeAluno() + " " + messages.get("curso") + inscri.getId().getCodeCurso() + " [" + ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo()) + " - " + inscri.getId().getCodeDuracao() + "]");
									
									if (result.getException() != null)
										worker.addLogLine(ExceptionUtils.getMessage(result.getException()));
								}
							} 
							catch (Exception e) {
								worker.incrementErrorCount();
								worker.addLogLine(messages.get("erroProcessarInscricao") + " " + messages.get("uc") + inscri.getId().getCodeDiscip() + " " + messages.get("aluno") + inscri.getId().getCodeAluno() + " " + messages.get("curso") + inscri.getId().getCodeCurso() + " [" + ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo()) + " - " + inscri.getId().getCodeDuracao() + "]");
								worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
								e.printStackTrace();
							}
							// Progress advances once per enrolment, whether it succeeded or
							// failed.
							worker.incrementCurrent();
						}
					});
				}
			} 
			catch (DataSetException e) {
				// A dataset failure in counting or listing stops the whole run, unlike per-row
				// failures, which are only logged.
				e.printStackTrace();
				throw new ServerProcessWrapperException(e);
			}
		}
		catch (MissingContextException e) {
			throw new ServerProcessWrapperException(e);
		} 
		catch (RuleGroupException e) {
			throw new ServerProcessWrapperException(e);
		}
	}

	@OnAJAX("statusParaAtualizacaoVagas")
	public IJSONResponse getStatusParaAtualizacaoVagas() {
		
		// Grid of statuses whose contVagas flag is "S", sorted ascending by codeStatus, used to
		// show which statuses affect vacancy counts.
		JSONResponseDataSetGrid<TableStatus> response = new JSONResponseDataSetGrid<TableStatus>(TableStatus.getDataSetInstance());
		response.addFilter(new Filter("contVagas", FilterType.EQUALS, "S"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeStatus"));
		return response;
	}

	@OnAJAX("tiposDisciplinaParaAtualizacaoVagas")
	public IJSONResponse getTiposDisciplinaParaAtualizacaoVagas() {
		
		// Same pattern for subject types: only those with contVagas "S", sorted by codeTipdis.
		JSONResponseDataSetGrid<TableTipdis> response = new JSONResponseDataSetGrid<TableTipdis>(TableTipdis.getDataSetInstance());
		response.addFilter(new Filter("contVagas", FilterType.EQUALS, "S"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeTipdis"));
		return response;		
	}
	
	@OnAJAXSubmit("processForm")
	public ServerProcessResult startProcess() throws DataSetException {
				
		// With validation errors it returns null instead of a running instance, so no process is
		// started.
		if (!parameterErrors.hasErrors())
			return ServerProcessResult.getRunningInstance(this);
		else
			return null;
	}
}
