/*
 * Drives a stage that either marks a class summary as missed or extends its entry deadline,
 * depending on the accao parameter. execute loads the SumarioSession for the four class
 * identifiers and publishes it, the formatted class date and the co-teaching flag as stage results
 * for the view. AJAX handlers toggle which linked classes are active, count them and list
 * co-teaching classes, all through the session object stored in the HTTP session. On submit,
 * validarDados requires one active class and, for an extension, a date not earlier than today.
 * sumbitSumario then fills a blank summary, counts attendance when extending, and passes the
 * session to the SMD flow, redirecting to the class list on success.
 */
package pt.bratevex.alratro.entities.smd;

import java.sql.SQLException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csd.TableTipoAulaSum;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.DetalheAulaId;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SumarioAction;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * campoReferencia, dtOcupacao, nrOcupacao and nrDetalhe, as well as context, errors and
 * stageMessages, come from AbstractCreateEditSumario; the four identifiers together build the
 * session key under which the summary being handled is kept.
 */
@StageDefinition(name ="Marcar Falta / Extender Data Limite do Sumário", service="SumariosService")
@View(target="smdnet/marcarFaltaExtenderDataLimite.jsp")
public class MarcarFaltaExtenderData extends AbstractCreateEditSumario {
	
	/**
	 * Chooses the operation; it is compared against the string forms of
	 * SumarioAction.MARCACAO_FALTA_SUMARIO and SumarioAction.EXTENDER_DATA_LIMITE throughout the
	 * stage.
	 */
	@Parameter
	public String accao;
	
	/**
	 * Passed unchanged to extenderDataLimiteLancamento; the marking-absence path does not read it.
	 */
	@Parameter(linkToForm="marcarFaltaExtenderDataForm")
	public Boolean consideraCodocencia		= false;
	
	/**
	 * Prefilled by execute from the summary's current entry deadline, and required only when the
	 * action is an extension.
	 */
	@Parameter(linkToForm="marcarFaltaExtenderDataForm")
	public Date dateLimitExtecao			= null;
	
	/**
	 * Serves as the field that the "selectOneClass" error is attached to when no linked class is
	 * active.
	 */
	@Parameter(linkToForm="disciplinasAtivas")
	public String disciplinasAtivas			= null;

