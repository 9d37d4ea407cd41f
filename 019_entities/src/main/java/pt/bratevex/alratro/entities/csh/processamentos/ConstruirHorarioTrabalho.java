/*
 * Builds a work timetable day by day across a date range for a chosen institution, school year and
 * timetable period, and runs as a background server process. The form's values are injected into
 * the annotated fields. The AJAX handlers fill the dependent combo boxes, and each one returns an
 * empty list (filter 1=2) until the fields it depends on are set. On submit, the validation checks
 * the date order and startProcess hands this instance to the process runner.
 * executeProcessBuildAndParseParameters lists the chosen filters on the worker, and
 * executeProcessRun calls the CSH rule once per day and copies that day's temporary log rows into
 * the worker log.
 */
package pt.bratevex.alratro.entities.csh.processamentos;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.exception.ExceptionUtils;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TurmasCurso;
import pt.bratevex.alratro.model.data.csh.PeriodoHorario;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * All handlers read the same injected fields, so each AJAX filter and both process methods see
 * whatever form values have been bound at that point.
 */
@StageDefinition(
		name = "Construção do horário de trabalho",
		service = "CSHProcessamentosService"
		)
@BusinessNode(
	    name="AlraTro BO/CSH/Processamentos/Construção do horário de trabalho" 
	    )
@View(
	   	target="csh/processamentos/ConstruirHorarioTrabalho.jsp"
	     )
@Callback(
		CallbackType.SAVE_PARAMETERS
		)
public class ConstruirHorarioTrabalho implements IRunProcessStage {
	
	/**
	 * Optional flag, but both process methods unbox it directly, so the run expects it to be set.
	 */
	@Parameter(
			linkToForm="processForm"
			)
	protected Boolean		alocacoes;
	
	/**
	 * School-year code. Wherever it is embedded in filter SQL, its apostrophes are doubled inside
	 * a quoted literal. It is also part of the process id.
	 */
	@Parameter(
			constraints="required",
			linkToForm="processForm"
			)
	protected String 	anoLetivo;
	
	@Context
	protected IDIFContext 			context;
	
	/**
	 * Course of the single class. Besides being passed to the rule, it narrows the turmasUnicas
	 * list to this course.
	 */
	@Parameter(
			linkToForm="processForm"
			)
	protected Long		cursotunica;
	
	@Parameter(
			linkToForm="processForm"
			)
	protected Long		cursoturma;
	
	/**
	 * Inclusive end of the range; the run processes this day as well.
	 */
	@Parameter(
			constraints="required",
			linkToForm="processForm"
			)
	protected Date		dataFinal;
	
	/**
	 * First day processed. The submit validation rejects it when it falls after dataFinal.
	 */
	@Parameter(
			constraints="required",
			linkToForm="processForm"
			)
	protected Date		dataInicial;
	
	/**
	 * Employee code. The summary looks it up by comparing codeFuncionario with its string form.
	 */
	@Parameter(
			linkToForm="processForm"
			)
	protected Long		docente;
	
	/**
	 * Institution id. Since it is a Long, the filters concatenate it into SQL without quotes.
	 */
	@Parameter(
			constraints = "required",
			linkToForm="processForm"
			    )
	protected Long		instituicao;
	
	/**
	 * In the shown code it only serves as the key under which the date-order error is reported.
	 */
	@Parameter(
			linkToForm="processForm"
			)
	protected String		intervalo;
	
	@Parameter(
			linkToForm="processForm"
			)
	protected Boolean 		marcaraulas;
		
	@InjectMessages
	protected Map<String,String> messages;
	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	/**
	 * Colon-separated key. Index 0 is the institution, 1 the school year and 2 the period id, as
	 * the lookup in the summary shows. The run sends only the third part to the rule.
	 */
	@Parameter(
			constraints="required",
			linkToForm="processForm"
			    )
	protected String 		periodohorario;
	
	/**
	 * Comma-separated list of period codes, shown as typed in the summary and turned into a quoted
	 * SQL list for the rule.
	 */
	@Parameter(
			constraints="required",
			linkToForm="processForm"
			)
	protected String 	    periodos;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;

	/**
	 * Colon-separated class key. The summary shows only its third part.
	 */
	@Parameter(
			linkToForm="processForm"
			)
	protected String		turmaunica;
	
	@Parameter(
			linkToForm="processForm"
			)
	protected Long		unidadecurricular;
	
