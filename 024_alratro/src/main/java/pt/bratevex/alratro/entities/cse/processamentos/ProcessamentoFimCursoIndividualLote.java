/*
 * Computes end-of-course averages for one student, one course or a grid selection of students
 * through stored procedures, checks course completion, and saves the results onto each student
 * record. After form validation, startProcess hands the stage to the process worker.
 * executeProcessBuildAndParseParameters describes the filters, and executeProcessRun iterates the
 * matching students, calling efetuarCalculoNotas and, on success, gravarDadosCalculo within one
 * transaction. The two calls share state through instance fields: the media and date fields,
 * calculoEfetuado, and the cached planoAluno and historicoAluno. Unmet requirements are stored in
 * the context session under "details" and "detailsDiscip" for the AJAX grid handlers.
 */
package pt.bratevex.alratro.entities.cse.processamentos;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.AbstractBasicListProcessor;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.logging.performance.IProcessExecutionLogger;
import pt.bratevex.alratro.entities.cse.aluno.ListaAlunosPorCurso;
import pt.bratevex.alratro.entities.csenet.situacaoaluno.SituacaoAlunoRegrasFimCursoCalc;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.ControloFcur;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.config.Arredondamento;
import pt.bratevex.alratro.model.rules.cse.config.CiclosMedia;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.ContentHTMLGeneratorUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Processamento de Fim de Curso", service = "CSEProcessamentosService")
@BusinessNode(name = "AlraTro BO/CSE/Processamentos/Processamento de Fim de Curso Individual E em Lote")
@View(target = "cse/processamentos/ProcessamentoFimCursoIndividualLote.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class ProcessamentoFimCursoIndividualLote implements IRunProcessStage
{

	/**
	 * Required on the form. execute fills it from the employee's current year when it is null.
	 * getHistoricoAluno uses it to pick the history row, and efetuarCalculoNotas falls back to it
	 * when that row is missing.
	 */
	@Parameter(constraints = "required", linkToForm = "processForm")
	protected String								anoLetivo;

	/**
	 * Passed unchanged as the rounding argument to every quantitative average procedure (partial,
	 * internship, final, improvement). getArredondamentos supplies its choices.
	 */
	@Parameter(linkToForm = "processForm")
	protected String								arredondamento;

	/**
	 * Like the other flag strings on this form, it is read with Boolean.parseBoolean, so only
	 * "true" in any letter case switches the option on. null, blank or any other text means off.
	 */
	@Parameter(linkToForm = "processForm")
	protected String								atribuirRegistoNotaFinal;

	@Parameter(linkToForm = "processForm")
	protected String								atribuirRegistoNotaParcial;
	
	/**
	 * When parsed as true, gravarDadosCalculo inserts the types listed in tipoAlunoAAtribuir, but
	 * only if that list is not blank.
	 */
	@Parameter(linkToForm = "processForm")
	@Rule(ruleId = "dependent", parameters = "tipoAlunoAAtribuir", value = "true", action = ParameterRuleAction.DISABLE)
	protected String								atribuirTipoAluno;

	/**
	 * Set to true by efetuarCalculoNotas once a student's history row is found, whatever the
	 * calculation's status. gravarDadosCalculo refuses to save while it is false. Nothing resets
	 * it, so it stays true for every later student handled by the same instance.
	 */
	protected Boolean								calculoEfetuado					= false;

	@Parameter(linkToForm = "processForm")
	protected String								cicloEstagio;

	@Parameter(linkToForm = "processForm")
	protected String								cicloFinal;

	@Parameter(linkToForm = "processForm")
	protected String								cicloParcial;

	@Parameter
	protected String								closeAction;

	/**
	 * Not a form parameter. It is filled from idAluno or from each processed student, and it is
	 * overwritten on every call to efetuarCalculoNotas and gravarDadosCalculo.
	 */
	protected Long									codeAluno;

	/**
	 * Comes in from the form, but is also overwritten per student during the run. When
	 * executeProcessBuildAndParseParameters finds no such course, it sets this back to null.
	 */
	@Parameter(linkToForm = "processForm")
	protected Long									codeCurso;

	@Context
	protected IDIFContext							context;

	@Parameter(linkToForm = "processForm")
	protected Date									dataIngresso;

	/**
	 * These date strings are written by efetuarCalculoNotas from each procedure's last-approval
	 * date. gravarDadosCalculo parses them back with DateUtils.stringToSimpleDate, so both sides
	 * must use the same DateUtils format.
	 */
	@Parameter(linkToForm = "processForm")
	protected String								dateNotaEstagio;

	@Parameter(linkToForm = "processForm")
	protected String								dateNotaFinal;

	@Parameter(linkToForm = "processForm")
	protected String								dateNotaFinalMelhoria;

	@Parameter(linkToForm = "processForm")
	protected String								dateNotaParcial;

	@Parameter(linkToForm = "processForm")
	protected Date									dateReqDiplomaFinal;

	@Parameter(linkToForm = "processForm")
	protected Date									dateReqDiplomaParcial;

	@Parameter(linkToForm = "processForm")
	protected Date									dateReqSuplementoFinal;

	@Parameter(linkToForm = "processForm")
	protected Date									dateReqSuplementoParcial;

	/**
	 * Checked in efetuarCalculoNotas and gravarDadosCalculo. The form validation and startProcess
	 * check the separately injected parameterErrors field instead.
	 */
	@InjectParameterErrors
	protected ParameterErrors						errors;

	@InjectFuncionario
	protected FuncionarioUser						funcionarioUser;

	@Parameter(linkToForm = "processForm")
	@Rule(ruleId = "dependent", parameters = "atribuirTipoAluno", value = "true", action = ParameterRuleAction.DISABLE)
	protected String								graduarAlunoGravar;

	/**
	 * Expected as "course:student", for example "12:345", which gives codeCurso 12 and codeAluno
	 * 345. When it is not blank, it takes priority over codeCurso and idSelectionList.
	 */
	@Parameter(linkToForm = "processForm")
	protected String								idAluno;

	@Parameter
	protected String								idSelectionGrid;

	/**
	 * Identifies the selection kept by GridSelectionHandler for the ListaAlunosPorCurso grid. It
	 * is read only when idAluno is blank and codeCurso is null.
	 */
	@Parameter(linkToForm = "processForm")
	protected String								idSelectionList;

	@InjectMessages
	protected Map<String, String>					messages;

	@Parameter(linkToForm = "processForm")
	protected String								notaEstagio;

	@Parameter(linkToForm = "processForm")
	protected String								notaFinal;

	@Parameter(linkToForm = "processForm")
	protected String								notaFinalMelhoria;

	/**
	 * "T" makes the thousandths-precision average calls pass "T3". Any other value, including
	 * null, passes "A3".
	 */
	@Parameter(linkToForm = "processForm")
	protected String								notaFinalMilesimas;

	@Parameter(linkToForm = "processForm")
	protected String								notaParcial;

	@Parameter(linkToForm = "processForm")
	protected String								notaParcialMilesimas;

	/**
	 * When not blank it must be a numeric id, because gravarDadosCalculo runs Long.parseLong on
	 * it. Non-numeric text throws NumberFormatException and fails that student's save.
	 */
	@Parameter(linkToForm = "processForm")
	protected String								notaQualitativaFinal;

	@Parameter(linkToForm = "processForm")
	protected String								notaQualitativaParcial;

	@Parameter(linkToForm = "processForm")
	protected String								notasMilesimas;

	@Parameter(linkToForm = "processForm")
	protected String								nrRegistoFinal;

	@Parameter(linkToForm = "processForm")
	protected String								nrRegistoParcial;

	@Parameter(linkToForm = "processForm")
	protected String								pagLivrosTermosFinal;

	@Parameter(linkToForm = "processForm")
	protected String								pagLivrosTermosParcial;

	@InjectParameterErrors
	protected ParameterErrors						parameterErrors;

	@Parameter
	protected String								parentStageID;

	/**
	 * Cache filled by getPlanoAluno. Once set, it is kept for the instance's lifetime, so later
	 * students get the plan loaded for the first one.
	 */
	protected Planos								planoAluno;

	@Parameter(linkToForm = "processForm")
	protected String								protegerAlunoGravar;

	@Parameter(linkToForm = "processForm")
	protected String								qualitativa;

	@Parameter(linkToForm = "processForm")
	protected String								quantitativa;

	@InjectALRATRO
	protected ISIGESInstance						alratro;

	/**
	 * Comma-separated student-type codes, for example "1, 5". Each one is trimmed and bound as a
	 * separate statement parameter in gravarDadosCalculo.
	 */
	@Parameter(linkToForm = "processForm")
	protected String								tipoAlunoAAtribuir;

	/**
	 * The four tipoMedia flags pick which averages are computed: P, E, F and FM. quantitativa and
	 * qualitativa pick which kinds are computed. efetuarCalculoNotas needs at least one of each
	 * group.
	 */
	@Parameter(linkToForm = "processForm")
	protected String								tipoMediaE;

	@Parameter(linkToForm = "processForm")
	protected String								tipoMediaF;

	@Parameter(linkToForm = "processForm")
	protected String								tipoMediaFM;

	@Parameter(linkToForm = "processForm")
	protected String								tipoMediaP;

	@Inject
	IProcessExecutionLogger							processExecutionLogger;

	/**
	 * Cache filled by getHistoricoAluno. Once set, later calls return it whatever codes or year
	 * they pass.
	 */
	private Histalun								historicoAluno;
	/**
	 * The calculated averages carry results from efetuarCalculoNotas to gravarDadosCalculo. A null
	 * value (never calculated, or returned null by the procedure) makes the save skip that field.
	 * A flag left off in a later run leaves the previous value in place.
	 */
	private BigDecimal								mediaEstagio;
	private BigDecimal								mediaFinal;
	private BigDecimal								mediaFinalDecimal;
	private BigDecimal								mediaMelhoria;
	private BigDecimal								mediaParcial;
	private BigDecimal								mediaParcialDecimal;
	private BigDecimal								mediaQualitativaFinal;
	private BigDecimal								mediaQualitativaParcial;

	/**
	 * Returns a map holding "resultStatus", "resultMessage" and the computed values. It also fills
	 * the media and date fields that gravarDadosCalculo saves next. A null student, missing
	 * history or parameter errors leave resultStatus false with an explanatory message.
	 */
	protected HashMap<String, Object> efetuarCalculoNotas(Alunos aluno) throws Exception
	{
		HashMap<String, Object> results = new HashMap<String, Object>();
		// Default message for any path that never reaches a success assignment, such as existing
		// parameter errors.
		String resultMessage = this.messages.get("ocorreuUmErro");
		boolean resultStatus = false;

		boolean tipoMediaPBoolean = Boolean.parseBoolean(this.tipoMediaP);
		boolean tipoMediaEBoolean = Boolean.parseBoolean(this.tipoMediaE);
		boolean tipoMediaFBoolean = Boolean.parseBoolean(this.tipoMediaF);
		boolean tipoMediaFMBoolean = Boolean.parseBoolean(this.tipoMediaFM);
		boolean quantitativaBoolean = Boolean.parseBoolean(this.quantitativa);
		boolean qualitativaPBoolean = Boolean.parseBoolean(this.qualitativa);
		// Example: tipoMediaF true and qualitativa true passes. tipoMediaF true with neither
		// quantitativa nor qualitativa fails and returns the fill-in message.
		boolean dadosNecessariosPreenchidos = ((tipoMediaPBoolean || tipoMediaEBoolean || tipoMediaFBoolean || tipoMediaFMBoolean)
				&& (quantitativaBoolean || qualitativaPBoolean));

		if (!dadosNecessariosPreenchidos)
		{
			resultMessage = this.messages.get("preencherPeloMenosUmaNotaACalcular");
		}
		else
		{
			if (!this.errors.hasErrors())
			{
				resultMessage = "Não foi possível obter o aluno";
				if (aluno != null)
				{
					Session session = ALRATROFactory.getSession(null);
					this.codeCurso = aluno.getId().getCodeCurso();
					this.codeAluno = aluno.getId().getCodeAluno();
					this.planoAluno = getPlanoAluno(this.codeCurso, this.codeAluno);
					// The descending sort puts the highest lectivo code first, and that value is
					// taken as the student's latest year. The plan and branch lookup below and the
					// discipline query both use it.
					String lastCodeLetivo = StringUtils.toStringOrNull(Histalun.getDataSetInstance()
							.query()
							.addField(Histalun.FK().id().CODELECTIVO())
							.equals(Histalun.FK().id().CODECURSO(),
									this.codeCurso.toString())
							.equals(Histalun.FK().id().CODEALUNO(),
									this.codeAluno.toString())
							.sortBy(Histalun.FK().id().CODELECTIVO(), SortMode.DESCENDING)
							.singleValueSelectedColumns());
					// Returns plan, branch and codeASCur for the latest year, in that order. They
					// are unpacked by index after the average branches. A null here means no
					// history row joined to a branch.
					Object[] codePlanoRamo = (Object[]) Histalun.getDataSetInstance()
							.query()
							.addField(Histalun.FK().ramos().id().CODEPLANO())
							.addField(Histalun.FK().ramos().id().CODERAMO())
							.addField("codeASCur")
							.equals(Histalun.FK().id().CODECURSO(),
									this.codeCurso.toString())
							.equals(Histalun.FK().id().CODEALUNO(),
									this.codeAluno.toString())
							.equals(Histalun.FK().id().CODELECTIVO(),
									lastCodeLetivo)
							.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
							.singleValueSelectedColumns();
					resultMessage = "Não foi possível obter o histórico do aluno";
					if (codePlanoRamo != null)
					{
						// Kept if no branch below runs. For example, tipoMediaE with only
						// qualitativa computes nothing, because internship and improvement
						// averages exist only in quantitative form. The completion check further
						// down can still set the status to true.
						resultMessage = "Nenhuma nota a calcular selecionada";
						if (tipoMediaPBoolean)
						{
							if (quantitativaBoolean)
							{
								Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoParcial(session,
										this.codeCurso.toString(), this.codeAluno.toString());
								this.dateNotaParcial = DateUtils.simpleDateToString(dateUltimaAprovacao);
								results.put("dataParcial", this.dateNotaParcial);
								// A null average is reported as 0.00 in the map, but the field
								// keeps null, so gravarDadosCalculo will not overwrite the stored
								// partial grade.
								BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaParcial(session,
										this.codeCurso.toString(), this.codeAluno.toString(), this.arredondamento);
								results.put("mediaParcial", calcMediaALuno == null ? new BigDecimal("0.00")
										: calcMediaALuno);
								this.mediaParcial = calcMediaALuno;
								// Second call with the thousandths-precision mode chosen by
								// notasMilesimas. Its null is reported as 0 and likewise skipped
								// on save.
								calcMediaALuno = ALRATROStoredProcedures.getCalcMediaParcial(session,
										this.codeCurso.toString(), this.codeAluno.toString(), "T".equals(this.notasMilesimas) ? "T3" : "A3");
								results.put("mediaParcialDecimal",
										calcMediaALuno == null ? new BigDecimal("0") : calcMediaALuno);
								this.mediaParcialDecimal = calcMediaALuno;
								resultStatus = true;
								resultMessage = "sucess";
							}
							if (qualitativaPBoolean)
							{
								// The qualitative date replaces dateNotaParcial only when the
								// quantitative branch did not already set it. The quantitative
								// date therefore wins when both kinds are selected.
								Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoQualitativaParcial(
										session, this.codeCurso.toString(), this.codeAluno.toString());
								if (!quantitativaBoolean)
									this.dateNotaParcial = DateUtils.simpleDateToString(dateUltimaAprovacao);
								results.put("dataQualitativaParcial", DateUtils.simpleDateToString(dateUltimaAprovacao));
								// Qualitative averages go through one procedure. The partial call
								// passes "N" here and the final call passes "S".
								BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaQualitativa(session,
										this.codeCurso.toString(), this.codeAluno.toString(), "N");
								results.put("mediaQualitativaParcial", calcMediaALuno);
								this.mediaQualitativaParcial = calcMediaALuno;
								resultStatus = true;
								resultMessage = "sucess";
							}
						}
						// Internship is calculated only in quantitative form, so a
						// qualitative-only selection skips it.
						if (tipoMediaEBoolean && quantitativaBoolean)
						{
							Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoEstagio(session,
									this.codeCurso.toString(), this.codeAluno.toString());
							this.dateNotaEstagio = DateUtils.simpleDateToString(dateUltimaAprovacao);
							results.put("dataEstagio", this.dateNotaEstagio);
							BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaEstagio(session,
									this.codeCurso.toString(), this.codeAluno.toString(), this.arredondamento);
							results.put("mediaEstagio", calcMediaALuno == null ? new BigDecimal("0.00") : calcMediaALuno);
							this.mediaEstagio = calcMediaALuno;
							resultStatus = true;
							resultMessage = "sucess";
						}

						if (tipoMediaFBoolean)
						{
							if (quantitativaBoolean)
							{
								// Same sequence as the partial branch: last approval date, average
								// with the chosen rounding, then the thousandths-precision
								// average.
								Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoFinal(session,
										this.codeCurso.toString(), this.codeAluno.toString());
								this.dateNotaFinal = DateUtils.simpleDateToString(dateUltimaAprovacao);
								results.put("dataFinal", this.dateNotaFinal);
								BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaFinal(session,
										this.codeCurso.toString(), this.codeAluno.toString(), this.arredondamento);
								results.put("mediaFinal", calcMediaALuno == null ? new BigDecimal("0.00") : calcMediaALuno);
								this.mediaFinal = calcMediaALuno;

								calcMediaALuno = ALRATROStoredProcedures.getCalcMediaFinal(
										session,
										this.codeCurso.toString(),
										this.codeAluno.toString(),
										"T".equals(this.notasMilesimas) ? "T3" : "A3");
								results.put("mediaFinalDecimal",
										calcMediaALuno == null ? new BigDecimal("0") : calcMediaALuno);
								this.mediaFinalDecimal = calcMediaALuno;
								resultStatus = true;
								resultMessage = "sucess";
							}
							if (qualitativaPBoolean)
							{
								Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoQualitativaFinal(session,
										this.codeCurso.toString(), this.codeAluno.toString());
								if (!quantitativaBoolean)
									this.dateNotaFinal = DateUtils.simpleDateToString(dateUltimaAprovacao);
								results.put("dataQualitativaFinal", DateUtils.simpleDateToString(dateUltimaAprovacao));
								BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaQualitativa(session,
										this.codeCurso.toString(), this.codeAluno.toString(), "S");
								this.mediaQualitativaFinal = calcMediaALuno;
								results.put("mediaQualitativaFinal", calcMediaALuno);
								resultStatus = true;
								resultMessage = "sucess";
							}
						}

						// Improvement is also calculated only in quantitative form. Its date goes
						// to dateNotaFinalMelhoria for the save.
						if (tipoMediaFMBoolean && quantitativaBoolean)
						{
							Date dateUltimaAprovacao = ALRATROStoredProcedures.getDataUltAprovacaoMelhoria(session,
									this.codeCurso.toString(), this.codeAluno.toString());
							this.dateNotaFinalMelhoria = DateUtils.simpleDateToString(dateUltimaAprovacao);
							results.put("dataMelhoria", this.dateNotaFinalMelhoria);
							BigDecimal calcMediaALuno = ALRATROStoredProcedures.getCalcMediaMelhoria(session,
									this.codeCurso.toString(), this.codeAluno.toString(), this.arredondamento);
							this.mediaMelhoria = calcMediaALuno;
							results.put("mediaMelhoria", calcMediaALuno == null ? new BigDecimal("0.00") : calcMediaALuno);
							resultStatus = true;
							resultMessage = "sucess";
						}

						String codePlano = StringUtils.toStringOrNull(codePlanoRamo[0]);
						String codeRamo = StringUtils.toStringOrNull(codePlanoRamo[1]);
						String codeASCur = StringUtils.toStringOrNull(codePlanoRamo[2]);
						
						// An answer of "N" switches to the fallback check of mandatory plan
						// disciplines. Any other answer runs the configured rule-item validation.
						String cursoTemRegrasDefinidas = ALRATROStoredProcedures.getRegrasTermCursoDefinidas(session, this.codeCurso.toString(), codePlano, codeRamo);
						
						if("N".equals(cursoTemRegrasDefinidas))
						{
							// Obter as disciplinas obrigatórias do plano que ainda faltam ao aluno
							StringBuffer b = new StringBuffer();
							// MINUS is Oracle's set difference. The result is mandatory
							// disciplines of branch 0 or the student's branch that
							// VALIDA_CORRESPONDENCIA reports as 'N', minus the disciplines (or
							// parent disciplines) the student has enrolments for with status 2 or
							// 7. Each row is joined to VWDISCIP for its description and carries
							// A_S_CUR.
							b.append("SELECT PD.CD_DISCIP, D.DS_DISCIP,\n");
							b.append("       MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(" + this.codeCurso + "," + codePlano + "," + codeRamo + ", PD.CD_DISCIP, 0) A_S_CUR\n");
							b.append("FROM ( SELECT CD_DISCIP\n");
							b.append("       FROM   PLANDISC\n");
							b.append("       WHERE  CD_CURSO   = " + this.codeCurso+"\n");
							b.append("       AND    CD_PLANO   = " + codePlano+"\n");
							b.append("       AND    CD_RAMO IN (0, " + codeRamo + ")\n");
							b.append("       AND    CD_OBRIGAT = 'S'\n");
							b.append("       AND    REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA(" + this.codeCurso + ", "+this.codeAluno+", CD_DISCIP, CD_GRUPO, CD_CURSO, CD_PLANO, CD_RAMO, "+codeASCur+", '"+lastCodeLetivo+"') = 'N'\n");
							b.append("       MINUS\n");
							b.append("       SELECT DISTINCT NVL(CD_DIS_MAE, CD_DISCIP) CD_DISCIP\n");
							b.append("       FROM   INSCRI\n");
							b.append("       WHERE  CD_CURSO   = " + this.codeCurso + "\n");
							b.append("       AND    CD_ALUNO   = " + this.codeAluno + "\n");
							b.append("       AND    CD_STATUS IN (2, 7) ) PD,VWDISCIP D\n");
							b.append("       WHERE  PD.CD_DISCIP = D.CD_DISCIP\n");
							
							this.alratro.getSession().beginTransaction();
							// Reads through the JDBC connection of the instance session, with the
							// Oracle dialect, returning generic attribute rows keyed by column
							// name.
							SQLDataSet ds = new SQLDataSet(this.alratro.getSession().connection(), b.toString(), SQLDialect.ORACLE);
							List<GenericBeanAttributes> listaDiscips = ds.query().asList();
							
							// Missing disciplines mark the course as incomplete and store the list
							// for getDetalhesDiscip. resultStatus is not changed here, so a
							// successful average branch above still leads to a save.
							if(listaDiscips != null && !listaDiscips.isEmpty())
							{
								results.put("cursoIncompletoDesc", this.messages.get("cursoIncompleto"));

								// The link opens the details dialog and reloads the
								// detalhesDiscipGrid store, which calls the "detalhesDiscip" AJAX
								// handler.
								String link = TagLibUtils.getLink("javascript:funcdetalhesDiscipDialog();Ext.getCmp('detalhesDiscipGrid').getStore().load();",
									null, this.messages.get("detalhes"), this.messages.get("detalhes"), "font150", null);

								results.put("detailsLink", link);
								
								this.context.getSession().addAttribute("detailsDiscip", listaDiscips);
							}
							else
							{
								results.put("cursoCompletoDesc", this.messages.get("cursoCompleto"));
								results.put("detailsLink", null);
								
								// Clearing the attribute stops a previous student's list from
								// showing in the grid.
								this.context.getSession().addAttribute("detailsDiscip", null);
								
								resultStatus = true;
							}
							
						}
						else
						{
							// Passes the student, course, plan, branch, the "VWINSCRI" source,
							// "T", codeASCur and the latest year. Only "N" is treated as failing.
							String validarItensContFcur = ALRATROStoredProcedures.getValidarItensContFcur(
									session,
									this.codeAluno.toString(),
									this.codeCurso.toString(),
									codePlano,
									codeRamo,
									"VWINSCRI",
									"T",
									codeASCur, 
									lastCodeLetivo);
							if ("N".equals(validarItensContFcur))
							{
								
								results.put("cursoIncompletoDesc", this.messages.get("cursoIncompleto"));
		
								String link = null;
								results.put("details", link);
		
								// Loads the course's configured items for this plan and branch. If
								// there are none, the status and the "details" attribute are left
								// as they were.
								List<ControloFcur> itensAValidar = ControloFcur.getDataSetInstance()
										.query()
										.addJoin(ControloFcur.FK().tableItensFcur(), JoinType.NORMAL)
										.equals(ControloFcur.FK().id().CODECURSO(),this.codeCurso.toString())
										.equals(ControloFcur.FK().id().CODEPLANO(),codePlano)
										.equals(ControloFcur.FK().id().CODERAMO(),codeRamo)
										.asList();
								List<GenericBeanAttributes> listaDetalhes = new ArrayList<GenericBeanAttributes>();
								if (itensAValidar != null && !itensAValidar.isEmpty())
								{
									// Looks up history for the anoLetivo parameter, not the latest
									// year, and reuses the cached row after the first student.
									// letivo falls back to anoLetivo when no row exists.
									Histalun historico = getHistoricoAluno(this.codeCurso, this.codeAluno, this.anoLetivo);
									String letivo = historico != null ? historico.getTableLectivo().getCodeLectivo() : this.anoLetivo;
									StringBuffer sql = CSERules.getInstance(alratro).getRegrasFinalCursoQuery(letivo, this.codeCurso.toString(), this.codeAluno.toString(), codePlano, codeRamo, codeASCur);
									// Keeps only items whose VALIDO column is 'N', so an empty
									// result means every configured rule passed.
									sql.append(" WHERE VALIDO = 'N'");
									SQLDataSet ds = new SQLDataSet(this.alratro.getSession().connection(),sql.toString(),SQLDialect.ORACLE);
									listaDetalhes = ds.query().asList();
									
									// Failing items are logged with an HTML summary of the
									// student, course and options. The HTML table becomes
									// resultMessage, which executeProcessRun writes to the worker
									// log as this student's error.
									if ( !listaDetalhes.isEmpty() )
									{
										Map<String, String> executionContextMap = new LinkedHashMap<String,String>();
										executionContextMap.put(messages.get("aluno") + " ", aluno.getIndividuo().getNome() + " (" + StringUtils.toStringOrNull(aluno.getId().getCodeAluno()) + ")");
										executionContextMap.put(messages.get("curso") + " ", aluno.getCursos().getNameCurso() + " (" + StringUtils.toStringOrNull(aluno.getId().getCodeCurso()) + ")");
										executionContextMap.put(messages.get("plano") + ": ", codePlano);
										executionContextMap.put(messages.get("ramo") + ": ", codeRamo);
										executionContextMap.put(messages.get("letivo") + ": ", ALRATROStoredProcedures.getAnoLectivoDescription(letivo));
										executionContextMap.put(messages.get("codeASCur") + ": ", ALRATROStoredProcedures.getAnoCurricularDescription(codeASCur));
										
										executionContextMap.put(messages.get("tipoMediaP") + ": ", StringUtils.toStringOrNull(tipoMediaPBoolean));
										executionContextMap.put(messages.get("tipoMediaE") + ": ", StringUtils.toStringOrNull(tipoMediaEBoolean));
										executionContextMap.put(messages.get("tipoMediaF") + ": ", StringUtils.toStringOrNull(tipoMediaFBoolean));
										executionContextMap.put(messages.get("tipoMediaFM") + ": ", StringUtils.toStringOrNull(tipoMediaFMBoolean));
										executionContextMap.put(messages.get("qualitativa") + ": ", StringUtils.toStringOrNull(qualitativaPBoolean));
										executionContextMap.put(messages.get("quantitativa") + ": ", StringUtils.toStringOrNull(quantitativaBoolean));

										final String executionContext = ContentHTMLGeneratorUtils.transformMapToHTML(executionContextMap);
										final String simpleTable = ContentHTMLGeneratorUtils.getSimpleHTMLTable(listaDetalhes, 
												new String[]{this.messages.get("codeItem"),"CD_ITEM",
												this.messages.get("ciclo"),"CICLO",
												this.messages.get("itemRegra"),"DS_ITEM",
												this.messages.get("valorAtual"),"VALOR",
												this.messages.get("limite"),"LIMITE",
												this.messages.get("valido"),"VALIDO"});

										processExecutionLogger.logExecution(context,
												"Validação de regras do processo de fim de curso", false,
												executionContext, simpleTable);
										
										resultStatus = false;
										resultMessage = simpleTable;
									}
									else
									{
										// Every configured rule passed on re-check, so the student
										// counts as complete even though the procedure answered
										// "N".
										resultStatus = true;
									}
									
									// getDetalhes and getTabelaFimCurso read this list back.
									this.context.getSession().addAttribute("details", listaDetalhes);
								}
							}
							else
							{
								this.context.getSession().addAttribute("details", null);
								
								results.put("cursoCompletoDesc", this.messages.get("cursoCompleto"));
								
								results.put("details", null);
								resultStatus = true;
							}
						}
						

						// Any branch that set the status, including completion, forces the success
						// message. That message gates the extra fields below.
						if (resultStatus)
						{
							resultMessage = "sucess";
						}

						// Reached only when history exists, even if the status is false. After
						// this, gravarDadosCalculo accepts saves.
						this.calculoEfetuado = true;
					}
				}
			}
		}

		// Adds the stored request dates, registry numbers and book pages so the form can show
		// them. Qualitative grades prefer the stage result and fall back to the student's stored
		// id text.
		if ("sucess".equals(resultMessage) && aluno != null)
		{
			results.put("dateReqDiplomaParcial", DateUtils.simpleDateToString(aluno.getDateReqDipPar()));
			results.put("dateReqDiplomaFinal", DateUtils.simpleDateToString(aluno.getDateReqDipFin()));
			results.put("dateReqSuplementoParcial", DateUtils.simpleDateToString(aluno.getDateReqSdPar()));
			results.put("dateReqSuplementoFinal", DateUtils.simpleDateToString(aluno.getDateReqSdFin()));
			results.put(
					"notaQualitativaParcial",
					StringUtils.nvl(
							context.getStageResults().get("mediaQualitativaParcial"),
							aluno.getTableQualitaByCdQualitaParId() != null ? aluno.getTableQualitaByCdQualitaParId()
									.toString() : null));
			results.put(
					"notaQualitativaFinal",
					StringUtils.nvl(
							context.getStageResults().get("mediaQualitativaFinal"),
							aluno.getTableQualitaByCdQualitaFinId() != null ? aluno.getTableQualitaByCdQualitaFinId()
									.toString() : null));
			results.put("pagLivrosTermosParcial", aluno.getPagLivTerPar());
			results.put("pagLivrosTermosFinal", aluno.getPagLivTerFin());
			results.put("nrRegistoParcial", aluno.getNumberRegNotPar());
			results.put("nrRegistoFinal", aluno.getNumberRegNotFin());
		}

		// These two keys are always present. executeProcessRun casts "resultStatus" to Boolean
		// without a null check.
		results.put("resultMessage", resultMessage);
		results.put("resultStatus", resultStatus);
		return results;
	}

	/**
	 * Only fills a missing year. An anoLetivo the user already chose is kept.
	 */
	@Execute
	public void execute() throws Exception
	{
		if (anoLetivo == null)
		{
			anoLetivo = funcionarioUser.getCurrentAnoLetivo();
		}
	}

	/**
	 * Describes the run's inputs to the worker: the year, the chosen averages, any
	 * post-calculation options, and then the student, the course or the selected students. The
	 * same priority as executeProcessRun applies: idAluno, then codeCurso, then idSelectionList.
	 */
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker)
			throws ServerProcessWrapperException
	{
		worker.setParametersTitle(messages.get("filtrosOpcoes"));
		worker.addParameter(messages.get("letivo"), ALRATROStoredProcedures.getAnoLectivoDescription(anoLetivo));

		worker.addParameter(messages.get("notasACalcular"), getNotasACalcular());
		// Omitted from the worker parameters when no option is on, because getOpcoesPosCalculo
		// then returns a blank string.
		String opcoesCalculo = getOpcoesPosCalculo();
		if (StringUtils.isNotBlank(opcoesCalculo))
		{
			worker.addParameter(messages.get("opcoesPosCalculo"), opcoesCalculo);
		}

		try
		{
			if (StringUtils.isNotBlank(idAluno))
			{
				Alunos aluno = null;
				// A value without ':' throws ArrayIndexOutOfBoundsException, and non-numeric parts
				// throw NumberFormatException. Neither is caught here, because only
				// DataSetException is handled.
				String[] idAlunoSplit = idAluno.split(":");
				codeCurso = Long.valueOf(idAlunoSplit[0]);
				codeAluno = Long.valueOf(idAlunoSplit[1]);

				aluno = (Alunos) Alunos.getDataSetInstance().query()
						.equals(Alunos.FK().id().CODEALUNO(), codeAluno.toString())
						.equals(Alunos.FK().id().CODECURSO(), codeCurso.toString())
						.addJoin(Alunos.FK().individuo(), JoinType.NORMAL).addJoin(Alunos.FK().cursos(), JoinType.NORMAL)
						.singleValue();

				if (aluno != null)
				{
					worker.addParameter(messages.get("curso"), "[" + aluno.getId().getCodeCurso() + "] "
							+ aluno.getCursos().getNameCurso());
					worker.addParameter(messages.get("aluno"), "[" + aluno.getId().getCodeAluno() + "] "
							+ aluno.getIndividuo().getNameCompleto());
				}
			}
			else if (codeCurso != null)
			{
				Cursos curso = Cursos.getInstance(codeCurso);

				// An unknown course code is cleared. executeProcessRun then treats the course as
				// not given.
				if (curso == null)
				{
					codeCurso = null;
				}
				else
				{
					worker.addParameter(messages.get("curso"), "[" + codeCurso + "] " + curso.getNameCurso());
				}
			}
			else if (StringUtils.isNotBlank(idSelectionList))
			{
				Query<Alunos> alunosQuery = Alunos.getDataSetInstance().query().addJoin(Alunos.FK().individuo(), JoinType.NORMAL);

				GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(
						this.context.getSession(), ListaAlunosPorCurso.class.getSimpleName(), idSelectionList);
				List<String> selectedRecords = selectionHandler.getSelectedRecordsIDList();

				if (!selectedRecords.isEmpty())
				{
					// Selection ids are split on ':' and fields 1 and 2 are kept. For example,
					// "x:12:345" becomes "12:345", the course:student form the SQL filter below
					// compares against.
					List<String> processedRecords = selectedRecords.stream().map(record -> {
						String[] parts = record.split(":");
						// Escapar as plicas para que o valor não saia do literal SQL
						return (parts[1] + ":" + parts[2]).replace("'", "''");
					}).collect(Collectors.toList());

					// Joined with "','" and wrapped in quotes, this gives for example
					// ('12:345','12:346'). {codecurso} and {codealuno} are mapped to the Alunos
					// key fields.
					String ids = CollectionUtils.listToSeparatedString(processedRecords, "','");
					alunosQuery.addFilter(new FilterExtendedSQL("({codecurso} ||':'|| {codealuno}) in ('" + ids + "')",
							new String[] {
									"codecurso", Alunos.FK().id().CODECURSO(),"codealuno",
									Alunos.FK().id().CODEALUNO()}));
				}

				// With an empty selection no filter is added, so every student row is read here.
				// Names are listed only when at least one was found.
				List<String> alunosList = new ArrayList<String>();

				for (Alunos aluno : alunosQuery.asList())
				{
					alunosList.add("[" + aluno.getId().getCodeAluno() + "] "
							+ aluno.getIndividuo().getNameCompleto());
				}

				if (!alunosList.isEmpty())
				{
					worker.addParameter(messages.get("alunos"),
							CollectionUtils.listToSeparatedString(alunosList, ";<br/>"));
				}
			}
		}
		catch (DataSetException e)
		{
			// DataSetException is rethrown unchecked, because the method declares only
			// ServerProcessWrapperException.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Builds the same student filter as the parameter listing, sets the progress total from a
	 * count, and then processes students one by one. Per-student failures increase the error count
	 * and do not stop the loop. Any other exception is wrapped in ServerProcessWrapperException.
	 */
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException
	{
		long total = 0;

		worker.setActionDescription(messages.get("analisarDados"));
		worker.setCurrent(0);

		try
		{
			Query<Alunos> alunosQuery = Alunos.getDataSetInstance().query().addJoin(Alunos.FK().individuo(), JoinType.NORMAL);

			// A student id overrides the course, and the course overrides a grid selection. With
			// none of the three, the query has no filter.
			if (StringUtils.isNotBlank(idAluno))
			{
				String[] idAlunoSplit = idAluno.split(":");
				codeCurso = Long.valueOf(idAlunoSplit[0]);
				codeAluno = Long.valueOf(idAlunoSplit[1]);
				alunosQuery.addFilter(new Filter(Alunos.FK().id().CODEALUNO(), FilterType.EQUALS, codeAluno
						.toString()));
				alunosQuery.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso
						.toString()));
			}
			else if (StringUtils.isBlank(idAluno) && codeCurso != null)
			{
				alunosQuery.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			}
			else if (StringUtils.isNotBlank(idSelectionList))
			{
				GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(
						this.context.getSession(), ListaAlunosPorCurso.class.getSimpleName(), idSelectionList);
				List<String> selectedRecords = selectionHandler.getSelectedRecordsIDList();

				if (!selectedRecords.isEmpty())
				{
					List<String> processedRecords = selectedRecords.stream().map(record -> {
						String[] parts = record.split(":");
						// Escapar as plicas para que o valor não saia do literal SQL
						return (parts[1] + ":" + parts[2]).replace("'", "''");
					}).collect(Collectors.toList());

					String ids = CollectionUtils.listToSeparatedString(processedRecords, "','");
					alunosQuery.addFilter(new FilterExtendedSQL("({codecurso} ||':'|| {codealuno}) in ('" + ids + "')",
							new String[] {
									"codecurso", Alunos.FK().id().CODECURSO(),"codealuno",
									Alunos.FK().id().CODEALUNO()}));
				}
				else
				{
					// An empty selection ends the run with a total of 0 before any counting or
					// processing.
					worker.setTotal(0);
					return;
				}
			}

			// The count runs on the same filtered query, so the progress total matches the
			// students the processor will visit.
			total = alunosQuery.count();
			worker.addLogLine(messages.get("totalAlunos") + ": " + total);
			worker.addResultItem(messages.get("totalAlunos"), total);
			worker.setTotal(total);
			worker.addLogNewLine();

			final Long[] codigo = new Long[] { null };

			worker.setActionDescription(this.messages.get("processarFimCurso"));

			alunosQuery.processList(new AbstractBasicListProcessor<Alunos>()
			{

				@Override
				public void processBean(Alunos aluno)
				{
					Session session = ALRATROFactory.getSession(null);
					// Begins a transaction only when none is open, and commits the student's save in it.
					boolean wasActive = session.getTransaction().isActive();

					try
					{
						if (!wasActive)
						{
							session.beginTransaction();
						}

						worker.setActionDescription("A processar o aluno " + aluno.getIndividuo().getNameCompleto());
						// Saving happens only when the calculation succeeded. The save's own
						// return message is not checked; only an exception from it counts as a
						// failure.
						HashMap<String, Object> result = efetuarCalculoNotas(aluno);
						if ((Boolean) result.get("resultStatus"))
						{
							gravarDadosCalculo(aluno);
							if (!wasActive)
								session.getTransaction().commit();
							worker.incrementCurrent();
						}
						else
						{
							// The logged message may be a plain text or the HTML table of failing
							// rules built by efetuarCalculoNotas.
							worker.incrementErrorCount();
							worker.addLogLine(result.get("resultMessage").toString());
							if (!wasActive)
								session.getTransaction().rollback();
						}
					}
					catch (Exception e)
					{
						// HibernateUtil turns the exception into a message in the context
						// language. The rollback runs only for a transaction this call opened that
						// is still active.
						worker.incrementErrorCount();
						worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
						e.printStackTrace();
						if (!wasActive && session.getTransaction().isActive())
							session.getTransaction().rollback();
					}

				}
			});
		}
		catch (Exception e)
		{
			throw new ServerProcessWrapperException(e);
		}
	}

	/**
	 * Options come from the Arredondamento descriptions in the stage messages. The selected value
	 * reaches efetuarCalculoNotas as arredondamento.
	 */
	public List<Option<String>> getArredondamentos()
	{
		List<Option<String>> result = new ArrayList<Option<String>>();
		result = Option.mapToOptions(Arredondamento.getAllWithDescriptions(messages));
		return result;
	}

	public List<Option<String>> getCiclosMedia()
	{
		List<Option<String>> result = new ArrayList<Option<String>>();
		result = Option.mapToOptions(CiclosMedia.getAllWithDescriptions(messages));
		return result;
	}

	/**
	 * Serves the "details" list from the context session as a grid keyed on "id" with fields "id"
	 * and "desc". It returns null when nothing has been stored yet.
	 */
	@OnAJAX("detalhes")
	public IJSONResponse getDetalhes() throws Exception
	{
		@SuppressWarnings("unchecked")
		List<GenericBeanAttributes> list = (List<GenericBeanAttributes>) context.getSession().getAttribute("details");
		if (list != null)
		{
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
					new ListDataSet(GenericBeanAttributes.class, "id", list));

			response.addField("id");
			response.addField("desc");

			response.setHandleRESTActions(true, false, false, false);

			return response;
		}
		return null;
	}

	/**
	 * Serves the missing-discipline rows stored by efetuarCalculoNotas, keyed on CD_DISCIP, with
	 * the code, description and A_S_CUR columns from the discipline query.
	 */
	@OnAJAX("detalhesDiscip")
	public IJSONResponse getDetalhesDiscip() throws Exception
	{
		@SuppressWarnings("unchecked")
		List<GenericBeanAttributes> list = (List<GenericBeanAttributes>) context.getSession().getAttribute("detailsDiscip");
		if (list != null)
		{
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
					new ListDataSet(GenericBeanAttributes.class, "CD_DISCIP", list));

			response.addField("CD_DISCIP");
			response.addField("DS_DISCIP");
			response.addField("A_S_CUR");

			response.setHandleRESTActions(true, false, false, false);

			return response;
		}
		return null;
	}

	public boolean getHasNotaMinima()
	{
		return true;
	}

	/**
	 * Loads the history row for the given course, student and year together with its branch, plan,
	 * special plan, periods, situations, types, regimes and single classes. Only the first call
	 * queries; later calls return the cached row whatever their arguments.
	 */
	public Histalun getHistoricoAluno(Long codeCurso, Long codeAluno, String anoLetivo) throws Exception
	{

		if (this.historicoAluno == null)
		{
			this.historicoAluno = (Histalun) this.alratro.getCSE().getHistalunDataSet().query()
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
					.addJoin(Histalun.FK().histPeriodoses().histTurUnicas().turmasCurso(),
							JoinType.LEFT_OUTER_JOIN, true)
					.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
					.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
					.equals(Histalun.FK().id().CODELECTIVO(), anoLetivo).singleValue();

		}
		return this.historicoAluno;
	}

	/**
	 * Collects the message labels of the selected averages and kinds in a fixed order, joined by
	 * listToCommaSeparatedString. With nothing selected the result is the join of an empty list.
	 */
	private String getNotasACalcular()
	{
		List<String> notas = new ArrayList<String>();
		String result = "";

		boolean tipoMediaPBoolean = Boolean.parseBoolean(this.tipoMediaP);
		boolean tipoMediaEBoolean = Boolean.parseBoolean(this.tipoMediaE);
		boolean tipoMediaFBoolean = Boolean.parseBoolean(this.tipoMediaF);
		boolean tipoMediaFMBoolean = Boolean.parseBoolean(this.tipoMediaFM);
		boolean quantitativaBoolean = Boolean.parseBoolean(this.quantitativa);
		boolean qualitativaPBoolean = Boolean.parseBoolean(this.qualitativa);

		if (tipoMediaPBoolean)
		{
			notas.add(this.messages.get("tipoMediaP"));
		}

		if (tipoMediaEBoolean)
		{
			notas.add(this.messages.get("tipoMediaE"));
		}

		if (tipoMediaFBoolean)
		{
			notas.add(this.messages.get("tipoMediaF"));
		}

		if (tipoMediaFMBoolean)
		{
			notas.add(this.messages.get("tipoMediaFM"));
		}

		if (quantitativaBoolean)
		{
			notas.add(this.messages.get("quantitativa"));
		}

		if (qualitativaPBoolean)
		{
			notas.add(this.messages.get("qualitativa"));
		}

		result = CollectionUtils.listToCommaSeparatedString(notas);

		return result;
	}

	/**
	 * "T" is the truncate option and "A" the other. efetuarCalculoNotas turns "T" into "T3" and
	 * anything else into "A3".
	 */
	public List<Option<String>> getNotasMilesimas()
	{
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option<String>("T", this.messages.get("truncar")));
		list.add(new Option<String>("A", this.messages.get("arrendondar")));
		return list;
	}

	/**
	 * Collects labels for the options applied on save (protect, graduate, partial and final
	 * registry numbers). A blank result makes the parameter listing skip this entry.
	 */
	private String getOpcoesPosCalculo()
	{
		List<String> opcoes = new ArrayList<String>();
		String result = "";

		boolean protegerAlunoGravarBoolean = Boolean.parseBoolean(this.protegerAlunoGravar);
		boolean graduarAlunoGravarBoolean = Boolean.parseBoolean(this.graduarAlunoGravar);
		boolean atribuirRegistoNotaParcialBoolean = Boolean.parseBoolean(this.atribuirRegistoNotaParcial);
		boolean atribuirRegistoNotaFinalBoolean = Boolean.parseBoolean(this.atribuirRegistoNotaFinal);

		if (protegerAlunoGravarBoolean)
		{
			opcoes.add(this.messages.get("protegerAlunoGravar"));
		}

		if (graduarAlunoGravarBoolean)
		{
			opcoes.add(this.messages.get("graduarAlunoGravar"));
		}

		if (atribuirRegistoNotaParcialBoolean)
		{
			opcoes.add(this.messages.get("atribuirRegistoNotaParcial"));
		}

		if (atribuirRegistoNotaFinalBoolean)
		{
			opcoes.add(this.messages.get("atribuirRegistoNotaFinal"));
		}

		result = CollectionUtils.listToCommaSeparatedString(opcoes);

		return result;
	}

	public String getParentStageID()
	{
		// Without a parent id the class's simple name, ProcessamentoFimCursoIndividualLote, is
		// used.
		return (parentStageID == null ? this.getClass().getSimpleName() : parentStageID);
	}

	/**
	 * Loads and caches the plan of the student's latest history year. When that year has no plan
	 * code, an empty Planos is cached so later calls do not query again. A plan code with no
	 * matching Planos row leaves the cache null, so the next call retries.
	 */
	public Planos getPlanoAluno(Long codeCurso, Long codeAluno) throws DataSetException
	{
		if ((this.planoAluno == null) && (codeAluno != null) && (codeCurso != null))
		{
			String lastCodeLetivo = StringUtils.toStringOrNull(Histalun.getDataSetInstance().query()
					.addField(Histalun.FK().id().CODELECTIVO())
					.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
					.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
					.sortBy(Histalun.FK().id().CODELECTIVO(), SortMode.DESCENDING).singleValueSelectedColumns());

			String codePlano = StringUtils.toStringOrNull(Histalun.getDataSetInstance().query()
					.addField(Histalun.FK().ramos().id().CODEPLANO())
					.equals(Histalun.FK().id().CODECURSO(), codeCurso.toString())
					.equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString())
					.equals(Histalun.FK().id().CODELECTIVO(), lastCodeLetivo)
					.addJoin(Histalun.FK().ramos(), JoinType.NORMAL).singleValueSelectedColumns());
			if (StringUtils.isNotBlank(codePlano))
			{
				this.planoAluno = (Planos) Planos.getDataSetInstance().query()
						.equals(Planos.FK().id().CODECURSO(), codeCurso.toString())
						.equals(Planos.FK().id().CODEPLANO(), codePlano).singleValue();
			}
			else
			{
				this.planoAluno = new Planos();
			}
		}
		return planoAluno;
	}

	/**
	 * Builds the rule-items grid from the "details" list, keyed on CD_ITEM, with the rule query's
	 * columns. One SituacaoAlunoRegrasFimCursoCalc instance supplies both calculated fields. With
	 * no list it returns an empty grid response, not null.
	 */
	@OnAJAX("tabelaFimCurso")
	public IJSONResponse getTabelaFimCurso() throws Exception
	{
		@SuppressWarnings("unchecked")
		List<GenericBeanAttributes> list = (List<GenericBeanAttributes>) context.getSession().getAttribute("details");
		if (list != null)
		{
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
					new ListDataSet(GenericBeanAttributes.class, "CD_ITEM", list));

			String[] fields = { "CD_ITEM", "DS_ITEM", "CD_TIPO", "CD_CICLO", "CICLO", "LIMITE", "VALOR",
					"VALIDO", "FILTRO_ATIVAS", "PERCENTAGEM" };
			response.setFields(fields);
			
			SituacaoAlunoRegrasFimCursoCalc calc = new SituacaoAlunoRegrasFimCursoCalc(this.messages);
			response.addCalculatedField("filtros", calc);
			response.addCalculatedField("percentagem", calc);

			response.setHandleRESTActions(true, false, false, false);

			return response;
		}
		
		return new JSONResponseDataSetGrid<GenericBeanAttributes>(null);
	}

	/**
	 * Writes the last calculation onto the student and runs the optional graduate and student-type
	 * inserts. Registry numbers are taken only when requested. The method returns "sucess" or a
	 * message, and refuses to save until efetuarCalculoNotas has set calculoEfetuado.
	 */
	protected String gravarDadosCalculo(Alunos aluno) throws DataSetException, SQLException, ParseException
	{
		String resultMessage = "sucess";
		boolean tipoMediaPBoolean = Boolean.parseBoolean(this.tipoMediaP);
		boolean tipoMediaFBoolean = Boolean.parseBoolean(this.tipoMediaF);
		boolean atribRegNotaPBoolean = Boolean.parseBoolean(this.atribuirRegistoNotaParcial);
		boolean atribRegNotaFBoolean = Boolean.parseBoolean(this.atribuirRegistoNotaFinal);

		if (!this.calculoEfetuado)
		{
			resultMessage = this.messages.get("executarCalculoObrigatorio");
		}
		else
		{
			// Statements below use this session's JDBC connection, so they join whatever
			// transaction the caller opened on it.
			Session session = ALRATROFactory.getSession(null);

			if (!this.errors.hasErrors())
			{
				resultMessage = "Não foi possível obter o aluno";
				if (aluno != null)
				{
					this.codeCurso = aluno.getId().getCodeCurso();
					this.codeAluno = aluno.getId().getCodeAluno();
					this.planoAluno = getPlanoAluno(this.codeCurso, this.codeAluno);

					// Repeats the latest-year and plan/branch lookups from the calculation, so
					// both steps act on the same history row.
					String lastCodeLetivo = StringUtils.toStringOrNull(Histalun.getDataSetInstance()
							.query()
							.addField(Histalun.FK().id().CODELECTIVO())
							.equals(Histalun.FK().id().CODECURSO(),
									this.codeCurso.toString())
							.equals(Histalun.FK().id().CODEALUNO(),
									this.codeAluno.toString())
							.sortBy(Histalun.FK().id().CODELECTIVO(), SortMode.DESCENDING)
							.singleValueSelectedColumns());
					Object[] codePlanoRamo = (Object[]) Histalun.getDataSetInstance()
							.query()
							.addField(Histalun.FK().ramos().id().CODEPLANO())
							.addField(Histalun.FK().ramos().id().CODERAMO())
							.addField("codeASCur")
							.equals(Histalun.FK().id().CODECURSO(),
									this.codeCurso.toString())
							.equals(Histalun.FK().id().CODEALUNO(),
									this.codeAluno.toString())
							.equals(Histalun.FK().id().CODELECTIVO(),
									lastCodeLetivo)
							.addJoin(Histalun.FK().ramos(), JoinType.NORMAL)
							.singleValueSelectedColumns();

					resultMessage = "Não foi possível obter o histórico do aluno";
					if (codePlanoRamo != null)
					{
						String codePlano = StringUtils.toStringOrNull(codePlanoRamo[0]);
						String codeRamo = StringUtils.toStringOrNull(codePlanoRamo[1]);
						String codeASCur = StringUtils.toStringOrNull(codePlanoRamo[2]);

						StringBuffer b = new StringBuffer();

						// Graduar aluno
						if (Boolean.parseBoolean(this.graduarAlunoGravar))
						{
							// Inserts situation 3 for each period of the latest year, minus the
							// rows that already have it. Running the save again therefore adds no
							// duplicates.
							b.append("INSERT INTO CSE.T_SITALUNO(CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, CD_SIT_ALU)\n");
							b.append("SELECT CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, 3 CD_SIT_ALU\n");
							b.append("FROM   CSE.T_HIST_PERIODOS\n");
							b.append("WHERE  CD_CURSO   = " + this.codeCurso + "\n");
							b.append("AND    CD_ALUNO   = " + this.codeAluno + "\n");
							b.append("AND    CD_LECTIVO = '" + lastCodeLetivo + "'\n");
							b.append("MINUS\n");
							b.append("SELECT CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, CD_SIT_ALU\n");
							b.append("FROM   CSE.T_SITALUNO \n");
							b.append("WHERE  CD_CURSO   = " + this.codeCurso + "\n");
							b.append("AND    CD_ALUNO   = " + this.codeAluno + "\n");
							b.append("AND    CD_LECTIVO = '" + lastCodeLetivo + "'\n");
							b.append("AND    CD_SIT_ALU = 3\n");

							Connection conn = session.connection();
							PreparedStatement prepStat = conn.prepareStatement(b.toString());
							try
							{
								prepStat.execute();
							}
							finally
							{
								prepStat.close();
							}
						}

						// Atribuir tipo de aluno
						if (Boolean.parseBoolean(this.atribuirTipoAluno) && StringUtils.isNotBlank(this.tipoAlunoAAtribuir))
						{
							// Os tipos de aluno a atribuir são passados como parâmetros da instrução
							String[] tiposAluno = this.tipoAlunoAAtribuir.split(",");
							// One placeholder per listed type. For example, "1, 5" splits into two
							// entries and gives "?, ?", bound as "1" and "5" after trimming.
							StringBuffer placeholders = new StringBuffer();
							for (int i = 0; i < tiposAluno.length; i++)
							{
								placeholders.append(i > 0 ? ", ?" : "?");
							}

							b = new StringBuffer();
							// The MINUS against the student's existing type rows for the latest
							// year skips combinations already present. The placeholders are the
							// only bound parameters, so they take indexes 1 to n.
							b.append("INSERT INTO VWTIPALUNO(CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, CD_TIP_ALU)\n");
							b.append("SELECT H.CD_LECTIVO, H.CD_CURSO, H.CD_ALUNO, H.CD_DURACAO, T.CD_TIP_ALU\n");
							b.append("FROM   CSE.T_HIST_PERIODOS H, CSE.T_TBTIPALU T\n");
							b.append("WHERE  H.CD_CURSO   = " + this.codeCurso + "\n");
							b.append("AND    H.CD_ALUNO   = " + this.codeAluno + "\n");
							b.append("AND    H.CD_LECTIVO = '" + lastCodeLetivo + "'\n");
							b.append("AND    T.CD_TIP_ALU IN (" + placeholders + ")\n\n");
							b.append("MINUS\n");
							b.append("SELECT T.CD_LECTIVO, T.CD_CURSO, T.CD_ALUNO, T.CD_DURACAO, T.CD_TIP_ALU\n");
							b.append("FROM   CSE.T_TIPALUNO T\n");
							b.append("WHERE  T.CD_CURSO   = " + this.codeCurso + "\n");
							b.append("AND    T.CD_ALUNO   = " + this.codeAluno + "\n");
							b.append("AND    T.CD_LECTIVO = '" + lastCodeLetivo + "'\n");

							Connection conn = session.connection();
							PreparedStatement prepStat = conn.prepareStatement(b.toString());
							try
							{
								for (int i = 0; i < tiposAluno.length; i++)
								{
									prepStat.setString(i + 1, tiposAluno[i].trim());
								}
								prepStat.execute();
							}
							finally
							{
								prepStat.close();
							}
						}

						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
						
						String nrRegistoParcialCalc = null;
						String nrRegistoFinalCalc = null;

						// Atribuir registo a nota parcial
						if (atribRegNotaPBoolean)
						{
							// A blank date sends null to the procedure. Otherwise the DateUtils
							// string from the calculation is converted to java.sql.Date.
							java.sql.Date sqlDateParcial = null;
							if(StringUtils.isNotBlank(this.dateNotaParcial))
							{
								Date dateParcial = DateUtils.stringToSimpleDate(this.dateNotaParcial);
								sqlDateParcial = new java.sql.Date(dateParcial.getTime());
							}
							nrRegistoParcialCalc = ALRATROStoredProcedures.devolveNrRegisto(session, this.codeCurso.toString(), this.codeAluno.toString(), "P", sqlDateParcial, "F");
						}

						// Atribuir registo a nota final
						if (atribRegNotaFBoolean)
						{
							java.sql.Date sqlDateFinal = null;
							if(StringUtils.isNotBlank(this.dateNotaFinal))
							{
								Date dateFinal = DateUtils.stringToSimpleDate(this.dateNotaFinal);
								sqlDateFinal = new java.sql.Date(dateFinal.getTime());
							}
							nrRegistoFinalCalc = ALRATROStoredProcedures.devolveNrRegisto(session, this.codeCurso.toString(), this.codeAluno.toString(), "F", sqlDateFinal, "F");
						}

						ALRATROStoredProcedures.apagarAprovacoesTemp(session, this.codeCurso.toString(), this.codeAluno.toString(), "N");
						// Protection is always written, as 'S' when the option is on and 'N'
						// otherwise.
						aluno.setProtegido(Boolean.parseBoolean(this.protegerAlunoGravar) ? 'S' : 'N');

						// Situation 3 is written on the partial and final fields only when
						// graduation is chosen and the matching average type was selected.
						if (Boolean.parseBoolean(this.graduarAlunoGravar) && tipoMediaPBoolean)
						{
							aluno.setTableSitaluByCdSituaParProxyFromId(Long.valueOf(3L));
						}
						if (Boolean.parseBoolean(this.graduarAlunoGravar) && tipoMediaFBoolean)
						{
							aluno.setTableSitaluByCdSituaFinProxyFromId(Long.valueOf(3L));
						}
						
						// Each registry number is written only when its option is on; otherwise
						// the stored number is kept.
						if (atribRegNotaPBoolean)
							aluno.setNumberRegNotPar(nrRegistoParcialCalc);
						if (atribRegNotaFBoolean)
							aluno.setNumberRegNotFin(nrRegistoFinalCalc);
						// Request dates and book pages are copied from the form every time, so
						// empty form fields clear the stored values.
						aluno.setDateReqDipPar(this.dateReqDiplomaParcial);
						aluno.setDateReqSdPar(this.dateReqSuplementoParcial);
						if (StringUtils.isNotBlank(this.notaQualitativaParcial))
						{
							aluno.setTableQualitaByCdQualitaParInstanceFromId(Long
									.parseLong(this.notaQualitativaParcial));
						}
						// Each average is written only when the calculation left a non-null value.
						// Its date comes from the matching date string, parsed back with
						// DateUtils.
						if (this.mediaParcial != null)
						{
							aluno.setNumberNotPar(this.mediaParcial);
							// dateNotaParcial is reused by the qualitative partial branch; when
							// both run, the quantitative date is the one kept.
							aluno.setDateNotPar(DateUtils.stringToSimpleDate(this.dateNotaParcial));
						}
						if (this.mediaParcialDecimal != null)
						{
							aluno.setNumberNotParMil(this.mediaParcialDecimal);
						}
						if (this.mediaFinal != null)
						{
							aluno.setNumberNotFin(this.mediaFinal);
							aluno.setDateNotFin(DateUtils.stringToSimpleDate(this.dateNotaFinal));
						}
						if (this.mediaFinalDecimal != null)
						{
							aluno.setNumberNotFinMil(this.mediaFinalDecimal);
						}
						if (this.mediaEstagio != null)
						{
							aluno.setNumberNotEst(this.mediaEstagio);
							aluno.setDateNotEst(DateUtils.stringToSimpleDate(this.dateNotaEstagio));
						}
						if (this.mediaMelhoria != null)
						{
							aluno.setNumberNotMel(this.mediaMelhoria);
							aluno.setDateNotMel(DateUtils.stringToSimpleDate(this.dateNotaFinalMelhoria));
						}
						aluno.setPagLivTerPar(this.pagLivrosTermosParcial);
						aluno.setDateReqDipFin(this.dateReqDiplomaFinal);
						aluno.setDateReqSdFin(this.dateReqSuplementoFinal);
						if (StringUtils.isNotBlank(this.notaQualitativaFinal))
						{
							aluno.setTableQualitaByCdQualitaFinInstanceFromId(Long.parseLong(this.notaQualitativaFinal));
						}
						aluno.setPagLivTerFin(this.pagLivrosTermosFinal);

						// The update returns the instance used from here on. Any failure
						// propagates to executeProcessRun, which rolls back its own transaction.
						aluno = (Alunos) Alunos.getDataSetInstance().update(aluno);
						resultMessage = "sucess";
					}
				}
			}
		}
		return resultMessage;
	}

	/**
	 * Returns null when parameter validation failed, so no process starts.
	 */
	@OnAJAXSubmit("processForm")
	public ServerProcessResult startProcess() throws DataSetException
	{
		if (!this.parameterErrors.hasErrors())
		{
			return ServerProcessResult.getRunningInstance(this);
		}
		else
		{
			return null;
		}
	}

	@OnSubmitValidationLogic("processForm")
	public void submitValidationLogicProcessForm() throws DataSetException, ParameterException
	{
		if (!this.parameterErrors.hasErrors())
		{
			this.context.getRequest().getParameters();

			// Needs a course, a student or a grid selection. A blank idAluno counts as missing.
			if ((codeCurso == null) && StringUtils.isBlank(this.idAluno) && StringUtils.isBlank(idSelectionList))
			{
				// The error is attached to the idAluno field as a constraint error, which makes
				// parameterErrors non-empty and stops startProcess.
				this.parameterErrors.addParameterError("idAluno", new ParameterError(this.messages.get("erroCodigoAluno"),
						ParameterErrorType.CONSTRAINT));
			}
		}
	}

}
