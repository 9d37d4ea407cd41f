/*
 * Base stage for listing, adding and editing teaching-history records of teachers in an AJAX grid.
 * It also serves combo boxes for degrees, courses, institutions and timetable periods, plus a
 * timetable document and two PDF reports. Session-scoped filter fields (academic year, course,
 * degree, institution, period) are set by the filter forms and read by every endpoint. init and
 * execute default the academic year to the current one, and init binds codeDocente to the
 * logged-in teacher. getHistoricosLeccionacao builds the grid query from those filters and handles
 * REST POST and PUT on the same response; getHorarioDocente reruns that query to collect teacher
 * codes.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.FilteredResults;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.entities.csdnet.docente.comum.calcFields.HorasHistoricoLecionacaoCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractGestaoDocentes;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.entities.cshnet.horarios.docentes.HorarioDocente;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csd.ViewHistoricoDocente;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csh.TablePeriodoHorario;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.csh.config.CSHHorariosConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.csd.CSDStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

public abstract class AbstractHistoricoLeccionacao extends AbstractGestaoDocentes{

	@Parameter(linkToForm="DetailForm")
	protected String campoDataFinal;

	@Parameter(linkToForm="DetailForm")
	protected String campoDataInicial;

	@Parameter(linkToForm="DetailForm",constraints="required")
	protected String campoDocente;

	/**
	 * The 6-character limit matches the width the PUT branch pads formatted hours to.
	 */
	@Parameter(linkToForm="DetailForm",constraints="maxsize=6,numeric")
	protected String campoHorasContratadas;

	@Parameter(linkToForm="DetailForm",constraints="maxsize=6,numeric")
	protected String campoHorasContratadasPeriodo;

	/**
	 * Session scope keeps the chosen year across requests, so the defaulting in init and execute
	 * only applies while it is still null.
	 */
	@Parameter(linkToForm="filtrosForm",scope=ParameterScope.SESSION)
	protected String	filtroAnoLectivo;

	/**
	 * Required by the timetable form; narrows the period combo and is passed to the timetable
	 * document.
	 */
	@Parameter(linkToForm="horarioDocenteForm",scope = ParameterScope.SESSION,constraints="required")
	protected Long		filtroCodeInstituicao;

	@Parameter(linkToForm="filtrosForm",scope=ParameterScope.SESSION)
	protected String    filtroCurso;

	@Parameter(linkToForm="filtrosForm",scope=ParameterScope.SESSION)
	protected String    filtroGrauCurso;
	
	@Parameter(linkToForm="horarioDocenteForm",scope = ParameterScope.SESSION)
	protected Boolean	filtroMostrarDocentesSemHorario;

	@Parameter(linkToForm="horarioDocenteForm",scope = ParameterScope.SESSION,constraints="required")
	protected String	filtroPeriodoHorario;

	/**
	 * Repeats the year default only for users who are not teachers and have no bound codeDocente.
	 * Unlike init, it checks only for a non-null result and not isSuccess.
	 */
	@Execute
	public void execute() throws MissingContextException, DataSetException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException {
		if(filtroAnoLectivo == null && !NetpaUserPreferences.getUserPreferences(context).isDocente() && this.codeDocente == null){
			RuleResult<TableLectivo> ruleLectivoActual = getCSERules().getAnoLectivoActual();
			if(ruleLectivoActual.getResult() != null)
				filtroAnoLectivo = ruleLectivoActual.getResult().getCodeLectivo();

		}


		// Publishes whether the "cshnet" application is registered as the stage result
		// "cshregistado", for the view to read.
		IRegistrationManager registrationManager = (IRegistrationManager) DIFIoCRegistry.getRegistry().getImplementation(IRegistrationManager.class);
		context.addStageResult("cshregistado", registrationManager.isApplicationRegistered("cshnet"));
	}

	@OnAJAX("cursos")
	public IJSONResponse getCursos() throws MissingContextException, DataSetException, RuleGroupException
	{

		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(alratro.getCSE().getCursosDataSet(), "nameCurso", true);
		// Restricts the combo to the course query returned by the CSE rules.
		response.setQuery(CSERules.getInstance(alratro).getCursos().getResult());

		// With a degree chosen, only courses whose first degree (CD_GRAU1 relation) equals it are
		// offered.
		if(filtroGrauCurso != null)
			response.addFilter(new Filter(Cursos.FK().tableGrausCursoByCdGrau1().CODEGRAU(), FilterType.EQUALS, this.filtroGrauCurso));

		return response;
	}

	@OnAJAX("graus")
	public IJSONResponse getGrausCurso() throws MissingContextException, RuleGroupException
	{
		JSONResponseDataSetComboBox<TableGrausCurso> response = new JSONResponseDataSetComboBox<TableGrausCurso>(alratro.getCSE().getTableGrausCursoDataSet(), "descGrau", true);
		response.setQuery(CSERules.getInstance(alratro).getGrausCurso().getResult());
		return response;
	}


	@OnAJAX("historicosLeccionacao")
	public IJSONResponse getHistoricosLeccionacao() throws DataSetException, TooManyContextParamsException, MissingContextException, FlowException, ParseException, NetpaUserPreferencesException, ConfigurationException
	{

		JSONResponseDataSetGrid<ViewHistoricoDocente> response;

		// The first four paths (year, employee code, name, history id) form the record key; the
		// POST branch rebuilds it as year:employee:id to reload the inserted row.
		String[] fields =  {   ViewHistoricoDocente.FK().historicoDocente().tableLectivo().CODELECTIVO(),
				ViewHistoricoDocente.FK().historicoDocente().funcionarios().CODEFUNCIONARIO(),
				ViewHistoricoDocente.FK().historicoDocente().funcionarios().individuo().NOME(),
				ViewHistoricoDocente.FK().historicoDocente().id().CODEHISTORICODOCENTE(),
				"dateInicial",
				"dateFinal",
				"horasContratadas",
				"horasContPeriodo"};

		response = new JSONResponseDataSetGrid<ViewHistoricoDocente>(alratro.getCSD().getViewHistoricoDocenteDataSet(), fields);

		// These joins let the dotted FK paths in the field list, filters and calculated fields
		// resolve against related tables.
		response.addJoin(ViewHistoricoDocente.FK().historicoDocente(), JoinType.NORMAL);
		response.addJoin(ViewHistoricoDocente.FK().historicoDocente().tableLectivo(), JoinType.NORMAL);
		response.addJoin(ViewHistoricoDocente.FK().historicoDocente().funcionarios(), JoinType.NORMAL);
		response.addJoin(ViewHistoricoDocente.FK().historicoDocente().funcionarios().individuo(), JoinType.NORMAL);
		response.addJoin(ViewHistoricoDocente.FK().historicoDocente().id(), JoinType.NORMAL);

		// Calculated columns are derived per row from the fields above and are not sent back as
		// stored properties.
		response.addCalculatedField("docenteCalc", new InfoDocenteCalcField(context.getSession(), ViewHistoricoDocente.FK().historicoDocente().funcionarios().individuo().NOME()));
		response.addCalculatedField("anoLectivo", new AnoLectivoCalcField(ViewHistoricoDocente.FK().historicoDocente().tableLectivo().CODELECTIVO()));
		// A null date is shown as "-" instead of an empty cell.
		response.addCalculatedField("dateInicialCalc", new NVL("dateInicial","-"));
		response.addCalculatedField("dateFinalCalc", new NVL("dateFinal","-"));

		// O mesmo calcField serve as horas semanais e as do periodo
		HorasHistoricoLecionacaoCalcField horasHistoricoLecionacaoCalcField = new HorasHistoricoLecionacaoCalcField(stageMessages);
		response.addCalculatedField("horasContSemCalc",horasHistoricoLecionacaoCalcField);
		response.addCalculatedField("horasContPerCalc",horasHistoricoLecionacaoCalcField);
		// Exports drop the formatted hour columns and keep the raw horasContratadas and
		// horasContPeriodo values from the field list.
		response.getFieldsToExcludeFromExport().add("horasContSemCalc");
		response.getFieldsToExcludeFromExport().add("horasContPerCalc");

		// With multi-institution mode on, rows are limited to the user's institutions, but rows
		// with a null CD_INSTITUICAO always stay visible.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()){
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			// A user with no institutions gets the single-value list ('-1') instead of an empty IN
			// clause, which would be invalid SQL.
			if(instituicoes == null){
				instituicoes = " ('-1')";
			}
			else{
				String newInstituicoesStr = "";
				// Entries are not trimmed, so "1, 2" yields '1',' 2' with the space kept inside
				// the quotes.
				String[] instituicoesSplited = instituicoes.split(",");
				for(String instituic:instituicoesSplited)
					newInstituicoesStr += "'"+instituic.replace("'", "''") + "',"; 
				newInstituicoesStr = newInstituicoesStr.substring(0,newInstituicoesStr.length()-1);
				instituicoes = "(" + newInstituicoesStr + ")";
			}

			response.addFilter(new Filter(FilterType.SQL, "  (CD_INSTITUICAO IS NULL OR CD_INSTITUICAO IN " + instituicoes + ") "));
		}

		// A bound teacher, set in init for teacher users, only sees their own history.
		if(codeDocente != null)
			response.addFilter(new Filter(ViewHistoricoDocente.FK().historicoDocente().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));

		if(filtroAnoLectivo != null)
			response.addFilter(new Filter(ViewHistoricoDocente.FK().historicoDocente().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroAnoLectivo));

		// Numeric text matches the employee code exactly and is normalised, so "007" becomes "7"
		// and the field keeps that value. Any parse failure falls back to a name search, e.g.
		// "Silva" becomes LIKE "%Silva%".
		if(filtroDocente != null){
			try{
				filtroDocente = new Long(filtroDocente).toString();
				response.addFilter(new Filter(ViewHistoricoDocente.FK().historicoDocente().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
			}catch (Exception e) {
				response.addFilter(new Filter(ViewHistoricoDocente.FK().historicoDocente().funcionarios().individuo().NOME(), FilterType.LIKE,  "%" + filtroDocente + "%"));
			}
		}

		// Keeps only teachers with class assignments in DOC_TURMA for the chosen course and/or
		// degree. The assignment's course is D.CD_CURSO or, when that is null, the value derived
		// by MANU_CSD.DEVOLVE_CURSO_TURMA from the class keys.
		if((filtroCurso != null) || (filtroGrauCurso != null))			
		{	
			StringBuffer filter = new StringBuffer();
			
			filter.append("SELECT CD_DOCENTE FROM DOC_TURMA D, CURSOS C WHERE ");
			
			// Every optional condition ends in AND, so the join condition appended last always
			// closes the WHERE clause correctly.
			if(filtroAnoLectivo != null)
				filter.append(" CD_LECTIVO = '" + filtroAnoLectivo.replace("'", "''") + "' AND ");
			
			// codeDocente is a Long, so it is appended unquoted; the string filters have their
			// quotes doubled.
			if(codeDocente != null)
				filter.append(" CD_DOCENTE = " + codeDocente + " AND ");


			if(filtroCurso != null)
				filter.append(" C.CD_CURSO = '" + filtroCurso.replace("'", "''") + "' AND ");

			if(filtroGrauCurso != null)
				filter.append(" C.CD_GRAU1 = '" + filtroGrauCurso.replace("'", "''") + "' AND ");

			filter.append("NVL(D.CD_CURSO, MANU_CSD.DEVOLVE_CURSO_TURMA(D.CD_LECTIVO, D.CD_DURACAO, D.CD_DISCIP, D.CD_TURMA)) = C.CD_CURSO");
			
			// this_ is the alias Hibernate Criteria gives the root entity, so the subquery filters
			// the grid's own CD_DOCENTE column.
			Filter relFilter = new Filter(FilterType.SQL, "this_.CD_DOCENTE IN ( " + filter + " ) ");
			response.addFilter(relFilter);		
		}

		//##########################################################################################################
		// INICIO REST
		//##########################################################################################################

		response.setHandleRESTActions(true,false,true,true,null);
		// The JSON body attributes feed both the POST and PUT branches; for other actions the map
		// is read but not used here.
		Map<String,String> params = response.getBeanAttributesFromJSONRequestBody(context);

		if (RESTAction.POST.equals(context.getRequest().getRestAction())){

			// The year for a new record always comes from the session filter, never from the body.
			String codeLectivoAdd = filtroAnoLectivo;
			String codeDocenteAdd = params.get(ViewHistoricoDocente.FK().historicoDocente().funcionarios().CODEFUNCIONARIO());
			String dataInicialAdd = params.get("dateInicial");
			String dataFinalAdd = params.get("dateFinal");
			String horasContSemAdd = params.get("horasContSemCalc");
			String horasContPerAdd = params.get("horasContPerCalc");

			// A bound teacher overrides any employee code sent in the body, so teachers can only
			// add their own records.
			if(this.codeDocente != null)
				codeDocenteAdd = this.codeDocente.toString();

			Session alratroSession = alratro.getSession();
			// The insert runs in an explicit transaction: commit only after the stored procedure
			// returns the new history id, and roll back on any exception.
			alratroSession.beginTransaction();

			String idHistoricoAdd = null;

			try{

				idHistoricoAdd = CSDStoredProcedures.adicionarHistoricoLeccionacao(alratroSession, codeLectivoAdd, codeDocenteAdd, dataInicialAdd, dataFinalAdd, horasContSemAdd, horasContPerAdd);
				alratroSession.getTransaction().commit();

				// The created row is reloaded through the REST executor by its composite key and
				// returned as the success payload.
				response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(codeLectivoAdd + ":" + codeDocenteAdd + ":" + idHistoricoAdd)));
			}
			catch (Exception e) {
				alratroSession.getTransaction().rollback();
				DIFLogger.getLogger().error(e);
				// The failure response carries a message translated into the request language and
				// a false success flag.
				response.setActionResponse(new RESTfullResponse(HibernateUtil.getMessage(e,context.getLanguage()).getMessage(),false,null));
			}
		}
		else if (RESTAction.PUT.equals(context.getRequest().getRestAction()))
		{
			// Edited hours arrive as decimal hours with a comma or a dot. They are converted to
			// whole minutes, truncating the fraction (1.333 × 60 = 79.98 becomes 79), then
			// formatted by CSHRules.
			String horasContSemAlt = params.get("horasContSemCalc");
			String horasContPerAlt = params.get("horasContPerCalc");

			// Only a key present in the body is processed; a present key with a null value is
			// stored as zero hours, not skipped.
			if (params.containsKey("horasContSemCalc")){

				if (horasContSemAlt != null){
					Long horasCont = new Double(Double.parseDouble(horasContSemAlt.replace(",",".")) * 60).longValue();
					horasContSemAlt = CSHRules.minutesToHoursString(horasCont);
					// A 5-character formatted value gets a leading zero so that every stored value
					// is 6 characters long.
					if(horasContSemAlt.length()==5){
						horasContSemAlt = "0" + horasContSemAlt;
					}
				}
				else{
					horasContSemAlt = "0" + CSHRules.minutesToHoursString(0l);
				}

				if(StringUtils.isNotBlank(horasContSemAlt))
					if(horasContSemAlt.endsWith(".")){//Retira o ponto final e completa os minutos com um zero
						String[] split = horasContSemAlt.split(":");
						String minutos = "0" + split[1].replace(".", "");
						horasContSemAlt = split[0]+":"+minutos;
					}

				// The formatted value is stored under the persisted property horasContratadas in
				// the map from the request body, not under the calculated column's key.
				response.getBeanAttributesFromJSONRequestBody(this.context).put("horasContratadas", horasContSemAlt);
			}

			// The same conversion runs for period hours, without the trailing-dot clean-up, and is
			// stored as horasContPeriodo.
			if (params.containsKey("horasContPerCalc")){

				if (horasContPerAlt != null){
					Long horasCont = new Double(Double.parseDouble(horasContPerAlt.replace(",",".")) * 60).longValue();
					horasContPerAlt = CSHRules.minutesToHoursString(horasCont);
					if (horasContPerAlt.length() == 5) {
						horasContPerAlt = "0" + horasContPerAlt;
					}
				}
				else{
					horasContPerAlt = "0" + CSHRules.minutesToHoursString(0l);
				}
				response.getBeanAttributesFromJSONRequestBody(this.context).put("horasContPeriodo", horasContPerAlt);
			}
		}

		return response;
	}

	/**
	 * Runs the grid query with the current session filters and gathers the distinct employee codes
	 * as map keys with null values; duplicate rows collapse to one key. The map and the year,
	 * institution, period and show-without-timetable filters are handed to HorarioDocente to build
	 * the document.
	 */
	@OnDocument("horarioDocente")
	public IDocumentResponse getHorarioDocente(IDIFContext context) throws Exception
	{
		Map<Long, String> horariosPorDocente = new HashMap<Long, String>();
		FilteredResults results = getHistoricosLeccionacao().getRawData(context);
		
		
		for(Object obj : results.getResults())
		{
			horariosPorDocente.put(((ViewHistoricoDocente) obj).getHistoricoDocente().getFuncionarios().getCodeFuncionario(), null);
		}
		
		for(Object obj : results.getResults()){
			horariosPorDocente.put(((ViewHistoricoDocente) obj).getHistoricoDocente().getFuncionarios().getCodeFuncionario(), null);
		}

		return HorarioDocente.getHorarioDocente(context, filtroAnoLectivo, filtroCodeInstituicao, filtroPeriodoHorario, filtroMostrarDocentesSemHorario, "R", null, null, horariosPorDocente);
	}

	/**
	 * Fills the per-teacher DSD PDF template, whose path comes from CSD configuration. The only
	 * report parameter is the selected year, as "anoLetivo".
	 */
	@OnDocument("imprimeDSDDocente")
	public IDocumentResponse getImprimeDSDDocente() throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("impressaoDSDDocente", ReportExportFormat.PDF);
		Map<String, Object> props = new HashMap<String, Object>();
		props.put("anoLetivo", this.filtroAnoLectivo);
		documentResponse.getReport().setTemplatePath(CSDConfiguration.getInstance().getTemplateDSDPorDocente());
		documentResponse.getReport().setParameters(props);
		// Compilation, filling and generation all use the JDBC connection of the same Hibernate
		// session, inside one transaction committed afterwards; an exception propagates without a
		// commit.
		alratro.getSession().beginTransaction();
		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
		alratro.getSession().getTransaction().commit();
		return documentResponse;
	}

	/**
	 * Same flow as getImprimeDSDDocente, but uses the elaboration-DSD template from CSD
	 * configuration.
	 */
	@OnDocument("imprimeElaboracaoDSDDocente")
	public IDocumentResponse getImprimeElaboracaoDSDDocente() throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("impressaoElaboracaoDSDDocente", ReportExportFormat.PDF);
		Map<String, Object> props = new HashMap<String, Object>();
		props.put("anoLetivo", this.filtroAnoLectivo);
		documentResponse.getReport().setTemplatePath(CSDConfiguration.getInstance().getTemplateElaboracaoDSDPorDocente());
		documentResponse.getReport().setParameters(props);
		alratro.getSession().beginTransaction();
		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
		alratro.getSession().getTransaction().commit();
		return documentResponse;
	}

	/**
	 * Institution combo for the timetable form.
	 */
	@OnAJAX("instituicoesHorario")
	public IJSONResponse getInstituicoesHorario() throws ConfigurationException, NetpaUserPreferencesException{
		JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<TableInstituic>(alratro.getALRATRO().getTableInstituicDataSet(), "descInstituic");

		// With multi-institution mode on, only the user's institutions are listed, with "-1" used
		// when the user has none.
		if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva()){
			String instituicoes = StringUtils.nvl(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario(), "-1");
			response.addFilter(new Filter("codeInstituic", FilterType.IN, instituicoes));
		}

		// Only institutions with a configuration for the selected year are offered.
		response.addFilter(new Filter(TableInstituic.FK().configInstituicaos().tableLectivo().CODELECTIVO(), FilterType.EQUALS, this.filtroAnoLectivo));
		// If the timetable configuration names an institution, the list is narrowed to that one.
		if(StringUtils.isNotBlank(CSHHorariosConfiguration.getInstance().getInstituicao()))
			response.addFilter(new Filter("codeInstituic", FilterType.EQUALS, CSHHorariosConfiguration.getInstance().getInstituicao()));
		return response;
	}
	
	@OnAJAX("periodosHorario")
	public IJSONResponse getPeriodosHorario() throws MissingContextException, DataSetException, RuleGroupException
	{
		// Period combo, always limited to the selected year and, once an institution is chosen, to
		// periods configured for it.
		JSONResponseDataSetComboBox<TablePeriodoHorario> response = new JSONResponseDataSetComboBox<TablePeriodoHorario>(alratro.getCSH().getTablePeriodoHorarioDataSet(), "descricao");

		if(this.filtroCodeInstituicao != null)
			response.addFilter(new Filter(TablePeriodoHorario.FK().periodoHorarios().configInstituicao().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, this.filtroCodeInstituicao+""));
		response.addFilter(new Filter(TablePeriodoHorario.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, this.filtroAnoLectivo));
		return response;
	}


	/**
	 * Defaults a missing year to the current one, only when the rule succeeded and returned a
	 * year.
	 */
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException, MissingContextException, RuleGroupException, DataSetException{
		if(filtroAnoLectivo == null){
			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if(ruleLectivo.isSuccess() && ruleLectivo.getResult() != null){
				filtroAnoLectivo = ruleLectivo.getResult().getCodeLectivo();
			}
		}
		if(AbstractALRATROStage.isSIGESBORunning() == false){//Executado apenas quando e gerado a partir do netpa
			if(NetpaUserPreferences.getUserPreferences(context).isDocente()){//Caso seja docente associa o docente aos codigos
				this.codeDocente = new Long(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario());
			}

		}
	};


}
