/*
 * Backs a stage that computes a student's end-of-course averages and then saves the graduation
 * data onto the student record. The efetuarCalculo AJAX call resolves the student through getAluno
 * and finds the latest academic year, plan and branch in the history table. It then calls stored
 * procedures for each selected average, checks whether the course is complete, and leaves any
 * failing rows in the HTTP session under "details" or "detailsDiscip". The getDetalhes,
 * getDetalhesDiscip and getTabelaFimCurso grid calls read those session lists back, so they only
 * show data after a calculation has run. The form submit requires calculoEfetuado to be "S", then
 * inserts situation and student-type rows, generates registry numbers and updates the Alunos
 * entity in one transaction. The plan, academic year and history lookups are cached in instance
 * fields once they return a non-null value.
 */
package pt.bratevex.alratro.entities.cse.processamentos;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.hibernate.Session;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.logging.performance.IProcessExecutionLogger;
import pt.bratevex.alratro.entities.csenet.situacaoaluno.SituacaoAlunoRegrasFimCursoCalc;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.ControloFcur;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.config.Arredondamento;
import pt.bratevex.alratro.model.rules.cse.config.CiclosMedia;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.utils.common.ContentHTMLGeneratorUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * Stage definition for the end-of-course processing screen; every parameter marked linkToForm is
 * bound to the "processamentoForm" form handled by submitprocessamentoForm.
 */
@StageDefinition(name = "Processamento de Fim de Curso", service = "CSEProcessamentosService")
@BusinessNode(name = "AlraTro BO/CSE/Processamentos/Processamento de Fim de Curso")
@View(target = "cse/processamentos/ProcessamentoFimCurso.jsp")
@Callback(CallbackType.OFF)

public class ProcessamentoFimCurso extends AbstractALRATROStage {

	/**
	 * Rounding option passed unchanged to the partial, internship, final and improvement average
	 * procedures; its choices come from getArredondamentos.
	 */
	@Parameter(linkToForm = "processamentoForm")
	protected String arredondamento;

	/**
	 * Carries a "dependent" rule on arredondamentoDisciplinasValue with value "true" and the HIDE
	 * action, so its visibility on the form depends on that other parameter.
	 */
	@Parameter(linkToForm = "processamentoForm")
	@Rule(ruleId = "dependent", parameters = "arredondamentoDisciplinasValue", value = "true", action = ParameterRuleAction.HIDE)
	protected String arredondamentoDisciplinas;

	@Parameter(linkToForm = "processamentoForm")
	protected String arredondamentoDisciplinasValue;

	@Parameter(linkToForm = "processamentoForm")
	protected String atribuirRegistoNotaFinal;

	@Parameter(linkToForm = "processamentoForm")
	protected String atribuirRegistoNotaParcial;

	/**
	 * Must be "true" and tipoAlunoAAtribuir must be non-blank before submit inserts student-type
	 * rows; the rule links it to tipoAlunoAAtribuir with the DISABLE action.
	 */
	@Parameter(linkToForm = "processamentoForm")
	@Rule(ruleId = "dependent", parameters = "tipoAlunoAAtribuir", value = "true", action = ParameterRuleAction.DISABLE)
	protected String atribuirTipoAluno;

	/**
	 * Submit refuses to save unless this is exactly "S", so the client must run efetuarCalculo
	 * before saving.
	 */
	@Parameter(linkToForm = "processamentoForm")
	protected String calculoEfetuado;

	@Parameter(linkToForm = "processamentoForm")
	protected String cicloEstagio;

	@Parameter(linkToForm = "processamentoForm")
	protected String cicloFinal;

	@Parameter(linkToForm = "processamentoForm")
	protected String cicloParcial;

	/**
	 * Overwritten from the resolved student in efetuarCalculo and submit; when null, getAluno
	 * restores it from globalAluno.
	 */
	@Parameter
	protected Long codeAluno;

	/**
	 * Overwritten from the resolved student; when null, getAluno restores it from globalCurso.
	 */
	@Parameter
	protected Long codeCurso;

	/**
	 * Date strings are parsed with DateUtils.stringToSimpleDate on submit; a blank partial or
	 * final date sends a null date to the registry number procedure.
	 */
	@Parameter(linkToForm = "processamentoForm")
	protected String dateNotaEstagio;

	@Parameter(linkToForm = "processamentoForm")
	protected String dateNotaFinal;

	@Parameter(linkToForm = "processamentoForm")
	protected String dateNotaFinalMelhoria;

	@Parameter(linkToForm = "processamentoForm")
	protected String dateNotaParcial;

	/**
	 * Requested-diploma and supplement dates are written to the student on every submit, so a null
	 * value clears the stored date.
	 */
	@Parameter(linkToForm = "processamentoForm")
	protected Date dateReqDiplomaFinal;

	@Parameter(linkToForm = "processamentoForm")
	protected Date dateReqDiplomaParcial;

	@Parameter(linkToForm = "processamentoForm")
	protected Date dateReqSuplementoFinal;

	@Parameter(linkToForm = "processamentoForm")
	protected Date dateReqSuplementoParcial;

	@InjectParameterErrors
	protected ParameterErrors errors;

	/**
	 * Graduation flag: when "true", submit inserts situation code 3 rows and sets the partial
	 * and/or final situation to 3, depending on which average types are selected.
	 */
	@Parameter(linkToForm = "processamentoForm")
	@Rule(ruleId = "dependent", parameters = "atribuirTipoAluno", value = "true", action = ParameterRuleAction.DISABLE)
	protected String graduarAlunoGravar;

	/**
	 * When blank, execute copies codeCurso and codeAluno into the global selection fields.
	 */
	@Parameter
	protected String idSelectionGrid;

	@Parameter(linkToForm = "processamentoForm")
	protected String notaEstagio;

	/**
	 * Each non-null value is parsed with new BigDecimal on submit; a non-numeric string throws,
	 * which rolls the transaction back.
	 */
	@Parameter(linkToForm = "processamentoForm")
	protected String notaFinal, notaFinalMelhoria, notaFinalMilesimas, notaParcial, notaParcialMilesimas;

	@Parameter(linkToForm = "processamentoForm")
	protected String notaQualitativaFinal;

	@Parameter(linkToForm = "processamentoForm")
	protected String notaQualitativaParcial;