	/**
	 * Shown as either the absence notes or the extension notes of the existing summary, depending
	 * on accao, and copied into the session on submit.
	 */
	@Parameter(linkToForm="marcarFaltaExtenderDataForm")
	public String observacoes							= null;
	
	
	/**
	 * Any failure, including a key that matches no class (get returns null, so setActive throws),
	 * is caught and reported as false instead of being thrown.
	 */
	@OnAJAX("changeSumario")
	public Boolean changeSumario() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, SQLException, ALRATROException {
		try {
			String nrOcupacaoAlt = (String) context.getRequest().getParameter("nrOcupacaoAlt");
			String nrDetalheAlt = (String) context.getRequest().getParameter("nrDetalheAlt");
			String active = (String) context.getRequest().getParameter("active");
			
			SumarioSession sumarioSession = getSumarioSession( this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString() );
			if ( StringUtils.isNotBlank(active)) {
				// listaAulas is keyed "nrOcupacao_nrDetalhe", so ocupacao 15 with detalhe 2 looks
				// up "15_2"; Boolean.valueOf gives true only for "true" in any case, so any other
				// non-blank value deactivates the class.
				sumarioSession.getListaAulas().get(nrOcupacaoAlt + "_" + nrDetalheAlt).setActive(Boolean.valueOf(active));
			}
			
			// Stores the session back under the same key that countDisciplinasAtivas reads, so
			// later AJAX calls see the toggled flags.
			String sessionKey = CreateEditSumario.generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
			context.getSession().addAttribute(sessionKey, sumarioSession);
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	@OnAJAX("countDisciplinasAtivas")
	public Integer countDisciplinasAtivas() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, SQLException, ALRATROException {
		
		Integer count = 0;
		// Reads the HTTP session attribute directly instead of going through getSumarioSession; if
		// nothing is stored under the key, the cast yields null and the loop throws a
		// NullPointerException.
		SumarioSession sumarioSession = (SumarioSession) context.getSession().getAttribute(CreateEditSumario.generateSessionKey(CreateEditSumario.DETALHE_SUMARIO_SESSION_KEY, this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString()));
		for (Map.Entry<String, Aula> detalheSumarioEntry : sumarioSession.getListaAulas().entrySet())
			if (detalheSumarioEntry.getValue().getActive())
				count++;
		
		return count;
	}
	

	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, ALRATROException {

		// Only the extension action makes the deadline mandatory; the absence action clears that
		// requirement, and any other accao value leaves it as configured.
		if ( SumarioAction.EXTENDER_DATA_LIMITE.toString().equals(this.accao) ) {
		
			((IEditableParameter) parameters.getStageParameters().getParameter("dateLimitExtecao")).setRequired(true);
			
		} else if ( SumarioAction.MARCACAO_FALTA_SUMARIO.toString().equals(this.accao) ) {
		
			((IEditableParameter) parameters.getStageParameters().getParameter("dateLimitExtecao")).setRequired(false);
		}
		
	}
	
	@Execute
	protected void execute() throws DataSetException, Exception {
		
		// nrDetalhe is not part of this check but is still dereferenced when the session key is
		// built.
		if (this.dtOcupacao != null && this.campoReferencia != null && this.nrOcupacao != null) {
			
			String sessionKeyDetSum = CreateEditSumario.generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
			// Overwrites with null whatever was stored under this key, which discards active-flag
			// changes saved by changeSumario before the session is obtained again.
			context.getSession().addAttribute(sessionKeyDetSum, null);
			
			SumarioSession sumarioSession = getSumarioSession( this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString() );
			
			if ( sumarioSession.getSumario() != null ) {
				
				SumariosAulas sumario = sumarioSession.getSumario();
				sumarioSession.setSumario(sumario);

				this.dateLimitExtecao = sumario.getDataLimiteLanc();
				// Each action keeps its own notes on the summary, so the form is prefilled with
				// the notes matching the current action.
				if ( this.accao.equals(SumarioAction.MARCACAO_FALTA_SUMARIO.toString()) ) {
					this.observacoes = sumario.getObsMarcFalt(); 
				} else {
					this.observacoes = sumario.getObsExtDtLim();
				}
			    
			}
			
			DetalheAula detalheAulaData = sumarioSession.getMainDetalheAula();
			if (detalheAulaData != null) {
				Calendar dtOcup = Calendar.getInstance( new Locale( context.getLanguage() ) );
				// The stored date uses dashes; they are replaced with slashes before
				// DateUtils.stringToSimpleDate parses it.
				dtOcup.setTimeInMillis( DateUtils.stringToSimpleDate( sumarioSession.getDtOcupacao().replace("-", "/") ).getTime() );
				
				DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(new Locale( context.getLanguage() ));
				// DAY_OF_WEEK runs from 1 (Sunday) to 7, which matches getWeekdays, whose index 0
				// is empty; MONTH is zero-based, which matches getMonths.
				String dayLongname = dateFormatSymbols.getWeekdays()[dtOcup.get( Calendar.DAY_OF_WEEK )];				
				String month = dateFormatSymbols.getMonths()[dtOcup.get( Calendar.MONTH )];
				
				// Builds "weekday, day month year" in the request language, for example day 5 of a
				// month giving "…, 5 <month> <year>".
				String dataOcupacao = dayLongname + ", "  + dtOcup.get( Calendar.DAY_OF_MONTH) + " " + month + " " + dtOcup.get( Calendar.YEAR );
				context.addStageResult("dataOcupacao", dataOcupacao);
			}
			
			String parametroCodocencia = getConfigCSD().getCoDocencia();

			// Co-teaching is offered only when the configuration value is "S", the main class has
			// no summary yet, co-teaching classes exist and the action is not marking absence;
			// otherwise the value becomes "N", and any other configured value is passed on
			// unchanged.
			if ( "S".equalsIgnoreCase( parametroCodocencia ) ) {
				if ( sumarioSession.getMainDetalheAula().getSumariosAulas() != null ) {
					parametroCodocencia = "N";
				} else if ( sumarioSession.getAulasCodocencia().size() <= 0 ) {
					parametroCodocencia = "N";
				} else if ( this.accao.equals(SumarioAction.MARCACAO_FALTA_SUMARIO.toString()) ) {
					parametroCodocencia = "N";
				}
			}
			
			
			context.addStageResult("parametroCodocencia", parametroCodocencia);			
			context.addStageResult("sumarioSession", sumarioSession);
			context.addStageResult("accao", this.accao);
			// Two booleans so the JSP can branch on the action without comparing strings itself.
			context.addStageResult("accaoMarcarFaltaSumario", this.accao.equals( SumarioAction.MARCACAO_FALTA_SUMARIO.toString() ) );
			context.addStageResult("accaoExtenderDataLimite", this.accao.equals( SumarioAction.EXTENDER_DATA_LIMITE.toString() ) );
		}
		
	}
	
	/**
	 * Returns false unless all four identifiers are present; otherwise the answer comes from the
	 * SMD rules, evaluated on the current session.
	 */
	public Boolean getCanExtenderDataLimite() throws IdentityManagerException, MissingContextException, NetpaUserPreferencesException, RuleGroupException, FlowException, Exception {
		
		Boolean canExtend = false;
		
		if ( this.campoReferencia != null && this.dtOcupacao != null && this.nrDetalhe != null && this.nrOcupacao != null) {
			canExtend = getSMDRules().canExtenderDataLimiteLancamentoObj(getSumarioSession( this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString() ) );
			
		}
		
		return canExtend;
	}
	
	/**
	 * Same guard as getCanExtenderDataLimite, but delegates to the absence-marking rule.
	 */
	public Boolean getCanMarcarFaltaSumario() throws IdentityManagerException, MissingContextException, NetpaUserPreferencesException, RuleGroupException, FlowException, Exception {
		
		Boolean canMarcarFalta = false;
		
		if ( this.campoReferencia != null && this.dtOcupacao != null && this.nrDetalhe != null && this.nrOcupacao != null) {
			canMarcarFalta = getSMDRules().canMarcarFaltaSumarioObj(getSumarioSession( this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString() ) );
			
		}
		
		return canMarcarFalta;
	}
	
	@OnAJAX("codocencia")
	public IJSONResponse getCodocencia() throws Exception {
		
		SumarioSession sumarioSession = getSumarioSession( this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString() );
		
		List<DetalheAula> disciplinasActivas = new ArrayList<DetalheAula>();
		// Only active classes are sent to the co-teaching query, so toggling a class in
		// changeSumario changes which co-teaching classes are listed.
		for (Aula detalheSumario : sumarioSession.getListaAulas().values()) {
			if (detalheSumario.getActive()) {
				disciplinasActivas.add(detalheSumario.getDetalheAula());
			}
		}
		
		Query<DetalheAula> queryAulasCodocencia = getSMDRules().getAulasCodocencia(sumarioSession.getMainDetalheAula(), disciplinasActivas, false).getResult();
		
		// Mosrar apenas os existentes de forma a registar somente os activos
		if (RESTAction.GET.equals(context.getRequest().getRestAction())) {
			// On GET the co-teaching map is rebuilt to hold exactly the query results, keyed
			// "nrOcupacao-nrDetalhe" and keeping any earlier status; for example a backup of
			// {"15-2":1, "16-1":3} with results 15-2 and 17-1 becomes {"15-2":1, "17-1":null}.
			Map<String, Long> aulasCodocenceBackup = new HashMap<String, Long>(sumarioSession.getAulasCodocencia());
			sumarioSession.getAulasCodocencia().clear();
			
			for (String id : sumarioSession.getAulasCodocencia().keySet())
				
				sumarioSession.getAulasCodocencia().put(id, null);
			
			for (DetalheAula aula : queryAulasCodocencia.asList()) {
				String id = aula.getId().getNumberOcupacao() + "-" + aula.getId().getNumberDetalhe();
				Long status = null;
				
				if (aulasCodocenceBackup.get(id) != null)
					status = aulasCodocenceBackup.get(id);
				
				sumarioSession.getAulasCodocencia().put(id, status);
			}
		}
		
		JSONResponseDataSetGrid<DetalheAula> response = new JSONResponseDataSetGrid<DetalheAula>( 
				alratro.getCSH().getDetalheAulaDataSet() );
		
		// The last field is the summary status description, reached through the summary linked to
		// each class.
		String[] fields = new String[] { "id.numberOcupacao", "id.numberDetalhe", "funcionarios.codeFuncionario", "funcionarios.individuo.nome", 
				"sumariosAulas.codeSumario", "discipTurmaCalc", DetalheAula.FK().sumariosAulas().tableStasumarios().DESCSTASUM() };
		response.setFields( fields );
		
		// discipTurmaCalc joins the discipline description and the class group code with " - ".
		response.addCalculatedField("discipTurmaCalc", new ConcatenateFields( 
				DetalheAula.FK().turma().tableDiscip().DESCDISCIP() + "," + DetalheAula.FK().turma().id().CODETURMA(),
				" - "));
		
		response.setQuery( queryAulasCodocencia );
		
		
		response.setHandleRESTActions(false, false, false, false, null);
		
		return response;
		
	}
	
	
	/**
	 * Returns "enrolled:present" for the active classes on that date and campo; for example four
	 * matching students, one of them with an absence record, give "4:3".
	 */
	public String getTotalPresencas (String dateOcupacao, String campoReferencia, SumarioSession sumarioSession) throws DataSetException {
		
		// a data e o campo de referência são inseridos diretamente no SQL, pelo que as plicas são escapadas
		dateOcupacao = dateOcupacao == null ? null : dateOcupacao.replace("'", "''");
		campoReferencia = campoReferencia == null ? null : campoReferencia.replace("'", "''");
		
		String paresNumberOcupacaoNumberDetalhe = "";
		for (Map.Entry<String, Aula> detalheSumarioEntry : sumarioSession.getListaAulas().entrySet()) {
			DetalheAulaId detalheAulaId = detalheSumarioEntry.getValue().getDetalheAula().getId();
			if ( detalheSumarioEntry.getValue().getActive()) {
				// The pair is written detalhe first, as "'2_15',", to match the SQL expression
				// nr_detalhe || '_' || nr_ocupacao, and not the ocupacao-first keys of listaAulas.
				paresNumberOcupacaoNumberDetalhe += "'" + detalheAulaId.getNumberDetalhe() + "_" + detalheAulaId.getNumberOcupacao() + "',";
			}
		}
		// Removes the trailing comma; if no class is active the string is empty and substring
		// throws StringIndexOutOfBoundsException.
		paresNumberOcupacaoNumberDetalhe = paresNumberOcupacaoNumberDetalhe.substring(0, paresNumberOcupacaoNumberDetalhe.length() - 1);
		
		ListDataSet<GenericBeanAttributes>  alunosAulaDataset = null;
		
		// One row per student with status 1 who enrolled on or before the class date in a group of
		// the class's detail; FALTA_ID is that student's absence row for the same date, campo and
		// group, and FALTA becomes 'true' when such a row exists.
		String sql =
				new StringBuilder()
				.append( "SELECT ID, \n ")
				.append("         FALTA_ID, ")
				.append("         DECODE (FALTA_ID, NULL, 'false', 'true') AS FALTA ")
				.append(" FROM ( SELECT I.CD_LECTIVO || ':' || I.CD_DURACAO || ':' || I.CD_DISCIP || ':' || I.CD_CURSO || ':' || I.CD_ALUNO || ':' || da.campo_referencia || ':' || da.nr_ocupacao ")
				.append("  || ':' || to_char(dt_ocupacao, 'DD-MM-YYYY') || ':' || da.nr_detalhe ")
				.append(" AS ID, \n")
				.append("      (select ID\n")
				.append("         from faltasalu\n")
				.append("        where cd_lectivo = i.cd_lectivo\n")
				.append("          and cd_curso = i.cd_curso\n")
				.append("          and cd_aluno = i.cd_aluno\n")
				.append("          and cd_discip = i.cd_discip\n")
				.append("          and cd_duracao = i.cd_duracao\n")
				.append("          and cd_turma = da.cd_turma\n")
				.append("          and trunc(DT_FALTA, 'DD') =\n")
				.append("                              to_date('").append(dateOcupacao).append("', 'dd-MM-yyyy')\n")
				.append("\n")
				.append("          and campo_referencia = da.campo_referencia\n")
				.append("          and trunc(dt_ocupacao, 'DD') =\n")
				.append("                              to_date('").append(dateOcupacao).append("', 'dd-MM-yyyy')) AS FALTA_ID ")
				.append(" ")
				.append( " ")
				.append( " ")
				.append( " ")
				.append( " ")
				.append( " ")
				.append( " ")
				.append( " ")
				.append( " ")
				.append( " ")
				.append( " ")
				.append(" FROM INSCRI I, INDIVIDUO IND, ALUNOS ALU, DETALHE_AULA DA, CONFIGURACAO_HORARIO CH, CURSOS C\n" )
				.append( " WHERE I.Cd_Aluno = ALU.CD_ALUNO\n" )
				.append( "   AND I.CD_CURSO = ALU.CD_CURSO\n" )
				.append( "   AND IND.ID_INDIVIDUO = ALU.ID_INDIVIDUO\n" )
				.append( "   AND ALU.CD_CURSO = C.CD_CURSO\n" )
				.append( "   AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n" )
				.append( " AND (to_date('").append(dateOcupacao).append("', 'dd-MM-yyyy') > I.DT_INSCRI ")
				.append( " OR trunc(I.DT_INSCRI, 'DD') = to_date('").append(dateOcupacao).append("', 'dd-MM-yyyy') ")
				.append( " ) \n" )
				.append( " AND I.CD_STATUS = 1 ")
				.append( "   and da.cd_lectivo = i.cd_lectivo\n" )
				.append( "   and da.cd_periodo = i.cd_duracao\n" )
				.append( "   and da.cd_discip = i.cd_discip\n" )
				.append( "   AND da.cd_turma in (i.cd_turma_t,\n" )
				.append( "                   i.cd_turma_p,\n" )
				.append( "                   i.cd_turma_l,\n" )
				.append( "                   i.cd_turma_tp,\n" )
				.append( "                   i.cd_turma_e,\n" )
				.append( "                   i.cd_turma_o,\n" )
				.append( "                   i.cd_turma_c,\n" )
				.append( "                   i.cd_turma_s)\n" )
				.append( "   and da.campo_referencia = '").append(campoReferencia).append("'\n")
				.append( "   and trunc(dt_ocupacao, 'DD') = to_date('").append(dateOcupacao).append("', 'dd-MM-yyyy')\n")
				.append( "   and nr_detalhe || '_' || nr_ocupacao in (").append(paresNumberOcupacaoNumberDetalhe).append(")\n")
				.append( "\n")
				.append( "   ) \n")
				.append( "")
				.toString();
		     
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		// The rows are keyed by the composite ID, so that the two filtered counts below can run in
		// memory over the same result.
		alunosAulaDataset = new ListDataSet<GenericBeanAttributes>( GenericBeanAttributes.class, "id", ds.query().asList(), ds.getAttributesDefinition() );
		Long numberPresencas = alunosAulaDataset.countQueryRecords(
				alunosAulaDataset.query().addFilter( new Filter("falta", FilterType.EQUALS, Boolean.FALSE.toString())));
		Long numeroFaltas = alunosAulaDataset.countQueryRecords(
				alunosAulaDataset.query().addFilter( new Filter("falta", FilterType.EQUALS, Boolean.TRUE.toString())));
		
		// Every row has FALTA set to either 'true' or 'false', so the two counts add up to the
		// number of rows returned.
		Long numeroAlunos = (Long) (numberPresencas+numeroFaltas);
		String result = numeroAlunos + ":" + numberPresencas;
		
		return result;
		
	}
	
	
	@OnSubmit("marcarFaltaExtenderDataForm")
	protected void sumbitSumario() throws DataSetException, Exception {
		// When validation has added errors, nothing runs, not even execute.
		if ( !errors.hasErrors() ) {
			
			SumarioSession sumarioSession = getSumarioSession( this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString() );
			
			boolean existeUmaAulaActiva = false;
			
			for ( Aula aula : sumarioSession.getListaAulas().values() ) {
				if ( aula.getActive() ) {
					existeUmaAulaActiva = true;
					break;
				}
			}
			
			SumariosAulas sumario = sumarioSession.getSumario();
			if (sumario == null) {
				sumario = new SumariosAulas();
			}
			
			// The summary is saved with empty text fields, since neither action records lesson
			// content.
			sumario.setTitulo("");
			sumario.setBibliografia("");
			sumario.setDescricao("");
			sumario.setIdentificador("");
			sumario.setKeyword("");
			sumario.setLinkAula("");
			
			// A missed class records zero students and zero presences; an extension stores the
			// counts from getTotalPresencas, split from "total:present".
			if ( SumarioAction.MARCACAO_FALTA_SUMARIO.toString().equals(this.accao) ) {
				sumario.setNumeroAlunos(0L);
				sumario.setNumberPresencas(0L);			
			} else {
				String resultPresencas = this.getTotalPresencas(this.dtOcupacao, this.campoReferencia.toString(), sumarioSession);
				String[] splitResultPresencas = resultPresencas.split(":");
				sumario.setNumeroAlunos(new Long(splitResultPresencas[0]));
				sumario.setNumberPresencas(new Long(splitResultPresencas[1]));
			}
			
			// The entry with key "1" of the lesson-type dataset is set on the summary; the cast
			// through Object allows that element to be assigned to TableTipoAulaSum.
			sumario.setTableTipoAulaSum((TableTipoAulaSum) (Object) alratro.getCSD().getTableTipoAulaSumDataSet().get("1"));
			
			// This is checked again here because the attendance query above runs before it, and
			// getTotalPresencas needs at least one active class.
			if ( existeUmaAulaActiva ) {
				
				FlowActionResult<DetalheAula> result = null;
				
				sumarioSession.setSumario(sumario);
				sumarioSession.setObservacoes( this.observacoes );
				
				if ( SumarioAction.MARCACAO_FALTA_SUMARIO.toString().equals(this.accao) ) {
					
					result = getSMDFlow().marcarFaltaSumario( sumarioSession );
					
				} else if ( SumarioAction.EXTENDER_DATA_LIMITE.toString().equals(this.accao) ) {
				
					// The chosen deadline travels to the flow through the session.
					sumarioSession.setExtencaoDataLimite(this.dateLimitExtecao);
					
					result = getSMDFlow().extenderDataLimiteLancamento(sumarioSession, this.consideraCodocencia);
				}
				
				// atualizar a aula com os dados devolvidos e redirecionar para a lista de aulas
				if ( result != null && FlowActionResults.SUCCESS.equals(result.getResult()) ) {
					// The identifiers are replaced with those of the class returned by the flow,
					// so the execute call below reloads that class.
					this.campoReferencia = result.getValue().getId().getCampoReferencia();
					this.dtOcupacao = DateUtils.simpleDateToString( result.getValue().getId().getDateOcupacao() );
					this.nrOcupacao = result.getValue().getId().getNumberOcupacao();
					this.nrDetalhe = result.getValue().getId().getNumberDetalhe();
					context.getRequest().getParameters().put("redirectToUrl", "page?stage=listaraulas");
					
				} else if ( result != null && result.getException() != null ) {
					context.addResultMessage("error", "Erro", result.getException().getMessage(), false);
				}
				
			} else {
				ParameterError pError = new ParameterError(stageMessages.get("selectOneClass"), ParameterErrorType.VALIDATOR);
				errors.addParameterError("disciplinasAtivas", pError);
			}
			
			// Runs on every submit that got past validation, so the view gets fresh stage results
			// whether the flow succeeded, failed or the class check failed.
			execute();
			return;
			
		} 
		
	}
	
	
	@OnSubmitValidationLogic("marcarFaltaExtenderDataForm")
	public void validarDados() throws Exception {
		
		SumarioSession sumarioSession = getSumarioSession( this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString() );
		
		boolean existeUmaAulaActiva = false;
		
		for ( Aula aula : sumarioSession.getListaAulas().values() ) {
			if ( aula.getActive() ) {
				existeUmaAulaActiva = true;
				break;
			}
		}
		
		if ( !existeUmaAulaActiva ) {
			ParameterError pError = new ParameterError(stageMessages.get("selectOneClass"), ParameterErrorType.VALIDATOR);
			errors.addParameterError("disciplinasAtivas", pError);
		} 
		
		// A missing date and a past date raise different messages; the check runs only for the
		// extension action.
		if ( SumarioAction.EXTENDER_DATA_LIMITE.toString().equals(this.accao) && this.dateLimitExtecao == null ) {
			
			ParameterError pError = new ParameterError(stageMessages.get("dataLimite"), ParameterErrorType.VALIDATOR);
			errors.addParameterError("dateLimitExtecao", pError);
			
		} else if ( SumarioAction.EXTENDER_DATA_LIMITE.toString().equals(this.accao) && this.dateLimitExtecao != null ) {
			
			Calendar dateLimite = Calendar.getInstance();
			Calendar dataAtual = Calendar.getInstance();
			Date dtAtual = DateUtils.getTrimmedDate();
			
			dataAtual.setTime( dtAtual );
			dateLimite.setTime( this.dateLimitExtecao );
			
			// Calendar.before compares instants, so a deadline equal to the value from
			// DateUtils.getTrimmedDate passes and only strictly earlier values are rejected.
			if ( dateLimite.before(dataAtual) ) {
				ParameterError pError = new ParameterError(stageMessages.get("dataLimiteNoPodeSerInferior"), ParameterErrorType.VALIDATOR);
				errors.addParameterError("dateLimitExtecao", pError);
				
			}
		}
	}
			
}