	/**
	 * Fills the worker's parameter panel with readable labels for every filter used. Mandatory
	 * fields are always listed; optional ones are listed only when set.
	 */
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		worker.setParametersTitle(messages.get("filtros"));
		TableInstituic inst = TableInstituic.getInstance(instituicao);
		   worker.addParameter(messages.get("instituicao"), inst.getDescInstituic());
		worker.addParameter(messages.get("anoLetivo"), ALRATROStoredProcedures.getAnoLectivoDescription(anoLetivo));
		// Splits the key in the same order as the PeriodoHorario id fields, so a value with fewer
		// than three parts fails here with an index error.
		String[] idPerHorario = periodohorario.split(":");
		PeriodoHorario perHorario = null;
		try {
			// Fetches the single matching period and joins its table row, so the description and
			// dates below come from the same record.
			perHorario = PeriodoHorario.getDataSetInstance().query()
					.equals(PeriodoHorario.FK().id().CODEINSTITUICAO(),idPerHorario[0])
					.equals(PeriodoHorario.FK().id().CODELECTIVO(),idPerHorario[1])
					.equals(PeriodoHorario.FK().id().IDPERHORARIO(),idPerHorario[2])
					.addJoin(PeriodoHorario.FK().tablePeriodoHorario(), JoinType.NORMAL)
					.singleValue();
			
			worker.addParameter(messages.get("periodoHorario"), perHorario.getTablePeriodoHorario().getDescricao()+" ("+
																DateUtils.simpleDateToString(perHorario.getTablePeriodoHorario().getDateInicio())+" * "+
																DateUtils.simpleDateToString(perHorario.getTablePeriodoHorario().getDateFim())+")");
		} catch (DataSetException e) {
			// On a query failure the period line is left out and the summary carries on with the
			// remaining filters.
			e.printStackTrace();
		}

		worker.addParameter(messages.get("dataInicial"), DateUtils.simpleDateToString(dataInicial));
		worker.addParameter(messages.get("dataFinal"), DateUtils.simpleDateToString(dataFinal));
		
		if (cursoturma != null) {
			Cursos curTurma = Cursos.getInstance(cursoturma);
			worker.addParameter(messages.get("cursoTurma"), curTurma.getCodeCurso()+" - "+curTurma.getNameCurso());
		}
		
		if (cursotunica != null) {
			Cursos curTUnica = Cursos.getInstance(cursotunica);
			worker.addParameter(messages.get("cursoTUnica"), curTUnica.getCodeCurso()+" - "+curTUnica.getNameCurso());
			// The class is only listed together with its course; a class chosen without a course
			// does not appear in the summary.
			if (turmaunica != null) {
				String[] idTurUnica = turmaunica.split(":");
				worker.addParameter(messages.get("turmaUnica"), idTurUnica[2]);
			}
		}
		
		if (docente != null) {
			Funcionarios func = null;
			try {
				// The employee is joined with the individual record, so the label can show the
				// code followed by the full name.
				func = Funcionarios.getDataSetInstance().query()
						.equals("codeFuncionario",String.valueOf(docente))
						.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
						.singleValue();
				worker.addParameter(messages.get("docente"), func.getCodeFuncionario()+" - "+func.getIndividuo().getNameCompleto());
			} catch (DataSetException e) {
				e.printStackTrace();
			}
		}
		
		if (unidadecurricular != null) {
			TableDiscip uc = TableDiscip.getInstance(unidadecurricular);
			worker.addParameter(messages.get("unidadecurricular"), uc.getCodeDiscip()+" - "+uc.getDescDiscip());
		}
		
		worker.addParameter(messages.get("periodos"), periodos);
		
		// Both flags are listed only when true, with the localized "yes" message as the value.
		if (marcaraulas) worker.addParameter(messages.get("marcaraulas"), messages.get("sim"));
		