	/**
	 * Rounding choice for the extra-precision averages: "T" makes efetuarCalculo pass "T3" to the
	 * procedures and any other value passes "A3".
	 */
	@Parameter(linkToForm = "processamentoForm")
	protected String notasMilesimas;

	@Parameter(linkToForm = "processamentoForm")
	protected String nrRegistoFinal;

	@Parameter(linkToForm = "processamentoForm")
	protected String nrRegistoParcial;

	@Parameter(linkToForm = "processamentoForm")
	protected String pagLivrosTermosFinal;

	@Parameter(linkToForm = "processamentoForm")
	protected String pagLivrosTermosParcial;

	@Parameter
	protected String parentStageID;

	/**
	 * Lazily filled by getPlanoAluno; once it holds a value, including an empty Planos, it is
	 * never looked up again for this stage instance.
	 */
	protected Planos planoAluno;

	@Parameter(linkToForm = "processamentoForm")
	protected String protegerAlunoGravar;

	@Parameter(linkToForm = "processamentoForm")
	protected String qualitativa;

	@Parameter(linkToForm = "processamentoForm")
	protected String quantitativa;

	/**
	 * Comma-separated list of student-type codes; each trimmed entry is bound as one parameter of
	 * the IN list in the insert.
	 */
	@Parameter(linkToForm = "processamentoForm")
	protected String tipoAlunoAAtribuir;

	/**
	 * The tipoMedia flags select which averages are processed: P partial, E internship, F final,
	 * FM improvement; each is "true" or not, through Boolean.parseBoolean.
	 */
	@Parameter(linkToForm = "processamentoForm")
	protected String tipoMediaE;
	
	@Parameter(linkToForm = "processamentoForm")
	protected String tipoMediaF;
	
	@Parameter(linkToForm = "processamentoForm")
	protected String tipoMediaFM;

	@Parameter(linkToForm = "processamentoForm")
	protected String tipoMediaP;
	
	@Inject
    IProcessExecutionLogger processExecutionLogger;
	
	/**
	 * Cache for getAnoLectivo; stays null until the history lookup succeeds.
	 */
	private String anoLectivo = null;

	/**
	 * Cache for getHistoricoAluno; refilled only while it is still null.
	 */
	private Histalun historicoAluno = null;

	/**
	 * Function: efetuarCalculo</br>
	 * Description: Método responsável por efetuar os cálculos dos processamentos.
	 *
	 * @return
	 * @throws Exception
	 */
	@OnAJAX("efetuarCalculo")
	public HashMap<String, Object> efetuarCalculo() throws Exception {
		// Response map for the client: averages, approval dates, completeness descriptions, a
		// details link and, on success, the student's stored diploma and registry data.
		HashMap<String, Object> results = new HashMap<String, Object>();
		
		// Starts as the generic error text; each later stage of the work replaces it, so the value
		// left tells the client how far processing got.
		String resultMessage = (String) messages.get("ocorreuUmErro");

		// Boolean.parseBoolean yields true only for "true" in any letter case; null or any other
		// text gives false.
		boolean tipoMediaPBoolean = Boolean.parseBoolean(tipoMediaP);
		boolean tipoMediaEBoolean = Boolean.parseBoolean(tipoMediaE);
		boolean tipoMediaFBoolean = Boolean.parseBoolean(tipoMediaF);
		boolean tipoMediaFMBoolean = Boolean.parseBoolean(tipoMediaFM);
		
		boolean quantitativaBoolean = Boolean.parseBoolean(quantitativa);
		boolean qualitativaPBoolean = Boolean.parseBoolean(qualitativa);
		
		// At least one average type and at least one kind (quantitative or qualitative) must be
		// chosen. For example, tipoMediaF="true" with both kinds false gives false and only the
		// fill-in message is returned.
		boolean dadosNecessariosPreenchidos = (tipoMediaPBoolean || tipoMediaEBoolean || tipoMediaFBoolean || tipoMediaFMBoolean) && (quantitativaBoolean || qualitativaPBoolean);
		
		Alunos aluno = null;
		
		if (!dadosNecessariosPreenchidos) {
			resultMessage = (String) messages.get("preencherPeloMenosUmaNotaACalcular");
		} else {
			Session session = alratro.getSession();
			// Records whether a transaction was already open, so one is begun here only when none
			// is active.
			boolean wasActive = session.getTransaction().isActive();
			try {
				if (!errors.hasErrors()) {
					if (!wasActive)
						session.beginTransaction();

					// Obter o aluno
					aluno = getAluno();
					// Set before the null check, so a missing student leaves exactly this message.
					resultMessage = (String) "Não foi possível obter o aluno";

					if (aluno != null) {
						// Curso e Aluno
						codeCurso = aluno.getId().getCodeCurso();
						codeAluno = aluno.getId().getCodeAluno();

						planoAluno = getPlanoAluno();

						// Latest academic year of the student in this course: CODELECTIVO sorted
						// descending and the first value taken.
						String lastCodeLetivo = StringUtils.toStringOrNull(Histalun.getDataSetInstance().query()
								.addField(Histalun.FK().id().CODELECTIVO())
								.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
								.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
								.sortBy(Histalun.FK().id().CODELECTIVO(), SortMode.DESCENDING)
								.singleValueSelectedColumns());

						// Returns plan, branch and codeASCur for that year, in that order; indices
						// 0, 1 and 2 are read below. A null result means no history row joined to
						// a branch.
						Object[] codePlanoRamo = (Object[])Histalun.getDataSetInstance().query()
								.addField(Histalun.FK().ramos().id().CODEPLANO())
								.addField(Histalun.FK().ramos().id().CODERAMO())
								.addField("codeASCur")
								.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
								.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
								.equals(Histalun.FK().id().CODELECTIVO(), lastCodeLetivo)
								.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
								.singleValueSelectedColumns();

						resultMessage = (String) "Não foi possível obter o histórico do aluno";
						if (codePlanoRamo != null) {
							// Placeholder message; reaching the commit further down replaces it
							// with the success marker.
							resultMessage = (String) "Nenhuma nota a calcular selecionada";
							if (tipoMediaPBoolean) {
								
								if (quantitativaBoolean) {
									Date dateUltimaAprovacao = ALRATROStoredProcedures
											.getDataUltAprovacaoParcial(session, codeCurso.toString(),
													codeAluno.toString());
									results.put("dataParcial", DateUtils.simpleDateToString(dateUltimaAprovacao));
	
									// Rounded partial average; a null from the procedure is
									// reported as 0.00.
									BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaParcial(session,
											codeCurso.toString(), codeAluno.toString(), arredondamento);
									results.put("mediaParcial", (calcMediaALuno == null
											? new BigDecimal("0.00") : calcMediaALuno));
									
									// Same partial average at extra precision, computed with "T3"
									// or "A3" depending on notasMilesimas; a null becomes 0.
									BigDecimal calcMediaALunoDecimal = ALRATROStoredProcedures.getCalcMediaParcial(session,
											codeCurso.toString(), codeAluno.toString(), "T".equals(notasMilesimas) ? "T3" : "A3");
									results.put("mediaParcialDecimal", (calcMediaALunoDecimal == null
											? new BigDecimal("0") : calcMediaALunoDecimal));
									// The literal "sucess" is the success marker compared at the
									// end of this method and in submit.
									resultMessage = "sucess";
								}
								
								if (qualitativaPBoolean) {
									Date dateUltimaAprovacao = ALRATROStoredProcedures
										.getDataUltAprovacaoQualitativaParcial(session, codeCurso.toString(), codeAluno.toString());
									
									results.put("dataQualitativaParcial", DateUtils.simpleDateToString(dateUltimaAprovacao));
									
									// Qualitative average with flag "N" for the partial case,
									// while the final case below uses "S"; the value is put as
									// returned, even when null.
									BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaQualitativa(session,
											codeCurso.toString(), codeAluno.toString(), "N");
									results.put("mediaQualitativaParcial", calcMediaALuno);
									resultMessage = "sucess";
									
								}
							}
	
							// The internship average is computed only in quantitative mode; the
							// qualitative flag alone does nothing for it.
							if (tipoMediaEBoolean && quantitativaBoolean) {
								Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoEstagio(session,
										codeCurso.toString(), codeAluno.toString());
								results.put("dataEstagio", DateUtils.simpleDateToString(dateUltimaAprovacao));
	
								BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaEstagio(session,
										codeCurso.toString(), codeAluno.toString(), arredondamento);
								results.put("mediaEstagio", (calcMediaALuno == null
										? new BigDecimal("0.00") : calcMediaALuno));
								resultMessage = "sucess";
							}
	
							if (tipoMediaFBoolean) {
								if (quantitativaBoolean) {
	
									Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoFinal(session,
											codeCurso.toString(), codeAluno.toString());
									results.put("dataFinal", DateUtils.simpleDateToString(dateUltimaAprovacao));
	
									// Final average, first with the chosen rounding and then at
									// extra precision, with the same null defaults as the partial
									// case.
									BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaFinal(session,
											codeCurso.toString(), codeAluno.toString(), arredondamento);
									results.put("mediaFinal",
											(calcMediaALuno == null ? new BigDecimal("0.00") : calcMediaALuno));
									BigDecimal calcMediaALunoDecimal = ALRATROStoredProcedures.getCalcMediaFinal(session,
											codeCurso.toString(), codeAluno.toString(), "T".equals(notasMilesimas) ? "T3" : "A3");
									results.put("mediaFinalDecimal", (calcMediaALunoDecimal == null
											? new BigDecimal("0") : calcMediaALunoDecimal));
									resultMessage = "sucess";
								}
	
								if (qualitativaPBoolean) {
									Date dateUltimaAprovacao = ALRATROStoredProcedures
											.getDataUltAprovacaoQualitativaFinal(session, codeCurso.toString(),
													codeAluno.toString());
									results.put("dataQualitativaFinal",
											DateUtils.simpleDateToString(dateUltimaAprovacao));
	
									BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaQualitativa(session,
											codeCurso.toString(), codeAluno.toString(), "S");
									results.put("mediaQualitativaFinal", calcMediaALuno);
									
									resultMessage = "sucess";
								}
							}
	
							// Improvement average, like internship, is only computed in
							// quantitative mode.
							if (tipoMediaFMBoolean && quantitativaBoolean) {
								Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoMelhoria(session,
										codeCurso.toString(), codeAluno.toString());
								results.put("dataMelhoria", DateUtils.simpleDateToString(dateUltimaAprovacao));
	
								BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaMelhoria(session,
										codeCurso.toString(), codeAluno.toString(), arredondamento);
								results.put("mediaMelhoria", (calcMediaALuno == null
										? new BigDecimal("0.00") : calcMediaALuno));
								resultMessage = "sucess";
							}
	
							String codePlano = StringUtils.toStringOrNull(codePlanoRamo[0]);
							String codeRamo = StringUtils.toStringOrNull(codePlanoRamo[1]);
							String codeASCur = StringUtils.toStringOrNull(codePlanoRamo[2]);
	
							// Decides how completeness is checked: "N" means the course has no
							// end-of-course rules defined, so completeness is judged by mandatory
							// disciplines; otherwise the rule items are validated.
							final String cursoTemRegrasDefinidas = 
									ALRATROStoredProcedures.getRegrasTermCursoDefinidas(session,
											codeCurso.toString(), codePlano, codeRamo);
	
							if ("N".equals(cursoTemRegrasDefinidas)) {
								// Lists mandatory disciplines of the plan (branch 0 or the
								// student's branch) whose correspondence check returns 'N', minus
								// disciplines, mapped to their parent through NVL, that the
								// student has enrollments for with status 2 or 7. The remainder is
								// joined to VWDISCIP for its description.
								StringBuffer b = new StringBuffer();
								b.append("SELECT PD.CD_DISCIP, D.DS_DISCIP,\n"
										+ "       MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(" + codeCurso + "," + codePlano + "," + codeRamo + ", PD.CD_DISCIP, 0) A_S_CUR\n");
								b.append("FROM ( SELECT CD_DISCIP\n");
								b.append("       FROM   PLANDISC\n");
								b.append("       WHERE  CD_CURSO   = " + codeCurso + "\n");
								b.append("       AND    CD_PLANO   = " + codePlano + "\n");
								b.append("       AND    CD_RAMO IN (0, " + codeRamo + ")\n");
								b.append("       AND    CD_OBRIGAT = 'S'\n");
								b.append("       AND    REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA(" + codeCurso + ", " + codeAluno + ", CD_DISCIP, "
										+ "CD_GRUPO, CD_CURSO, CD_PLANO, CD_RAMO, " + codeASCur + ", '" + lastCodeLetivo + "') = 'N'\n");
								b.append("       MINUS\n");
								b.append("       SELECT DISTINCT NVL(CD_DIS_MAE, CD_DISCIP) CD_DISCIP\n");
								b.append("       FROM   INSCRI\n");
								b.append("       WHERE  CD_CURSO   = " + codeCurso + "\n");
								b.append("       AND    CD_ALUNO   = " + codeAluno + "\n");
								b.append("       AND    CD_STATUS IN (2, 7) ) PD,VWDISCIP D\n");
								b.append("       WHERE  PD.CD_DISCIP = D.CD_DISCIP\n");
								
								alratro.getSession().beginTransaction();
								
								SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), b.toString(), SQLDialect.ORACLE);
	
								// Any remaining row means a mandatory discipline is still missing,
								// so the course is incomplete.
								List<GenericBeanAttributes> listaDiscips = ds.query().asList();
	
								if (listaDiscips != null && !listaDiscips.isEmpty()) {
	
									results.put("cursoIncompletoDesc", messages.get("cursoIncompleto"));
									// Link that opens the discipline dialog and reloads the
									// detalhesDiscipGrid store, which calls getDetalhesDiscip.
									String link = TagLibUtils.getLink(
											"javascript:funcdetalhesDiscipDialog();Ext.getCmp('detalhesDiscipGrid').getStore().load();",
											null, (String) messages.get("detalhes"), (String) messages.get("detalhes"),
											"font150", null);
									results.put("detailsLink", link);
									// Stored in the session so the later getDetalhesDiscip call
									// can serve the same rows; the else branch clears it so a
									// complete course shows no stale list.
									context.getSession().addAttribute("detailsDiscip", listaDiscips);
								} else {
									results.put("cursoCompletoDesc", messages.get("cursoCompleto"));
									results.put("detailsLink", null);
									context.getSession().addAttribute("detailsDiscip", null);
								}
	
							} else {
								// Validar regras
								final String validarItensContFcur = ALRATROStoredProcedures.getValidarItensContFcur(
										session, codeAluno.toString(), codeCurso.toString(), codePlano, codeRamo,
										"VWINSCRI", "T", codeASCur, lastCodeLetivo);
								if ("N".equals(validarItensContFcur)) {
									results.put("cursoIncompletoDesc", messages.get("cursoIncompleto"));
									results.put("details", null);
									// Loads the rule items configured for this course, plan and
									// branch; the detail query only runs when some exist.
									List<ControloFcur> itensAValidar = 
											ControloFcur.getDataSetInstance().query()
											.addJoin(ControloFcur.FK().tableItensFcur(), JoinType.NORMAL)
											.equals(ControloFcur.FK().id().CODECURSO(), codeCurso.toString())
											.equals(ControloFcur.FK().id().CODEPLANO(), codePlano)
											.equals(ControloFcur.FK().id().CODERAMO(), codeRamo)
											.asList();
									
									List<GenericBeanAttributes> listaDetalhes = new ArrayList<GenericBeanAttributes>();
									if (itensAValidar != null && !itensAValidar.isEmpty()) {
										String letivo = getHistoricoAluno().getTableLectivo().getCodeLectivo();
										// These locals shadow the codeCurso and codeAluno fields
										// and hold string forms taken again from the student.
										String codeCurso = StringUtils
												.toStringOrNull(getAluno().getId().getCodeCurso());
										String codeAluno = StringUtils
												.toStringOrNull(getAluno().getId().getCodeAluno());
	
										// Builds the rule evaluation query; appending WHERE VALIDO
										// = 'N' keeps only failed items, so the builder must
										// return a query that can take a WHERE clause at its end.
										StringBuffer sql = CSERules.getInstance(alratro).getRegrasFinalCursoQuery(
												letivo, codeCurso, codeAluno, codePlano, codeRamo, codeASCur);
	
										sql.append(" WHERE VALIDO = 'N'");
										SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(),
												sql.toString(), SQLDialect.ORACLE);
	
										listaDetalhes = ds.query().asList();
	
										if (!listaDetalhes.isEmpty()) {
	
											// LinkedHashMap keeps insertion order, so the logged
											// HTML lists student, course, plan, branch, year and
											// flags in this order.
											Map<String, String> executionContextMap = new LinkedHashMap<String, String>();
											executionContextMap.put(
													(String) messages.get("aluno") + " ",
													getAluno().getIndividuo().getNome() + " ("
															+ StringUtils.toStringOrNull(
																	getAluno().getId().getCodeAluno())
															+ ")");
											executionContextMap.put(
													(String) messages.get("curso") + " ",
													getAluno().getCursos().getNameCurso() + " ("
															+ StringUtils.toStringOrNull(
																	getAluno().getId().getCodeCurso())
															+ ")");
	
											executionContextMap.put((String) messages.get("plano") + ": ",
													codePlano);
											executionContextMap.put((String) messages.get("ramo") + ": ",
													codeRamo);
											executionContextMap.put(
													(String) messages.get("letivo") + ": ",
													ALRATROStoredProcedures.getAnoLectivoDescription(letivo));
											executionContextMap.put(
													(String) messages.get("codeASCur") + ": ",
													ALRATROStoredProcedures.getAnoCurricularDescription(codeASCur));
											executionContextMap.put(
													(String) messages.get("tipoMediaP") + ": ",
													StringUtils.toStringOrNull(tipoMediaPBoolean));
											executionContextMap.put(
													(String) messages.get("tipoMediaE") + ": ",
													StringUtils.toStringOrNull(tipoMediaEBoolean));
											executionContextMap.put(
													(String) messages.get("tipoMediaF") + ": ",
													StringUtils.toStringOrNull(tipoMediaFBoolean));
											executionContextMap.put(
													(String) messages.get("tipoMediaFM") + ": ",
													StringUtils.toStringOrNull(tipoMediaFMBoolean));
											executionContextMap.put(
													(String) messages.get("qualitativa") + ": ",
													StringUtils.toStringOrNull(qualitativaPBoolean));
											executionContextMap.put(
													(String) messages.get("quantitativa") + ": ",
													StringUtils.toStringOrNull(quantitativaBoolean));
											
											String executionContext = ContentHTMLGeneratorUtils.transformMapToHTML(executionContextMap);
											// The array alternates header label and column name,
											// giving six columns from the failing rule rows.
											String simpleTable = ContentHTMLGeneratorUtils.getSimpleHTMLTable(listaDetalhes, new String [] {
														(String) messages.get("codeItem"), "CD_ITEM",
														(String) messages.get("ciclo"), "CICLO",
														(String) messages.get("itemRegra"), "DS_ITEM",
														(String) messages.get("valorAtual"), "VALOR",
														(String) messages.get("limite"), "LIMITE",
														(String) messages.get("valido"), "VALIDO"		
											});
											
											String link = TagLibUtils.getLink(
													"javascript:funcdetalhesDialog();Ext.getCmp('tabelaFimCurso').getStore().load();",
													null, (String) messages.get("detalhes"), (String) messages.get("detalhes"),
													"font150", null);
											results.put("detailsLink", link);
											
											// Records the failed rule validation with its context
											// and table; passing false marks the logged execution
											// as not successful.
											processExecutionLogger.logExecution(context, "Validação de regras do processo de fim de curso", false, executionContext, simpleTable);
										}
										// Read back by getDetalhes and getTabelaFimCurso; when no
										// rule items exist this attribute is left as it was.
										context.getSession().addAttribute("details", listaDetalhes);
									}
	
								} else {
									context.getSession().addAttribute("details", null);
									results.put("cursoCompletoDesc", messages.get("cursoCompleto"));
									results.put("details", null);
								}
							}
							// Committed whether or not the transaction was begun here.
							session.getTransaction().commit();
							resultMessage = "sucess";
						}
					}
				}
			} catch (Exception e) {
				// Any failure rolls back and returns the full stack trace as the message instead
				// of throwing.
				session.getTransaction().rollback();
				resultMessage =  ExceptionUtils.getFullStackTrace(e);
			} 
		}
		// Only after success does the response also carry the student's stored request dates,
		// registry numbers and book pages.
		if ("sucess".equals(resultMessage) && aluno != null) {
			results.put("dateReqDiplomaParcial", DateUtils.simpleDateToString(aluno.getDateReqDipPar()));
			results.put("dateReqDiplomaFinal", DateUtils.simpleDateToString(aluno.getDateReqDipFin()));
			results.put("dateReqSuplementoParcial", DateUtils.simpleDateToString(aluno.getDateReqSdPar()));
			results.put("dateReqSuplementoFinal", DateUtils.simpleDateToString(aluno.getDateReqSdFin()));
			// Combines, through nvl, the stage-results value with the student's stored qualitative
			// grade id; the stored id is given as text, or null when none is set.
			results.put("notaQualitativaParcial", StringUtils.nvl((Object) context.getStageResults().get("mediaQualitativaParcial"), aluno.getTableQualitaByCdQualitaParId() != null ? aluno.getTableQualitaByCdQualitaParId().toString() : null));
			results.put("notaQualitativaFinal", StringUtils.nvl((Object) context.getStageResults().get("mediaQualitativaFinal"), aluno.getTableQualitaByCdQualitaFinId() != null ? aluno.getTableQualitaByCdQualitaFinId().toString() : null));
			results.put("pagLivrosTermosParcial", aluno.getPagLivTerPar());
			results.put("pagLivrosTermosFinal", aluno.getPagLivTerFin());
			results.put("nrRegistoParcial", aluno.getNumberRegNotPar());
			results.put("nrRegistoFinal", aluno.getNumberRegNotFin());
		}
		results.put("resultMessage", resultMessage);
		return results;
	}

	/**
	 * Execute function for the processamento de fim de curso (resolve the input parameters).<br/>
	 * @throws Exception
	 */
	@Execute
	public void execute() throws Exception {

		// Clears earlier parameter errors so that only this request's validation counts.
		errors.discardAllErrors();

		// Without a grid selection the stage is tied to the posted course and student: globalAluno
		// takes the form "course:student", e.g. 12 and 345 give "12:345", which getAluno parses
		// back.
		if (!StringUtils.isNotBlank(idSelectionGrid)) {
			globalCurso = codeCurso;
			globalAluno = codeCurso + ":" + codeAluno;
			planoAluno = getPlanoAluno();
		}


	}

	/** Function: getAluno</br>
	 * Description: Método responsável por obter o aluno.
	 * @return
	 * @throws Exception
	 */
	public Alunos getAluno() throws Exception {
		// Marks the original request's session so the student's photo may be shown.
		HttpServletRequest originalRequest = (HttpServletRequest) context.getRequest().getAttribute("originalRequest");

		if (originalRequest != null && originalRequest.getSession() != null)
			originalRequest.getSession().setAttribute("podeVisualizarPhoto", Boolean.TRUE);

		// Falls back to the global selection when either code is missing: "12:345" splits into two
		// parts, codeAluno becomes 345 and codeCurso comes from globalCurso.
		if((codeCurso == null || codeAluno == null) && globalAluno != null && globalAluno.split(":").length > 1){
			codeAluno= Long.valueOf(globalAluno.split(":")[1]);
			codeCurso = globalCurso;
		}

		// Loads the student through the user cache for this context; the result may be null, which
		// callers check.
		Alunos aluno = AlunoUser.getAlunoCacheContext(context, alratro, codeCurso, codeAluno);
		return aluno;
	}

	public String getAnoLectivo() throws Exception {
		if (anoLectivo == null) {
			// Takes the academic year from the student's history as returned by CSERules; getAluno
			// is called twice here.
			anoLectivo = ((Histalun) CSERules.getInstance(alratro).getHistorico(getAluno().getId().getCodeCurso(), getAluno().getId().getCodeAluno()).getResult()).getId().getCodeLectivo();
		}
		
		return anoLectivo;
	}

	public List<Option<String>> getArredondamentos() {
		List<Option<String>> list = new ArrayList<Option<String>>();
		// Option list built from the rounding descriptions in the message bundle; it feeds the
		// arredondamento field.
		list = Option.mapToOptions(Arredondamento.getAllWithDescriptions(messages));
		return list;
	}

	public List<Option<String>> getCiclosMedia() {
		List<Option<String>> list = new ArrayList<Option<String>>();
		
		// Options built from the average-cycle descriptions in the message bundle.
		list = Option.mapToOptions(CiclosMedia.getAllWithDescriptions(messages));
		
		return list;
	}

	@OnAJAX("detalhes")
	public IJSONResponse getDetalhes() throws Exception {
		@SuppressWarnings("unchecked")
		List<GenericBeanAttributes> list = (List<GenericBeanAttributes>)context.getSession().getAttribute("details");
		if (list != null) {
			// Instanciar o data set
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
					new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", list));

			response.addField("id");
			response.addField("desc");

			// Funcionalidades
			response.setHandleRESTActions(true, false, false, false);

			// Devolver o datasource
			return response;
		} else {
			return null;
		}
	}

	@OnAJAX("detalhesDiscip")
	public IJSONResponse getDetalhesDiscip() throws Exception {
		@SuppressWarnings("unchecked")
		List<GenericBeanAttributes> list = (List<GenericBeanAttributes>) context.getSession().getAttribute("detailsDiscip");
		if (list != null) {
			// Instanciar o data set
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
					new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DISCIP", list));

			response.addField("CD_DISCIP");
			response.addField("DS_DISCIP");
			response.addField("A_S_CUR");

			// Funcionalidades
			response.setHandleRESTActions(true, false, false, false);

			// Devolver o datasource
			return response;
		} else {
			return null;
		}
	}

	/**
	 * Always reports that a minimum grade applies.
	 */
	public boolean getHasNotaMinima() {
		return true;
	}

	public Histalun getHistoricoAluno() throws Exception {

		if (historicoAluno == null) {

			// Loads the student's history row for the year given by getAnoLectivo, together with
			// branch, plan, periods, regimes, situations, types and classes. Left outer joins keep
			// the row when optional parts are absent, and singleValue expects one row.
			historicoAluno = (Histalun) alratro.getCSE().getHistalunDataSet().query()
					.addJoin(Histalun.FK().ramos(), JoinType.NORMAL, true)
					.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL, true)
					.addJoin(Histalun.FK().planoEspecial(), JoinType.NORMAL, true)
					.addJoin(Histalun.FK().histPeriodoses(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().tableRegimesEstudo(), JoinType.LEFT_OUTER_JOIN, true)

					.addJoin(Histalun.FK().regimesAluno(), JoinType.NORMAL, true)
					.addJoin(Histalun.FK().histPeriodoses().sitalunos(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().sitalunos().tableSitalu(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().tipalunos(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().tipalunos().tableTipalu(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().histTurUnicas(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().histTurUnicas().turmasCurso(), JoinType.LEFT_OUTER_JOIN, true)

					.equals(Histalun.FK().id().CODECURSO(), getAluno().getId().getCodeCurso().toString())
					.equals(Histalun.FK().id().CODEALUNO(), getAluno().getId().getCodeAluno().toString())
					.equals(Histalun.FK().id().CODELECTIVO(), getAnoLectivo())
					.singleValue();
		}
		return historicoAluno;
	}

	public List<Option<String>> getNotasMilesimas() {
		List<Option<String>> list = new ArrayList<Option<String>>();

		// Values "T" and "A" are the ones efetuarCalculo maps to "T3" and "A3".
		list.add(new Option("T", messages.get("truncar")));
		list.add(new Option("A",messages.get("arrendondar")));
		return list;
	}

	public String getParentStageID() {
		// Defaults to this stage's own name when no parent stage was passed.
		return parentStageID == null ? "ProcessamentoFimCurso" : parentStageID;
	}

	public Planos getPlanoAluno() throws MissingContextException, RuleGroupException, DataSetException {
		if (planoAluno == null) {

			boolean wasActive = false;
			// openTransaction reports whether a transaction was already active, so the commit
			// below runs only for a transaction opened here.
			wasActive = ALRATROFactory.openTransaction(null);
			// With either code null nothing is loaded and planoAluno stays null, so the next call
			// tries again.
			if (codeCurso != null && codeAluno != null) {
				// Same latest-year lookup as in efetuarCalculo, used to read the plan of the
				// branch for that year.
				String lastCodeLetivo = StringUtils.toStringOrNull(Histalun.getDataSetInstance().query()
						.addField(Histalun.FK().id().CODELECTIVO())
						.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
						.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
						.sortBy(Histalun.FK().id().CODELECTIVO(), SortMode.DESCENDING)
						.singleValueSelectedColumns());
				
				String codePlano = StringUtils.toStringOrNull(Histalun.getDataSetInstance().query()
						.addField(Histalun.FK().ramos().id().CODEPLANO())
						.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
						.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
						.equals(Histalun.FK().id().CODELECTIVO(), lastCodeLetivo)
						.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
						.singleValueSelectedColumns());
				if (StringUtils.isNotBlank(codePlano)) {
					planoAluno = (Planos) Planos.getDataSetInstance().query()
						.equals(Planos.FK().id().CODECURSO(), codeCurso.toString())	
						.equals(Planos.FK().id().CODEPLANO(), codePlano)
						.singleValue();
					} else {
						// An empty Planos is cached when the history has no plan, which prevents
						// repeated lookups.
						planoAluno = new Planos();
					}
			}
			if (!wasActive)
				ALRATROFactory.getSession(null).getTransaction().commit();
		}
		return planoAluno;
	}

	@OnAJAX("tabelaFimCurso")
	public IJSONResponse getTabelaFimCurso() throws Exception {
		@SuppressWarnings("unchecked")
		List<GenericBeanAttributes> list = (List<GenericBeanAttributes>)context.getSession().getAttribute("details");

		if (list != null) {
			// Instanciar o data set
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
					new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_ITEM", list));

			String fields[] = {"CD_ITEM", "DS_ITEM", "CD_TIPO", "CD_CICLO", "CICLO", "LIMITE", "VALOR", "VALIDO", "FILTRO_ATIVAS", "PERCENTAGEM"};
			response.setFields(fields);
			
			// A single calculator instance serves both calculated columns, filtros and
			// percentagem.
			SituacaoAlunoRegrasFimCursoCalc calc = new SituacaoAlunoRegrasFimCursoCalc(messages);

			response.addCalculatedField("filtros", calc);
			response.addCalculatedField("percentagem", calc);
			
			// Funcionalidades
			response.setHandleRESTActions(true, false, false, false);

			// Devolver o datasource
			return response;
		} else {
			// Returns an empty grid instead of null, unlike the other detail handlers.
			return new JSONResponseDataSetGrid<GenericBeanAttributes>(null);
		}
	}

	/**
	 * Function : submitprocessamentoForm</br>
	 * Description : Função que realiza opções de graduar aluno, atribuir tipo de aluno e atribuir registo das notas finais.
	 */
	@OnAJAXSubmit("processamentoForm")
	protected JSONResponse submitprocessamentoForm() throws Exception {
		JSONResponse result = null;
		String resultMessage = (String) "sucess";

		boolean tipoMediaPBoolean = Boolean.parseBoolean(tipoMediaP);
		boolean tipoMediaEBoolean = Boolean.parseBoolean(tipoMediaE);
		boolean tipoMediaFBoolean = Boolean.parseBoolean(tipoMediaF);
		boolean tipoMediaFMBoolean = Boolean.parseBoolean(tipoMediaFM);
		
		boolean quantitativaBoolean = Boolean.parseBoolean(quantitativa);
		boolean qualitativaPBoolean = Boolean.parseBoolean(qualitativa);
		
		boolean dadosNecessariosPreenchidos = (tipoMediaPBoolean || tipoMediaEBoolean || tipoMediaFBoolean || tipoMediaFMBoolean)
				&& (quantitativaBoolean || qualitativaPBoolean);

		if (errors.hasErrors()) {
			result = new JSONResponse(false);
		} else {
			// Saving is blocked until the client reports that the calculation ran.
			if (!"S".equals(calculoEfetuado)) {
				resultMessage = (String) messages.get("executarCalculoObrigatorio");
			} else {
				Session session = alratro.getSession();
				boolean wasActive = session.getTransaction().isActive();
				try {
					if (!errors.hasErrors()) {
						if (!wasActive)
							session.beginTransaction();

						// Obter o aluno
						Alunos aluno = getAluno();
						resultMessage = (String) "Não foi possível obter o aluno";
						if (aluno != null) {

							// Curso e Aluno
							codeCurso = aluno.getId().getCodeCurso();
							codeAluno = aluno.getId().getCodeAluno();
							planoAluno = getPlanoAluno();

							// Repeats the latest-year and plan/branch lookup so the inserts target
							// the same period that efetuarCalculo checked.
							String lastCodeLetivo = StringUtils.toStringOrNull(Histalun.getDataSetInstance().query()
									.addField(Histalun.FK().id().CODELECTIVO())
									.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
									.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
									.sortBy(Histalun.FK().id().CODELECTIVO(), SortMode.DESCENDING)
									.singleValueSelectedColumns());

							Object[] codePlanoRamo = (Object[])Histalun.getDataSetInstance().query()
									.addField(Histalun.FK().ramos().id().CODEPLANO())
									.addField(Histalun.FK().ramos().id().CODERAMO())
									.addField("codeASCur")
									.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
									.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
									.equals(Histalun.FK().id().CODELECTIVO(), lastCodeLetivo)
									.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
									.singleValueSelectedColumns();

							resultMessage = (String) "Não foi possível obter o histórico do aluno";
							if (codePlanoRamo != null) {
								String codePlano = StringUtils.toStringOrNull(codePlanoRamo[0]);
								String codeRamo = StringUtils.toStringOrNull(codePlanoRamo[1]);
								String codeASCur = StringUtils.toStringOrNull(codePlanoRamo[2]);

								StringBuffer b = new StringBuffer();

								if (Boolean.parseBoolean(graduarAlunoGravar)) {
									// Inserts situation code 3 for each period of the latest year;
									// the MINUS removes periods that already have code 3, so
									// saving twice does not duplicate rows.
									b.append(
										"INSERT INTO CSE.T_SITALUNO(CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, CD_SIT_ALU)\n");
									b.append(
										"SELECT CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, 3 CD_SIT_ALU\n");
									b.append("FROM   CSE.T_HIST_PERIODOS\n");
									b.append("WHERE  CD_CURSO   = " + codeCurso + "\n");
									b.append("AND    CD_ALUNO   = " + codeAluno + "\n");
									b.append("AND    CD_LECTIVO = '" + lastCodeLetivo + "'\n");
									b.append("MINUS\n");
									b.append(
										"SELECT CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, CD_SIT_ALU\n");
									b.append("FROM   CSE.T_SITALUNO \n");
									b.append("WHERE  CD_CURSO   = " + codeCurso + "\n");
									b.append("AND    CD_ALUNO   = " + codeAluno + "\n");
									b.append("AND    CD_LECTIVO = '" + lastCodeLetivo + "'\n");
									b.append("AND    CD_SIT_ALU = 3\n");

									Connection conn = session.connection();
									PreparedStatement prepStat = conn.prepareStatement(b.toString());
									try {
										prepStat.execute();
									} finally {
										prepStat.close();
									}
								}

								if (Boolean.parseBoolean(atribuirTipoAluno)
										&& StringUtils.isNotBlank(tipoAlunoAAtribuir)) {
									// Os tipos de aluno recebidos do formulário são passados como parâmetros
									String[] tiposAluno = tipoAlunoAAtribuir.split(",");
									StringBuffer placeholders = new StringBuffer();
									for (int i = 0; i < tiposAluno.length; i++) {
										placeholders.append(i == 0 ? "?" : ", ?");
									}

									b = new StringBuffer();
									// The join with T_TBTIPALU limits the insert to listed type
									// codes that exist, paired with each period of the latest
									// year; the MINUS skips type rows the student already has.
									b.append(
											"INSERT INTO TIPALUNO(CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, CD_TIP_ALU)\n");
									b.append(
										"SELECT H.CD_LECTIVO, H.CD_CURSO, H.CD_ALUNO, H.CD_DURACAO, T.CD_TIP_ALU\n");
									b.append("FROM   CSE.T_HIST_PERIODOS H, CSE.T_TBTIPALU T\n");
									b.append("WHERE  H.CD_CURSO   = " + codeCurso + "\n");
									b.append("AND    H.CD_ALUNO   = " + codeAluno + "\n");
									b.append("AND    H.CD_LECTIVO = '" + lastCodeLetivo + "'\n");
									b.append("AND    T.CD_TIP_ALU IN (" + placeholders + ")\n\n");
									b.append("MINUS\n");
									b.append(
											"SELECT T.CD_LECTIVO, T.CD_CURSO, T.CD_ALUNO, T.CD_DURACAO, T.CD_TIP_ALU\n");
									b.append("FROM   CSE.T_TIPALUNO T\n");
									b.append("WHERE  T.CD_CURSO   = " + codeCurso + "\n");
									b.append("AND    T.CD_ALUNO   = " + codeAluno + "\n");
									b.append("AND    T.CD_LECTIVO = '" + lastCodeLetivo + "'\n");

									Connection conn = session.connection();
									PreparedStatement prepStat = conn.prepareStatement(b.toString());
									try {
										for (int i = 0; i < tiposAluno.length; i++) {
											prepStat.setString(i + 1, tiposAluno[i].trim());
										}
										prepStat.execute();
									} finally {
										prepStat.close();
									}
								}

								new SimpleDateFormat("dd-MM-yyyy");

								String nrRegistoParcialCalc = null;
								String nrRegistoFinalCalc = null;

								// A registry number is generated only when the matching average
								// type and its register option are both selected. Otherwise the
								// stored number is kept as it is.
								if ((tipoMediaPBoolean) && Boolean.parseBoolean(atribuirRegistoNotaParcial)) {
									// A blank date is sent to the procedure as null; otherwise the
									// parsed date is turned into a java.sql.Date.
									java.sql.Date sqlDateParcial = null;
									if (StringUtils.isNotBlank(dateNotaParcial)) {
										Date dateParcial = DateUtils.stringToSimpleDate(dateNotaParcial);
										sqlDateParcial = new java.sql.Date(dateParcial.getTime());
									}
									// Flags "P" and then "F" select partial or final registry
									// numbers; both calls pass "F" as the last argument.
									nrRegistoParcialCalc = ALRATROStoredProcedures.devolveNrRegisto(session,
											codeCurso.toString(), codeAluno.toString(), "P", sqlDateParcial, "F");
								}

								if (tipoMediaFBoolean && Boolean.parseBoolean(atribuirRegistoNotaFinal)) {
									java.sql.Date sqlDateFinal = null;
									if (StringUtils.isNotBlank(dateNotaFinal)) {
										Date dateFinal = DateUtils.stringToSimpleDate(dateNotaFinal);
										sqlDateFinal = new java.sql.Date(dateFinal.getTime());
									}
									nrRegistoFinalCalc = ALRATROStoredProcedures.devolveNrRegisto(session,
											codeCurso.toString(), codeAluno.toString(), "F", sqlDateFinal, "F");
								}

								// Clears the student's temporary approval data through the
								// procedure, with flag "N", before the record is updated.
								ALRATROStoredProcedures.apagarAprovacoesTemp(session, codeCurso.toString(), codeAluno.toString(), "N");

								// The protected flag is stored as the character 'S' or 'N'.
								aluno.setProtegido(Boolean.parseBoolean(protegerAlunoGravar) ? 'S' : 'N');

								// Graduation sets situation id 3 on the partial side only when the
								// partial average was chosen, and likewise on the final side
								// below.
								if (Boolean.parseBoolean(graduarAlunoGravar) && tipoMediaPBoolean) {
									aluno.setTableSitaluByCdSituaParProxyFromId(3L);
								}

								if (Boolean.parseBoolean(graduarAlunoGravar) && tipoMediaFBoolean) {
									aluno.setTableSitaluByCdSituaFinProxyFromId(3L);
								}

								// A number is written only when one was generated, so a save without
								// the register option keeps any number stored earlier.
								if (nrRegistoParcialCalc != null) {
									aluno.setNumberRegNotPar(nrRegistoParcialCalc);
								}
								if (nrRegistoFinalCalc != null) {
									aluno.setNumberRegNotFin(nrRegistoFinalCalc);
								}

								// A non-null grade is saved together with its date; the date
								// string is parsed as well, so a grade sent without its date
								// depends on how DateUtils handles a null or empty string.
								if (notaParcial != null) {
									aluno.setNumberNotPar(new BigDecimal(notaParcial));
									aluno.setDateNotPar(DateUtils.stringToSimpleDate(dateNotaParcial));
								}

								if (notaParcialMilesimas != null) {
									aluno.setNumberNotParMil(new BigDecimal(notaParcialMilesimas));
								}

								if (notaFinal != null) {
									aluno.setNumberNotFin(new BigDecimal(notaFinal));
									aluno.setDateNotFin(DateUtils.stringToSimpleDate(dateNotaFinal));
								}
								
								if (notaFinalMilesimas != null) {
									aluno.setNumberNotFinMil(new BigDecimal(notaFinalMilesimas));
								}
								
								if (notaEstagio != null) {
									aluno.setNumberNotEst(new BigDecimal(notaEstagio));
									aluno.setDateNotEst(DateUtils.stringToSimpleDate(dateNotaEstagio));
								}
								
								if (notaFinalMelhoria != null) {
									aluno.setNumberNotMel(new BigDecimal(notaFinalMelhoria));
									aluno.setDateNotMel(DateUtils.stringToSimpleDate(dateNotaFinalMelhoria));
								}

								// Request dates are assigned without a null check, so empty form
								// fields clear the stored dates.
								aluno.setDateReqDipPar(dateReqDiplomaParcial);
								aluno.setDateReqSdPar(dateReqSuplementoParcial);

								// Qualitative grades are ids parsed with Long.parseLong and are
								// only changed when a value was sent.
								if (StringUtils.isNotBlank(notaQualitativaParcial)) {
									aluno.setTableQualitaByCdQualitaParInstanceFromId(
											Long.parseLong(notaQualitativaParcial));
								}
								aluno.setPagLivTerPar(pagLivrosTermosParcial);

								aluno.setDateReqDipFin(dateReqDiplomaFinal);
								aluno.setDateReqSdFin(dateReqSuplementoFinal);
								if (StringUtils.isNotBlank(notaQualitativaFinal)) {
									aluno.setTableQualitaByCdQualitaFinInstanceFromId(
											Long.parseLong(notaQualitativaFinal));
								}

								aluno.setPagLivTerFin(pagLivrosTermosFinal);

								// The entity returned by update replaces the local reference
								// before the commit.
								aluno = (Alunos)Alunos.getDataSetInstance().update(aluno);
								session.getTransaction().commit();
								resultMessage = "sucess";
							}
						}
					}
				} catch (Exception e) {
					// Unlike efetuarCalculo, the exception is rethrown after the rollback, so the
					// framework handles the error response.
					session.getTransaction().rollback();
					throw e;
				}
			}
		}


		// Success is reported only when resultMessage holds the success marker; otherwise the
		// message text is sent to the client.
		result = new JSONResponse("sucess".equals(resultMessage), resultMessage);
		// These items carry the nrRegistoParcial and nrRegistoFinal parameters as they were
		// received; the numbers generated into the *Calc locals are not added here.
		result.addItem("nrRegistoParcial", nrRegistoParcial);
		result.addItem("nrRegistoFinal", nrRegistoFinal);

		return result;
	}
}