		if (alocacoes) worker.addParameter(messages.get("alocacoes"), messages.get("sim"));
				
	}
	
	/**
	 * Walks every day from dataInicial to dataFinal inclusive. For each day it builds a process
	 * id, calls construirHorarioParaData, copies the resulting log into the worker and deletes
	 * those log rows. A failure on one day is counted and logged, and the loop moves on to the
	 * next day.
	 */
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		long total = 0;
		
		try {
			worker.setActionDescription(messages.get("analisarDados"));
			worker.setCurrent(0);
			
			// The progress counter ends one below the number of days processed. For a three-day
			// range it reaches 2, because the loop breaks before incrementing after the last day.
			Long dias = DateUtils.getDateDiffInDays(dataInicial, dataFinal);
			worker.setTotal(dias);
			
			// One rules instance is created before the loop and reused for every day.
			CSHRules cshRules     = CSHRules.getInstance(new ALRATROInstanceImpl(null));
			String   idProcesso   = null;	
			Date     data         = dataInicial;
			
			String[] idPerHorario = periodohorario.split(":");
			while (data.compareTo(dataFinal) <= 0) {
				
				worker.setActionDescription(messages.get("construirHorario")+DateUtils.simpleDateToString(data));
				
				try {
					String dataProc = DateUtils.simpleDateToString(data);
					// Tags this day's log rows. Slashes in the date and colons in the period key
					// become underscores, so the id differs by institution, year, day and period.
					idProcesso = "CONSTRUCAO_HORARIO_"+instituicao+"_"+anoLetivo+"_"+
							                                       dataProc.replace("/","_")+"_"+
							                                       periodohorario.replace(":", "_");
					
					// Builds a quoted list from periodos. For example, A,B becomes 'A','B';
					// apostrophes inside a code are doubled first so they stay inside the literal.
					RuleResult<Boolean> result = cshRules.construirHorarioParaData(instituicao, 
							 													   anoLetivo, 
							 													   dataProc, 
							 													   Long.parseLong(idPerHorario[2]), 
							 													   "'"+periodos.replace("'", "''").replace(",", "','")+"'",
							 													   turmaunica,
							 													   cursotunica,
							 													   docente,
							 													   unidadecurricular,
							 													   cursoturma,
							 													   marcaraulas,
							 													   alocacoes, 
							 													   idProcesso);
					
					// A failed result counts as an error. The exception message is logged only
					// when the result carries an exception.
					if (!result.isSuccess()) {
						worker.incrementErrorCount();
						worker.addLogLine("erro");
						if (result.getException()!=null) {
							worker.addLogLine(ExceptionUtils.getMessage(result.getException()));
						}
					} else {
						// Reads this run's log messages in ORDEM order and skips the FIM marker
						// row, so only real messages reach the worker log.
						String sql  = "SELECT ORDEM, LOG_MSG FROM LOG_TEMP_PROC WHERE PROCESSO = '"+idProcesso.replace("'", "''")+"' ORDER BY ORDEM\n";
						SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
						for (GenericBeanAttributes generic : ds.query().asList()) {
							if (!"FIM".equals(generic.getAttributeAsString("LOG_MSG"))) {
								worker.addLogLine(generic.getAttributeAsString("LOG_MSG"));	
							}							
						}
					}
					// Runs after both the success and the failure branches, so the day's log rows
					// are removed unless an exception was thrown before this point.
					cshRules.eliminarLogProcessamento(idProcesso);
					
				} catch (Exception e) {
					worker.incrementErrorCount();
					worker.addLogLine("erro");
					worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
					e.printStackTrace();
				}
				
				data = DateUtils.addDays(data,1);
				
				// Stops right after the last day, before incrementing, which leaves the counter as
				// described above.
				if (data.compareTo(dataFinal) > 0) break;
				
				worker.incrementCurrent();
				
			}
			
		} catch (MissingContextException | RuleGroupException e) {
			throw new ServerProcessWrapperException(e);
		}
		
	}
	
	/**
	 * Lists only the school years that have a timetable configuration for the chosen institution,
	 * with the newest code first. The LinkedHashMap keeps that order in the combo box.
	 */
	@OnAJAX("anosLetivos")
	public IJSONResponse getFiltroAnosLetivos() throws Exception {
		
		JSONResponseComboBox response = new JSONResponseComboBox("anoLetivo", context);
		
		Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
		if (instituicao != null) {
			query.addFilter(new Filter(FilterType.EXTENDED_SQL, "this_.cd_lectivo in (select cd_lectivo from configuracao_horario where cd_instituicao = "+instituicao+")"));			
		} else {
			query.addFilter(new Filter(FilterType.EXTENDED_SQL, "1=2"));
		}
		query.sortBy("codeLectivo", SortMode.DESCENDING);
		LinkedHashMap<String, String> result = new LinkedHashMap<>();
		for (TableLectivo letivo : query.asList()) {
			result.put(letivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(letivo.getCodeLectivo()));
		}
		
		response.setRecords(result);
		return response;
	}

	/**
	 * Offers employees flagged as teachers ("S") who teach a class in the chosen year, labelled by
	 * full name. The join supplies that name.
	 */
	@OnAJAX("docentes")
	public IJSONResponse getFiltroDocentes() throws Exception {
		
		JSONResponseDataSetComboBox response = new JSONResponseDataSetComboBox(Funcionarios.getDataSetInstance(), Funcionarios.FK().individuo().NAMECOMPLETO(), true);
		response.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
		if (anoLetivo != null) {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "this_.cd_funcionario in (select cd_docente from doc_turma where cd_lectivo = '"+anoLetivo.replace("'", "''")+"')"));
		} else {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "1=2"));
		}			
		return response;
	}
	
	/**
	 * Only institutions that appear in configuracao_horario are offered, and the list has no other
	 * dependency.
	 */
	@OnAJAX("instituicoes")
	public IJSONResponse getFiltroInstituicoes() throws Exception {
		
		JSONResponseDataSetComboBox response = new JSONResponseDataSetComboBox(TableInstituic.getDataSetInstance(), "descInstituic");
		response.addFilter(new Filter(FilterType.EXTENDED_SQL, "this_.cd_instituic in (select cd_instituicao from configuracao_horario)"));
		
		return response;
	}
	
	/**
	 * Excludes the period codes TP and P and keeps only the durations defined for the chosen
	 * school year.
	 */
	@OnAJAX("periodos")
	public IJSONResponse getFiltroPeriodos() throws Exception{
		JSONResponseDataSetComboBox response = new JSONResponseDataSetComboBox(TablePeriodos.getDataSetInstance(), "descPeriodo");
		response.addFilter(new Filter("codePeriodo", FilterType.NOT_IN, "'TP','P'"));
		if (anoLetivo != null) {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "this_.cd_periodo in (select cd_duracao from tbperiodolectivo where cd_lectivo = '"+anoLetivo.replace("'", "''")+"')"));
		} else {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "1=2"));
		}
			
		return response;
	}
	
	/**
	 * Needs both the institution and the school year. Each entry is labelled as description (start
	 * * end), and the list is sorted by the description column.
	 */
	@OnAJAX("periodosHorario")
	public IJSONResponse getFiltroPeriodosHorario() throws Exception {
		
		JSONResponseDataSetComboBox response = new JSONResponseDataSetComboBox(PeriodoHorario.getDataSetInstance(), "descricaoCalc");
		response.addJoin(PeriodoHorario.FK().tablePeriodoHorario(), JoinType.NORMAL);
		response.addCalculatedField("descricaoCalc", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return PeriodoHorario.FK().tablePeriodoHorario().DESCRICAO();
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				PeriodoHorario registo = (PeriodoHorario) record;
				return registo.getTablePeriodoHorario().getDescricao()+" ("+
						DateUtils.simpleDateToString(registo.getTablePeriodoHorario().getDateInicio())+" * "+
						DateUtils.simpleDateToString(registo.getTablePeriodoHorario().getDateFim())+")";
			}
		});
		
		if (instituicao != null && anoLetivo != null) {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "this_.cd_instituicao = "+instituicao+" and this_.cd_lectivo = '"+anoLetivo.replace("'", "''")+"'"));			
		} else {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "1=2"));
		}
		
		return response;
	}
	
	/**
	 * Requires the school year; the course filter is added only when a course is chosen.
	 */
	@OnAJAX("turmasUnicas")
	public IJSONResponse getFiltroTurmasUnicas() throws Exception{
		JSONResponseDataSetComboBox response = new JSONResponseDataSetComboBox(TurmasCurso.getDataSetInstance(), TurmasCurso.FK().id().TURMAUNICA());
		
		if (anoLetivo == null) {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "1=2"));
		} else {
			String filtro = "this_.cd_lectivo = '"+anoLetivo.replace("'", "''")+"'";
			if (cursotunica != null) {
				filtro += " and this_.cd_curso = "+cursotunica;
			}
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, filtro));			
		}
		return response;
	}

	/**
	 * Offers only the curricular units that have a teacher assignment in the chosen school year.
	 */
	@OnAJAX("unidadesCurriculares")
	public IJSONResponse getFiltroUnidadesCurriculares() throws Exception {
		
		JSONResponseDataSetComboBox response = new JSONResponseDataSetComboBox(TableDiscip.getDataSetInstance(), "descDiscip", true);
		if (anoLetivo != null) {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "this_.cd_discip in (select cd_discip from doc_turma where cd_lectivo = '"+anoLetivo.replace("'", "''")+"')"));
		} else {
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "1=2"));
		}
					
		return response;
	}
	
	/**
	 * Returns a running process only when validation left no errors; otherwise it returns null and
	 * the form shows the errors.
	 */
	@OnAJAXSubmit("processForm")
	public ServerProcessResult startProcess() throws DataSetException, ParameterException {
		if (!parameterErrors.hasErrors()) 
			return ServerProcessResult.getRunningInstance(this);
		return null;
	}
	
	/**
	 * Skipped when other parameter errors are already present. Equal dates pass, and the error is
	 * attached to the intervalo field.
	 */
	@OnSubmitValidationLogic("processForm")
	public void submitValidationLogicProcessForm() throws DataSetException, ParameterException {
		// Verifica que a data final é maior ou igual que a inicial.
		if (!parameterErrors.hasErrors()) {
			if (dataInicial.compareTo(dataFinal) > 0) {
				parameterErrors.addParameterError("intervalo", new ParameterError(messages.get("erroIntervalo"), ParameterErrorType.CONSTRAINT));
			}
		}		
	}
	

}
