/*
 * Abstract stage that shows a student's curricular situation. execute() gathers the student
 * record, the latest history row, grades, degrees, plan and prescription data into stage results
 * and session attributes. Most @OnAJAX methods each build one grid, such as study plan, option
 * units, histories, totals, scientific areas, end-of-course rules, enrolment and transition rules,
 * prescriptions or projects, and one starts a background refresh of totals. Subclasses supply the
 * student through getCustomAluno(), and the cached getters keep their first non-null result for
 * the life of the instance. execute() must run before any grade-visibility check, because
 * isMostraNota and NotaFinalSituacaoCalcField read the configuration and the per-student
 * permission from session attributes that execute() stores.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.AbstractBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.YearCalc;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.PrescPlano;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.PrescricaoInfo;
import pt.bratevex.alratro.model.rules.cse.config.AlunosComPermissoesVisualizarNotas;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.presentation.calcfields.AnoLetivoFormatadoCalcField;
import pt.bratevex.alratro.presentation.utils.NetPAExecutionContext;
import pt.bratevex.alratro.presentation.utils.SideMenuOption;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractSituacaoDeAluno {

	/**
	 * Session key under which execute() stores the ConfigCse instance. isMostraNota and
	 * NotaFinalSituacaoCalcField read it back from the session, so they depend on execute() having
	 * run first in that session.
	 */
	public static final String CSE_CONFIGURATION      = "CSE_CONFIGURATION";
	/**
	 * Session key for the AlunosComPermissoesVisualizarNotas result. execute() stores it only when
	 * the user is a student, and isMostraNota casts and reads it whenever the configuration-level
	 * check passes.
	 */
	public static final String MOSTRA_NOTA_SESSIONS_ID  = "MOSTRA_NOTA_SESSIONS_ID";
	/**
	 * Prefix for a per-student session flag. refreshStudentData sets the key prefix + idAluno to
	 * "true" when the totals refresh succeeds, and execute() copies that key's value into the
	 * "refreshStudentDataDone" stage result.
	 */
	private static final String REFRESH_STUDENT_DATA_DONE = "refreshStudentDataDone";	

	/**
	 * Injected stage context, used here for request parameters, the session and stage results.
	 */
	@Context
	protected IDIFContext	context;

	/**
	 * Footnote texts shown below the grade columns. execute() appends the reason grades are hidden
	 * and numbers each entry from its position, so the first becomes "(1)", the same marker that
	 * NotaFinalSituacaoCalcField prints in hidden grade cells.
	 */
	protected ArrayList<String> footNotesNotas = new ArrayList<String>();
	/**
	 * Search text for the projects grid, bound from the request. When it is non-blank, getProjetos
	 * adds an OR filter of LIKE conditions on it.
	 */
	@Parameter
	protected String 		filterTextProjetos;
	
	/**
	 * Injected instance that gives access to the CSE and WEB_PROJETO data sets and to the session
	 * whose connection runs the raw SQL below.
	 */
	@InjectALRATRO
	protected 		ISIGESInstance 			alratro;
	/**
	 * Stage messages keyed by id. They supply labels, cycle names and calculated-field texts, and
	 * the inner classes reach them through AbstractSituacaoDeAluno.this.
	 */
	@InjectMessages
	protected		Map<String, String>		stageMessages;
	
	/**
	 * Whether the student's course is flagged valid ("S"). It starts true and is overwritten by
	 * execute(); getPlanoDeEstudos computes its own value instead of reading this field.
	 */
	Boolean 	cursoValido = true;
	
	/**
	 * Lazily filled caches. Each stays null until its getter first runs, and from then on that
	 * getter returns the stored value.
	 */
	private Alunos					aluno			= null;
	private String					anoLectivo		= null;
	private Histalun				historicoAluno	= null;
	private String					maxAnoLectivo	= null;
	private String					minAnoLectivo	= null;
	private PrescricaoInfo			prescricaoInfo	= null;
		
	public AbstractSituacaoDeAluno() {
		super();
	}

	/**
	 * Decides whether a grade row may be shown to the student. It runs the configuration-level
	 * check in isMostraNotaValidada first, and reads the per-student permission stored in session
	 * only if that check passes, so a row hidden by configuration never reaches the session
	 * permission.
	 */
	public static Boolean isMostraNota(IDIFContext context, AbstractBeanAttributes generic)
	{
		//ler as configurações
		ConfigCse cseConfig = (ConfigCse) context.getSession().getAttribute(CSE_CONFIGURATION);
		boolean mostraNota = isMostraNotaValidada(cseConfig, generic);
		
		// Se esta nota for validada ou se independentemente da validação têm acesso total às notas, é preciso validar as permissões individuais
		if(mostraNota){
		// Resultado armazenado em sessão
			mostraNota = ((AlunosComPermissoesVisualizarNotas)context.getSession().getAttribute(MOSTRA_NOTA_SESSIONS_ID)).getMostraNota();
		}
		return mostraNota;
	}

	/**
	 * The result depends on the ConfigCse flag. "S" shows only rows whose VALIDADA attribute is
	 * "S", "N" shows every row, and any other value, null included, shows none. For example, flag
	 * "S" with VALIDADA "N" gives false, while flag "N" with VALIDADA "N" gives true. Because &&
	 * binds tighter than ||, this reads as (S and validated) or N.
	 */
	public static Boolean isMostraNotaValidada(ConfigCse cseConfig,
			AbstractBeanAttributes generic) {
		return "S".equals(cseConfig.getId().getMostraNotaNaoValdList()) &&	"S".equals(generic.getAttributeAsString("VALIDADA")) ||
				"N".equals(cseConfig.getId().getMostraNotaNaoValdList());
	}
	
	/**
	 * Builds the SQL that lists the option units of one option group for a student, taken from the
	 * student's latest history year and kept only where plan unit and option are active and
	 * public. The four arguments go into the text unquoted, so they must be numeric codes;
	 * getListaUCOpcao checks them before calling.
	 */
	public static StringBuffer getListaUCOpcaoQuery(String curso, String aluno,
			String ucMae, String grupo) {
		StringBuffer sql = new StringBuffer();
		
		sql.append("SELECT H.CD_CURSO, H.CD_ALUNO,\n");
		sql.append("       H.CD_RAMO, H.CD_A_S_CUR_DIS CD_A_S_CUR,\n");
		sql.append("       H.CD_DURACAO_DIS CD_DURACAO_PD,\n");
		sql.append("       SUBSTR(CALC.DEVOLVE_DS_PERIODO(H.CD_DURACAO_DIS), 1, 100) DS_DURACAO_PD,\n");
		sql.append("       H.CD_DISCIP, H.DS_DISCIP,\n");
		sql.append("       H.CD_GRUPO, H.ECTS_DIS NR_CRE_EUR_PD\n");
		sql.append("FROM ( SELECT H.CD_LECTIVO, H.CD_CURSO, H.CD_ALUNO, H.CD_A_S_CUR,\n");
		sql.append("              H.CD_PLANO, H.CD_PESPECIAL, H.CD_RAMO,\n");
		sql.append("              PD.CD_DISCIP CD_DIS_MAE,\n");
		sql.append("              O.CD_DISCIP, MANU_CSE.DEVOLVE_DS_DISCIP(O.CD_DISCIP) DS_DISCIP,\n");
		sql.append("              O.NR_CRE_EUR ECTS_DIS,\n");
		sql.append("              PD.CD_GRUPO, PD.ESTRUTURA_DISCIP,\n");
		sql.append("              O.CD_DURACAO CD_DURACAO_DIS, PA.CD_A_S_CUR CD_A_S_CUR_DIS\n");
		sql.append("       FROM   HISTALUN H, PLANOS P, PLANDISC PD, PLANDISC_ATRIB PA, DISOPCAO O\n");
		// Picks the student's most recent history year in this course, so plan, special plan and
		// branch come from that year only.
		sql.append("       WHERE  H.CD_LECTIVO    = (SELECT MAX(UH.CD_LECTIVO)\n");
		sql.append("                                 FROM   HISTALUN UH\n");
		sql.append("                                 WHERE  UH.CD_CURSO = H.CD_CURSO\n");
		sql.append("                                 AND    UH.CD_ALUNO = H.CD_ALUNO)\n");
		sql.append("       AND    P.CD_CURSO      = H.CD_CURSO\n");
		sql.append("       AND    P.CD_PLANO      = H.CD_PLANO\n");
		sql.append("       AND    PD.CD_CURSO     = H.CD_CURSO\n");
		sql.append("       AND    PD.CD_PLANO     = H.CD_PLANO\n");
		// Plan units on branch 0 apply to every branch, so both 0 and the student's own branch are
		// accepted.
		sql.append("       AND    PD.CD_RAMO IN (0, H.CD_RAMO)\n");
		sql.append("       AND    PD.CD_CURSO     = PA.CD_CURSO\n");
		sql.append("       AND    PD.CD_PLANO     = PA.CD_PLANO\n");
		sql.append("       AND    PD.CD_RAMO      = PA.CD_RAMO\n");
		sql.append("       AND    H.CD_PESPECIAL  = PA.CD_PESPECIAL\n");
		sql.append("       AND    PD.CD_DISCIP    = PA.CD_DISCIP\n");
		sql.append("       AND    PD.CD_GRUPO     = O.CD_GRUPO\n");
		sql.append("       AND    PD.CD_ACTIVA    = 'S'\n");
		sql.append("       AND    PD.PUBLICO      = 'S'\n");
		sql.append("       AND    O.CD_ACTIVA     = 'S'\n");
		sql.append("       AND    O.PUBLICO       = 'S'\n");
		sql.append("       AND    H.CD_CURSO      = "+curso+"\n");
		sql.append("       AND    H.CD_ALUNO      = "+aluno+"\n");
		sql.append("       AND    PD.CD_DISCIP    = "+ucMae+"\n");
		sql.append("       AND    PD.CD_GRUPO     = "+grupo+" ) H\n");
		return sql;
	}

	/**
	 * Builds the study-plan SQL as a UNION ALL of two SELECTs over the student's latest history
	 * year. The first SELECT returns each active, public plan unit joined to the student's
	 * inscriptions, with option groups appearing as rows of their own. The second returns the
	 * individual options inside option-type groups, with CD_DISCIP holding the parent unit and
	 * CD_OPCAO the option. curso and aluno go into the text unquoted, and a non-blank pesquisa
	 * wraps the whole union in an outer SELECT filtered by LIKE.
	 */
	public static StringBuffer getPlanoDeEstudosQuery(String curso,
			String aluno, Boolean cursoValido, String pesquisa) {
		StringBuffer sql = new StringBuffer();

		// Opens the wrapper subquery that is closed and filtered at the end of the method. Both
		// places test the same condition, so the parentheses stay balanced.
		if(StringUtils.isNotBlank(pesquisa)){
			sql.append("SELECT * FROM (\n");
		}
		
		sql.append("SELECT H.CD_CURSO, H.CD_ALUNO, H.CD_RAMO, H.CD_A_S_CUR_DIS CD_A_S_CUR,\n");
		sql.append("       H.CD_DURACAO_DIS CD_DURACAO_PD,\n");
		sql.append("       SUBSTR(CALC.DEVOLVE_DS_PERIODO(H.CD_DURACAO_DIS), 1, 100) DS_DURACAO_PD,\n");
		// The first part leaves CD_OPCAO null and the second part fills it, which is how the
		// "discip" calculated field tells option rows from plan rows.
		sql.append("       H.CD_DISCIP CD_DISCIP, H.CD_GRUPO, H.DS_GRUPO, NULL CD_OPCAO, H.DS_DISCIP,\n");
		sql.append("       H.ESTRUTURA_DISCIP,\n");
		sql.append("       DECODE(H.ESTRUTURA_DISCIP, 'O', 'Opção', 'M', 'Modular', 'Normal') DS_ESTRUTURA_DISCIP,\n");
		sql.append("       H.ECTS_DIS NR_CRE_EUR_PD,\n");
		sql.append("       SUBSTR(CALC.LECT_FORMATADO(I.CD_LECTIVO), 1, 10) CD_FMTLECT,\n");
		sql.append("       I.DT_INSCRI,\n");
		// Option groups ('O') get status -1 and the description "-", since the group row itself
		// has no inscription.
		sql.append("       CASE\n");
		sql.append("         WHEN H.ESTRUTURA_DISCIP = 'O' THEN\n");
		sql.append("           -1\n");
		sql.append("         ELSE\n");
		sql.append("           I.CD_STATUS\n");
		sql.append("       END CD_STATUS,\n");
		sql.append("       CASE\n");
		sql.append("         WHEN H.ESTRUTURA_DISCIP = 'O' THEN\n");
		sql.append("           '-'\n");
		sql.append("         ELSE\n");
		// When the correspondence value is 'N' or null, the inscription status is shown, or "Não
		// inscrito" if there is none. Any other value shows "Correspondida".
		sql.append("           DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'N', NVL(I.DS_STATUS, 'Não inscrito'),\n");
		sql.append("                                                         'Correspondida')\n");
		sql.append("       END DS_STATUS,\n");
		// INFO_CORRESPONDENCIA keeps only values other than 'S' and 'N', and CORRESPONDENCIA turns
		// the same input into a flag. For example, 'S' gives INFO 'N' and CORRESPONDENCIA 'N'
		// while DS_STATUS still reads "Correspondida". A value 'X' gives INFO 'X' and
		// CORRESPONDENCIA 'S'.
		sql.append("       DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'S', 'N',\n");
		sql.append("                                                'N', 'N',\n");
		sql.append("                                                      H.INFO_CORRESPONDENCIA) INFO_CORRESPONDENCIA,\n");
		sql.append("       DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'S', 'N',\n");
		sql.append("                                                'N', 'N',\n");
		sql.append("                                                     'S') CORRESPONDENCIA,\n");
		sql.append("       CALC.SIMNAO(DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'S', 'N',\n");
		sql.append("                                                            'N', 'N',\n");
		sql.append("                                                                 'S')) TEM_CORRESPONDENCIA,\n");
		sql.append("       I.DT_FIM_DIS, I.NR_NOT_DIS, I.CD_QUALITA, I.DS_QUALITA, I.ECTS_INS NR_CRE_EUR_I,\n");
		sql.append("       I.CD_TIP_INS, I.DS_TIP_INS,\n");
		sql.append("       I.CD_GRU_AVA, I.CD_AVALIA_AVA, I.DS_AVALIA,\n");
		// Sets the row colour. An option group uses the status-2 colour from VWSTATUS unless
		// GRUPO_OPCAO_FEITO is 'N', a plan unit with a correspondence uses the status-7 colour,
		// and any other row uses the inscription's own colour.
		sql.append("       CASE\n");
		sql.append("         WHEN H.ESTRUTURA_DISCIP = 'O' THEN\n");
		sql.append("           DECODE(H.GRUPO_OPCAO_FEITO, 'N', I.COR,\n");
		sql.append("                                            (SELECT COR\n");
		sql.append("                                             FROM   VWSTATUS\n");
		sql.append("                                             WHERE  CD_STATUS = 2))\n");
		sql.append("         ELSE\n");
		sql.append("           DECODE(DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'S', 'N',\n");
		sql.append("                                                           'N', 'N',\n");
		sql.append("                                                                'S'), 'N', I.COR,\n");
		sql.append("                                                                           (SELECT COR\n");
		sql.append("                                                                            FROM   VWSTATUS\n");
		sql.append("                                                                            WHERE  CD_STATUS = 7))\n");
		sql.append("       END COR,\n");
		sql.append("       NVL(H.GRUPO_OPCAO_FEITO, '-') GRUPO_OPCAO_FEITO,\n");
		sql.append("       I.CD_TURMA_T, I.CD_TURMA_TP, I.CD_TURMA_P, I.CD_TURMA_C,\n");
		sql.append("       I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_O, I.CD_TURMA_L,\n");
		// Approved ECTS appear only for status 2, taking the inscription's ECTS and falling back
		// to the plan unit's ECTS when that is null.
		sql.append("       DECODE(I.CD_STATUS, 2, NVL(I.ECTS_INS, H.ECTS_DIS), NULL) ECTS_APRV\n");
		sql.append("FROM ( SELECT H.CD_LECTIVO, H.CD_CURSO, H.CD_ALUNO, H.CD_A_S_CUR,\n");
		sql.append("              H.CD_PLANO, H.CD_PESPECIAL, H.CD_RAMO,\n");
		sql.append("              PD.CD_DISCIP, MANU_CSE.DEVOLVE_DS_DISCIP(PD.CD_DISCIP) DS_DISCIP,\n");
		sql.append("              PD.NR_CRE_EUR ECTS_DIS,\n");
		sql.append("              PD.CD_GRUPO, MANU_CSE.DEVOLVE_DS_GRUPO(PD.CD_GRUPO) DS_GRUPO,\n");
		sql.append("              PD.ESTRUTURA_DISCIP,\n");
		sql.append("              PA.CD_DURACAO CD_DURACAO_DIS, PA.CD_A_S_CUR CD_A_S_CUR_DIS,\n");
		sql.append("              REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA(H.CD_CURSO, H.CD_ALUNO,\n");
		sql.append("                                                      PD.CD_DISCIP, PD.CD_GRUPO,\n");
		sql.append("                                                      PD.CD_CURSO, PD.CD_PLANO, PD.CD_RAMO,\n");
		sql.append("                                                      H.CD_A_S_CUR,\n");
		sql.append("                                                      H.CD_LECTIVO, 'S') INFO_CORRESPONDENCIA,\n");
		sql.append("              FIM_CURSO.VALIDA_DISCIP_PLAN_ALRATRO(H.CD_CURSO, H.CD_ALUNO,\n");
		sql.append("                                                 PD.CD_DISCIP,\n");
		sql.append("                                                 PD.CD_CURSO, PD.CD_PLANO, PD.CD_RAMO,\n");
		sql.append("                                                 H.ID_PLAN_ADIC) DOUBLE_DEGREE,\n");
		// GRUPO_OPCAO_FEITO inverts the validation result: 'S' from VALIDAR_REGRAS_INSC_GRP_OPCAO
		// gives 'N', and any other result gives 'S'. Non-option units get NULL, which the outer
		// SELECT shows as '-'.
		sql.append("              CASE\n");
		sql.append("                WHEN PD.ESTRUTURA_DISCIP = 'O' THEN\n");
		sql.append("                  DECODE(VALIDACAO_REGRAS.VALIDAR_REGRAS_INSC_GRP_OPCAO(H.CD_LECTIVO, 'P',\n");
		sql.append("                                                                        H.CD_CURSO,\n");
		sql.append("                                                                        H.CD_PLANO,\n");
		sql.append("                                                                        H.CD_RAMO,\n");
		sql.append("                                                                        PD.CD_GRUPO,\n");
		sql.append("                                                                        PD.CD_DISCIP,\n");
		sql.append("                                                                        H.CD_A_S_CUR,\n");
		sql.append("                                                                        H.CD_CURSO,\n");
		sql.append("                                                                        H.CD_ALUNO),\n");
		sql.append("                         'S', 'N', 'S')\n");
		sql.append("                ELSE NULL\n");
		sql.append("              END GRUPO_OPCAO_FEITO\n");
		sql.append("       FROM   HISTALUN H, PLANOS P, PLANDISC PD, PLANDISC_ATRIB PA\n");
		sql.append("       WHERE  H.CD_LECTIVO    = (SELECT MAX(UH.CD_LECTIVO)\n");
		sql.append("                                 FROM   HISTALUN UH\n");
		sql.append("                                 WHERE  UH.CD_CURSO = H.CD_CURSO\n");
		sql.append("                                 AND    UH.CD_ALUNO = H.CD_ALUNO)\n");
		sql.append("       AND    P.CD_CURSO      = H.CD_CURSO\n");
		sql.append("       AND    P.CD_PLANO      = H.CD_PLANO\n");
		sql.append("       AND    PD.CD_CURSO     = H.CD_CURSO\n");
		sql.append("       AND    PD.CD_PLANO     = H.CD_PLANO\n");
		sql.append("       AND    PD.CD_RAMO IN (0, H.CD_RAMO)\n");
		sql.append("       AND    PD.CD_CURSO     = PA.CD_CURSO\n");
		sql.append("       AND    PD.CD_PLANO     = PA.CD_PLANO\n");
		sql.append("       AND    PD.CD_RAMO      = PA.CD_RAMO\n");
		sql.append("       AND    H.CD_PESPECIAL  = PA.CD_PESPECIAL\n");
		sql.append("       AND    PD.CD_DISCIP    = PA.CD_DISCIP\n");
		sql.append("       AND    PD.CD_ACTIVA    = 'S'\n");
		sql.append("       AND    PD.PUBLICO      = 'S'\n");
		sql.append("       AND    H.CD_CURSO      = "+curso+"\n");
		sql.append("       AND    H.CD_ALUNO      = "+aluno+" ) H,\n");
		sql.append("     ( SELECT I.CD_LECTIVO, I.CD_DURACAO, I.CD_CURSO, I.CD_ALUNO,\n");
		sql.append("              I.CD_CUR_DIS, I.CD_PLA_DIS, I.CD_PE_DIS, I.CD_RAM_DIS,\n");
		sql.append("              I.CD_DIS_MAE, I.CD_DISCIP,\n");
		sql.append("              TRUNC(I.DT_INSCRI) DT_INSCRI, TRUNC(I.DT_FIM_INS) DT_FIM_DIS,\n");
		sql.append("              I.NR_NOT_FIN NR_NOT_DIS,\n");
		sql.append("              I.CD_QUALITA, MANU_CSE.DEVOLVE_DS_QUALITA(I.CD_QUALITA) DS_QUALITA,\n");
		sql.append("              I.CD_STATUS, S.DS_STATUS, S.COR,\n");
		sql.append("              I.CD_GRU_AVA, I.CD_AVALIA_AVA,\n");
		sql.append("              MANU_CSE.DEVOLVE_DS_AVALIA_AVA(I.CD_GRU_AVA, I.CD_AVALIA_AVA) DS_AVALIA,\n");
		sql.append("              I.NR_CRE_EUR ECTS_INS,\n");
		sql.append("              I.CD_TURMA_T, I.CD_TURMA_TP, I.CD_TURMA_P, I.CD_TURMA_C,\n");
		sql.append("              I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_O, I.CD_TURMA_L,\n");
		sql.append("              I.CD_TIP_INS, MANU_CSE.DEVOLVE_DS_TIPINS(I.CD_TIP_INS) DS_TIP_INS\n");
		sql.append("       FROM   INSCRI I, TBSTATUS S\n");
		sql.append("       WHERE  I.CD_STATUS = S.CD_STATUS\n");
		sql.append("       AND    I.CD_CURSO  = "+curso+"\n");
		sql.append("       AND    I.CD_ALUNO  = "+aluno+" ) I\n");

		// For a valid course, the Oracle (+) markers make this an outer join, so plan units
		// without an inscription still appear with null inscription columns. Otherwise only plan
		// units that have a matching inscription are returned.
		if (cursoValido) {
			sql.append("WHERE  H.CD_CURSO     = I.CD_CURSO(+)\n");
			sql.append("AND    H.CD_ALUNO     = I.CD_ALUNO(+)\n");
			sql.append("AND    H.CD_CURSO     = I.CD_CUR_DIS(+)\n");
			sql.append("AND    H.CD_PLANO     = I.CD_PLA_DIS(+)\n");
			sql.append("AND    H.CD_PESPECIAL = I.CD_PE_DIS(+)\n");
			// The IS NULL alternative keeps outer-joined rows where no inscription matched, which
			// the plain IN test alone would drop.
			sql.append("AND    ( I.CD_RAM_DIS IS NULL OR I.CD_RAM_DIS IN (0, H.CD_RAMO) )\n");
			// Option-group rows compare the unit code with -1 instead of the inscription's unit,
			// so they are not paired with an inscription by unit code.
			sql.append("AND    H.CD_DISCIP    = DECODE(H.ESTRUTURA_DISCIP, 'O', -1, I.CD_DISCIP(+))\n");
		} else {
			sql.append("WHERE  H.CD_CURSO     = I.CD_CURSO\n");
			sql.append("AND    H.CD_ALUNO     = I.CD_ALUNO\n");
			sql.append("AND    H.CD_CURSO     = I.CD_CUR_DIS\n");
			sql.append("AND    H.CD_PLANO     = I.CD_PLA_DIS\n");
			sql.append("AND    H.CD_PESPECIAL = I.CD_PE_DIS\n");
			sql.append("AND    I.CD_RAM_DIS IN (0, H.CD_RAMO)\n");
			sql.append("AND    H.CD_DISCIP    = DECODE(H.ESTRUTURA_DISCIP, 'O', -1, I.CD_DISCIP)\n");
		}
		// The second part lists the individual options chosen within option groups, one row per
		// option unit.
		sql.append("UNION ALL\n");
		sql.append("SELECT H.CD_CURSO, H.CD_ALUNO, H.CD_RAMO, H.CD_A_S_CUR_DIS CD_A_S_CUR,\n");
		sql.append("       H.CD_DURACAO_DIS CD_DURACAO_PD,\n");
		sql.append("       SUBSTR(CALC.DEVOLVE_DS_PERIODO(H.CD_DURACAO_DIS), 1, 100) DS_DURACAO_PD,\n");
		sql.append("       H.CD_DIS_MAE CD_DISCIP, H.CD_GRUPO, H.DS_GRUPO, H.CD_DISCIP CD_OPCAO, H.DS_DISCIP,\n");
		sql.append("       H.ESTRUTURA_DISCIP, DECODE(H.ESTRUTURA_DISCIP, 'O', 'Opção',\n");
		sql.append("                                                      'M', 'Modular',\n");
		sql.append("                                                           'Normal') DS_ESTRUTURA_DISCIP,\n");
		sql.append("       H.ECTS_DIS NR_CRE_EUR_PD,\n");
		sql.append("       SUBSTR(CALC.LECT_FORMATADO(I.CD_LECTIVO), 1, 10) CD_FMTLECT,\n");
		sql.append("       I.DT_INSCRI,\n");
		sql.append("       CASE\n");
		sql.append("         WHEN H.ESTRUTURA_DISCIP = 'O' THEN\n");
		sql.append("           -1\n");
		sql.append("         ELSE\n");
		sql.append("           I.CD_STATUS\n");
		sql.append("       END CD_STATUS,\n");
		sql.append("       DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'N', NVL(I.DS_STATUS, 'Não inscrito'),\n");
		sql.append("                                                     'Correspondida') DS_STATUS,\n");
		sql.append("       DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'S', 'N',\n");
		sql.append("                                                'N', 'N',\n");
		sql.append("                                                      H.INFO_CORRESPONDENCIA) INFO_CORRESPONDENCIA,\n");
		sql.append("       DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'S', 'N',\n");
		sql.append("                                                'N', 'N',\n");
		sql.append("                                                     'S') CORRESPONDENCIA,\n");
		sql.append("       CALC.SIMNAO(DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'S', 'N',\n");
		sql.append("                                                            'N', 'N',\n");
		sql.append("                                                                 'S')) TEM_CORRESPONDENCIA,\n");
		sql.append("       I.DT_FIM_DIS, I.NR_NOT_DIS, I.CD_QUALITA, I.DS_QUALITA, I.ECTS_INS NR_CRE_EUR_I,\n");
		sql.append("       I.CD_TIP_INS, I.DS_TIP_INS,\n");
		sql.append("       I.CD_GRU_AVA, I.CD_AVALIA_AVA, I.DS_AVALIA,\n");
		sql.append("       CASE\n");
		sql.append("         WHEN H.ESTRUTURA_DISCIP = 'O' THEN\n");
		sql.append("           DECODE(H.GRUPO_OPCAO_FEITO, 'N', I.COR,\n");
		sql.append("                                            (SELECT COR\n");
		sql.append("                                             FROM   VWSTATUS\n");
		sql.append("                                             WHERE  CD_STATUS = 2))\n");
		sql.append("         ELSE\n");
		sql.append("           DECODE(DECODE(NVL(H.INFO_CORRESPONDENCIA, 'N'), 'S', 'N',\n");
		sql.append("                                                           'N', 'N',\n");
		sql.append("                                                                'S'), 'N', I.COR,\n");
		sql.append("                                                                           (SELECT COR\n");
		sql.append("                                                                            FROM   VWSTATUS\n");
		sql.append("                                                                            WHERE  CD_STATUS = 7))\n");
		sql.append("       END COR,\n");
		sql.append("       NVL(H.GRUPO_OPCAO_FEITO, '-') GRUPO_OPCAO_FEITO,\n");
		sql.append("       I.CD_TURMA_T, I.CD_TURMA_TP, I.CD_TURMA_P, I.CD_TURMA_C,\n");
		sql.append("       I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_O, I.CD_TURMA_L,\n");
		sql.append("       DECODE(I.CD_STATUS, 2, NVL(I.ECTS_INS, H.ECTS_DIS), NULL) ECTS_APRV\n");
		sql.append("FROM ( SELECT H.CD_LECTIVO, H.CD_CURSO, H.CD_ALUNO, H.CD_A_S_CUR,\n");
		sql.append("              H.CD_PLANO, H.CD_PESPECIAL, H.CD_RAMO,\n");
		sql.append("              PD.CD_DISCIP CD_DIS_MAE,\n");
		sql.append("              O.CD_DISCIP, MANU_CSE.DEVOLVE_DS_DISCIP(O.CD_DISCIP) DS_DISCIP,\n");
		sql.append("              O.NR_CRE_EUR ECTS_DIS,\n");
		sql.append("              PD.CD_GRUPO, MANU_CSE.DEVOLVE_DS_GRUPO(PD.CD_GRUPO) DS_GRUPO,\n");
		sql.append("              PD.ESTRUTURA_DISCIP,\n");
		sql.append("              O.CD_DURACAO CD_DURACAO_DIS, PA.CD_A_S_CUR CD_A_S_CUR_DIS,\n");
		sql.append("              REGRAS_INSCRICAO.VALIDA_CORRESPONDENCIA(H.CD_CURSO, H.CD_ALUNO,\n");
		sql.append("                                                      PD.CD_DISCIP, PD.CD_GRUPO,\n");
		sql.append("                                                      PD.CD_CURSO, PD.CD_PLANO, PD.CD_RAMO,\n");
		sql.append("                                                      H.CD_A_S_CUR, H.CD_LECTIVO,\n");
		sql.append("                                                      'S', O.CD_DISCIP) INFO_CORRESPONDENCIA,\n");
		sql.append("              FIM_CURSO.VALIDA_DISCIP_PLAN_ALRATRO(H.CD_CURSO, H.CD_ALUNO,\n");
		sql.append("                                                 PD.CD_DISCIP,\n");
		sql.append("                                                 PD.CD_CURSO, PD.CD_PLANO, PD.CD_RAMO,\n");
		sql.append("                                                 H.ID_PLAN_ADIC) DOUBLE_DEGREE,\n");
		sql.append("              NULL GRUPO_OPCAO_FEITO\n");
		sql.append("       FROM   HISTALUN H, PLANOS P, PLANDISC PD, PLANDISC_ATRIB PA, DISOPCAO O, TBGRUPOS G\n");
		sql.append("       WHERE  H.CD_LECTIVO    = (SELECT MAX(UH.CD_LECTIVO)\n");
		sql.append("                                 FROM   HISTALUN UH\n");
		sql.append("                                 WHERE  UH.CD_CURSO = H.CD_CURSO\n");
		sql.append("                                 AND    UH.CD_ALUNO = H.CD_ALUNO)\n");
		sql.append("       AND    P.CD_CURSO      = H.CD_CURSO\n");
		sql.append("       AND    P.CD_PLANO      = H.CD_PLANO\n");
		sql.append("       AND    PD.CD_CURSO     = H.CD_CURSO\n");
		sql.append("       AND    PD.CD_PLANO     = H.CD_PLANO\n");
		sql.append("       AND    PD.CD_RAMO IN (0, H.CD_RAMO)\n");
		sql.append("       AND    PD.CD_CURSO     = PA.CD_CURSO\n");
		sql.append("       AND    PD.CD_PLANO     = PA.CD_PLANO\n");
		sql.append("       AND    PD.CD_RAMO      = PA.CD_RAMO\n");
		sql.append("       AND    H.CD_PESPECIAL  = PA.CD_PESPECIAL\n");
		sql.append("       AND    PD.CD_DISCIP    = PA.CD_DISCIP\n");
		sql.append("       AND    PD.CD_GRUPO     = O.CD_GRUPO\n");
		sql.append("       AND    PD.CD_GRUPO     = G.CD_GRUPO\n");
		sql.append("       AND    PD.CD_ACTIVA    = 'S'\n");
		sql.append("       AND    PD.PUBLICO      = 'S'\n");
		sql.append("       AND    O.CD_ACTIVA     = 'S'\n");
		sql.append("       AND    O.PUBLICO       = 'S'\n");
		// Only groups whose TBGRUPOS type is 'O' contribute option units here.
		sql.append("       AND    G.TIPO_GRUPO    = 'O'\n");
		sql.append("       AND    H.CD_CURSO      = "+curso+"\n");
		sql.append("       AND    H.CD_ALUNO      = "+aluno+" ) H,\n");
		sql.append("     ( SELECT I.CD_LECTIVO, I.CD_DURACAO, I.CD_CURSO, I.CD_ALUNO,\n");
		sql.append("              I.CD_CUR_DIS, I.CD_PLA_DIS, I.CD_PE_DIS, I.CD_RAM_DIS,\n");
		sql.append("              I.CD_DIS_MAE, I.CD_GRUPO, I.CD_DISCIP,\n");
		sql.append("              TRUNC(I.DT_INSCRI) DT_INSCRI, TRUNC(I.DT_FIM_INS) DT_FIM_DIS,\n");
		sql.append("              I.NR_NOT_FIN NR_NOT_DIS,\n");
		sql.append("              I.CD_QUALITA, MANU_CSE.DEVOLVE_DS_QUALITA(I.CD_QUALITA) DS_QUALITA,\n");
		sql.append("              I.CD_STATUS, S.DS_STATUS, S.COR,\n");
		sql.append("              I.CD_GRU_AVA, I.CD_AVALIA_AVA,\n");
		sql.append("              MANU_CSE.DEVOLVE_DS_AVALIA_AVA(I.CD_GRU_AVA, I.CD_AVALIA_AVA) DS_AVALIA,\n");
		sql.append("              I.NR_CRE_EUR ECTS_INS,\n");
		sql.append("              I.CD_TURMA_T, I.CD_TURMA_TP, I.CD_TURMA_P, I.CD_TURMA_C,\n");
		sql.append("              I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_O, I.CD_TURMA_L,\n");
		sql.append("              I.CD_TIP_INS, MANU_CSE.DEVOLVE_DS_TIPINS(I.CD_TIP_INS) DS_TIP_INS\n");
		sql.append("       FROM   INSCRI I, TBSTATUS S\n");
		sql.append("       WHERE  I.CD_STATUS = S.CD_STATUS\n");
		sql.append("       AND    I.CD_CURSO  = "+curso+"\n");
		sql.append("       AND    I.CD_ALUNO  = "+aluno+" ) I\n");

		if (cursoValido) {
			sql.append("WHERE  H.CD_CURSO     = I.CD_CURSO(+)\n");
			sql.append("AND    H.CD_ALUNO     = I.CD_ALUNO(+)\n");
			sql.append("AND    H.CD_CURSO     = I.CD_CUR_DIS(+)\n");
			sql.append("AND    H.CD_PLANO     = I.CD_PLA_DIS(+)\n");
			sql.append("AND    H.CD_PESPECIAL = I.CD_PE_DIS(+)\n");
			sql.append("AND    ( I.CD_RAM_DIS IS NULL OR I.CD_RAM_DIS IN (0, H.CD_RAMO) )\n");
			// Option inscriptions are matched by parent unit, group and option unit, which is why
			// this inscription subquery also selects CD_GRUPO.
			sql.append("AND    H.CD_DIS_MAE   = I.CD_DIS_MAE(+)\n");
			sql.append("AND    H.CD_GRUPO     = I.CD_GRUPO(+)\n");
			sql.append("AND    H.CD_DISCIP    = I.CD_DISCIP(+)\n");
		} else {
			sql.append("WHERE  H.CD_CURSO     = I.CD_CURSO\n");
			sql.append("AND    H.CD_ALUNO     = I.CD_ALUNO\n");
			sql.append("AND    H.CD_CURSO     = I.CD_CUR_DIS\n");
			sql.append("AND    H.CD_PLANO     = I.CD_PLA_DIS\n");
			sql.append("AND    H.CD_PESPECIAL = I.CD_PE_DIS\n");
			sql.append("AND    I.CD_RAM_DIS IN (0, H.CD_RAMO)\n");
			sql.append("AND    H.CD_DIS_MAE   = I.CD_DIS_MAE\n");
			sql.append("AND    H.CD_GRUPO     = I.CD_GRUPO\n");
			sql.append("AND    H.CD_DISCIP    = I.CD_DISCIP\n");
		}
		// This condition is appended after the second part's WHERE only, so it filters option rows
		// and not plan rows. An option appears only when the student has an inscription for it or
		// a correspondence value other than 'N'.
		sql.append("AND  ( I.CD_STATUS IS NOT NULL OR\n");
		sql.append("       NVL(H.INFO_CORRESPONDENCIA, 'N') <> 'N' )\n");
		
		
		if(StringUtils.isNotBlank(pesquisa)) {
			// Escapar as plicas para o texto de pesquisa não alterar a query
			String pesquisaSegura = pesquisa.replace("'", "''");
			sql.append(") \n");
			// Searches six displayed columns for the text anywhere inside them, and the numeric
			// cd_discip is compared as text. getPlanoDeEstudos passes null, so its grid never adds
			// this part.
			sql.append("WHERE (DS_DURACAO_PD like '%"+pesquisaSegura+"%'\n");
			sql.append("OR cd_discip like '%"+pesquisaSegura+"%'\n");
			sql.append("OR DS_DISCIP like '%"+pesquisaSegura+"%'\n");
			sql.append("OR DS_ESTRUTURA_DISCIP like '%"+pesquisaSegura+"%'\n");
			sql.append("OR DS_TIP_INS like '%"+pesquisaSegura+"%'\n");
			sql.append("OR DS_STATUS like '%"+pesquisaSegura+"%'\n");
			sql.append(") \n");
		}
		return sql;
	}
	
	/**
	 * True only for an optional minus sign followed by one or more digits, such as "123" or "-1".
	 * null, "", "12a" and "1.5" give false, because matches requires the whole string to fit the
	 * pattern.
	 */
	private static boolean isNumericCode(String value) {
		return value != null && value.matches("-?\\d+");
	}
	
	@OnAJAX("calcularNotaAtual")
	public String calcularNotaAtual()
	{
		return null;
	}
	
	/**
	 * Stage entry point that fills stage results in a fixed order. It covers configuration, course
	 * validity, formatted grades, grade permissions, degree and situation text, year, inactivity
	 * notice, enrolment date, plan, prescriptions, history-derived values, the refresh flag and
	 * side-menu links. The first getAluno() call here fixes the student for every later call on
	 * this instance.
	 */
	@Execute
	public void execute() throws Exception
	{
		// Carregar as configurações do CSE
		ConfigCse cseConfig = ConfigCse.getInstance();
		// This must come before any call to isMostraNota or NotaFinalSituacaoCalcField, which read
		// the configuration back from the session.
		context.getSession().addAttribute(CSE_CONFIGURATION, cseConfig);

		//validar se o curso é valido
		cursoValido = getAluno().getCursos().getValido().equals("S");
		
		// Two decimals are always shown and the integer part may be empty, so 14.5 formats as
		// "14.50" and 0.5 as ".50".
		DecimalFormat numberFormater = new DecimalFormat("###.00");
		// A grade counts as assigned only when it is present and strictly positive, so a stored 0
		// is treated like no grade.
		boolean notaParcialAtribuida = getAluno().getNumberNotPar() != null && getAluno().getNumberNotPar().doubleValue() > 0;
		boolean notaFinalAtribuida = getAluno().getNumberNotFin() != null && getAluno().getNumberNotFin().doubleValue() > 0;
		
		String notaParcial = "";
		String notaFinal = "";
		
		// Nota Parcial
		if (notaParcialAtribuida) {
			StringBuffer buffer = new StringBuffer();
			
			buffer.append(numberFormater.format(getAluno().getNumberNotPar().doubleValue()));
			if (getAluno().getTableQualitaByCdQualitaPar() != null) {
				buffer.append(" | " + getAluno().getTableQualitaByCdQualitaPar().getDescQualita());
			}
			if (getAluno().getDateNotPar() != null) {
				buffer.append(" (" + DateUtils.simpleDateToString(getAluno().getDateNotPar()) + ")");
			}
			notaParcial = buffer.toString();
		}

		// Nota Final
		if (notaFinalAtribuida) {
			StringBuffer buffer = new StringBuffer();
			
			// The final grade is wrapped in bold HTML; the partial grade is not.
			buffer.append("<b>"+numberFormater.format(getAluno().getNumberNotFin().doubleValue())+"</b>");
			if (getAluno().getTableQualitaByCdQualitaFin() != null) {
				buffer.append(" | " + getAluno().getTableQualitaByCdQualitaFin().getDescQualita());
			}
			if (getAluno().getDateNotFin() != null) {
				buffer.append(" (" + DateUtils.simpleDateToString(getAluno().getDateNotFin()) + ")");
			}
			notaFinal = buffer.toString();
		}
		
		// Validar se o utilizador tem permissões de visualização de notas
		NetpaUserPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);
		// Only students get a permission object. For other users neither the session attribute nor
		// the stage result is set, and the footnote list stays empty.
		if (userPreferences.isAluno() && getAluno() != null) {
			AlunosComPermissoesVisualizarNotas visualizarNotas = (AlunosComPermissoesVisualizarNotas) CSERules.getInstance(alratro).getAlunoComPermissoesVisualizarNotas(getAluno().getId(),"codeCurso", "codeAluno").getResult();
			context.getSession().addAttribute(MOSTRA_NOTA_SESSIONS_ID, visualizarNotas);
			context.addStageResult(MOSTRA_NOTA_SESSIONS_ID, visualizarNotas.getMostraNota());

			if (!visualizarNotas.getMostraNota() && StringUtils.isNotBlank(visualizarNotas.getRazaoNaoMostraNota())) {
				// The number comes from the list size before adding, so the first reason is marked
				// (1).
				footNotesNotas.add("<sup>(" + (footNotesNotas.size() + 1) + ")</sup> " + visualizarNotas.getRazaoNaoMostraNota());
			}
		}

		context.addStageResult("notaParcialAtribuida", notaParcialAtribuida);
		context.addStageResult("notaFinalAtribuida", notaFinalAtribuida);
		
		String situacaoParcial= getAluno().getTableSitaluByCdSituaPar() == null ? "" : getAluno().getTableSitaluByCdSituaPar().getDescSitAlu();
		String situacaoFinal  = getAluno().getTableSitaluByCdSituaFin() == null ? "" : getAluno().getTableSitaluByCdSituaFin().getDescSitAlu();
		
		// Grau Atual e Nota(s) final(ais)
		boolean temSegundoCiclo = getAluno().getCursos().getTableGrausCursoByCdGrau2() != null;
		
		StringBuffer buffer;
		if (temSegundoCiclo) {
			StringBuffer buffer1 = new StringBuffer();
			buffer1.append(StringUtils.nvl(getAluno().getCursos().getDescGrau1(), "-"));
			if (getAluno().getCursos().getTableGrausCursoByCdGrau1() != null &&
				getAluno().getCursos().getTableGrausCursoByCdGrau1().getCiclo() != '0') {
				// The cycle label is looked up by the cycle character followed by "ciclo", so
				// cycle '2' reads the message "2ciclo". Cycle '0' adds no label.
				buffer1.append(" (" + this.stageMessages.get(getAluno().getCursos().getTableGrausCursoByCdGrau1().getCiclo() + "ciclo") + ")<br/>");
			}
			buffer1.append(StringUtils.nvl(getAluno().getCursos().getDescGrau2(), "-"));
			if (getAluno().getCursos().getTableGrausCursoByCdGrau2() != null &&
				getAluno().getCursos().getTableGrausCursoByCdGrau2().getCiclo() != '0') {
				buffer1.append(" (" + this.stageMessages.get(getAluno().getCursos().getTableGrausCursoByCdGrau2().getCiclo() + "ciclo") + ")");
			}
			
			context.addStageResult("grauAtual", buffer1.toString());
			context.addStageResult("situacaoAtual", situacaoParcial + "<br/>" + situacaoFinal );
			// When there is no partial grade its line shows "-", which keeps the final grade on
			// the second line.
			context.addStageResult("notaFinal", (StringUtils.isBlank(notaParcial)?"-":notaParcial) + "<br/>" + notaFinal);
		}
		else {
			buffer = new StringBuffer();

			buffer.append(StringUtils.nvl(getAluno().getCursos().getDescGrau1(), "-"));
			if (getAluno().getCursos().getTableGrausCursoByCdGrau1() != null &&
				getAluno().getCursos().getTableGrausCursoByCdGrau1().getCiclo() != '0') {
				buffer.append(" (" + this.stageMessages.get(getAluno().getCursos().getTableGrausCursoByCdGrau1().getCiclo() + "ciclo") + ")");
			}

			context.addStageResult("grauAtual", buffer.toString());
			context.addStageResult("situacaoAtual", situacaoFinal);
			context.addStageResult("notaFinal", notaFinal);
		}
			
		context.addStageResult("letivoFormatado", ALRATROStoredProcedures.getAnoLectivoDescription(getAnoLectivo()));
		
		// Inativo
		if (!getHistoricoAluno().getCodeActCse().equals('S')) {
			context.addStageResult("inativoCSE", this.stageMessages.get("inativoCSE"));
		}
		
		// Data da Inscrição
		buffer = new StringBuffer();
		buffer.append(DateUtils.simpleDateToString(getHistoricoAluno().getDateMatric()));
		if (getHistoricoAluno().getDateFimIns() != null) {
			// The enrolment end date is shown under the start date only when one exists.
			buffer.append("<br/>(" + this.stageMessages.get("finalizadaEm") + ": " + DateUtils.simpleDateToString(getHistoricoAluno().getDateFimIns()) + ")");
		}
		context.addStageResult("dataInscricao", buffer.toString());
		
		// Plano de Estudos
		buffer = new StringBuffer();
		// Plan and branch are printed as "[code] name". A special plan is added only when present
		// and its code is not 0.
		buffer.append("[" + getHistoricoAluno().getRamos().getId().getCodePlano() + "] " + getHistoricoAluno().getRamos().getPlanos().getNamePlano());
		if (getHistoricoAluno().getPlanoEspecial() != null &&
				getHistoricoAluno().getPlanoEspecial().getId().getCodePespecial()!= 0L) {
			buffer.append(" (" + this.stageMessages.get("planoEspecial") + ": " +"["+ getHistoricoAluno().getPlanoEspecial().getId().getCodePespecial() + "] " + getHistoricoAluno().getPlanoEspecial().getDescPespecial() + ")");
		}
		buffer.append("<br/>" + "[" + getHistoricoAluno().getRamos().getId().getCodeRamo() + "] " + getHistoricoAluno().getRamos().getNameRamo());
		
		context.addStageResult("planoEstudos", buffer.toString());
		
		// Scans every prescription rule of the student's plan through the same grid that the
		// prescriptions AJAX call returns. A single row with a non-null numberMaxInsPresc is
		// enough to set the flag.
		boolean prescicoesTemSegundoLimite = false;
		for (Object item : getTabelaPrescricoes().getRawData(context).getResults()) {
			PrescPlano itemTabelaPrescricao = (PrescPlano) item;
			if (itemTabelaPrescricao.getNumberMaxInsPresc() != null) {
				prescicoesTemSegundoLimite = true;
			}
		}

		context.addStageResult("prescicoesTemSegundoLimite", prescicoesTemSegundoLimite);
		context.addStageResult("prescicoesInfo", getPrescricaoInfo());
		
		
		// One calculator serves several ids. Each call passes the current history row and the id
		// of the value wanted.
		SituacaoAlunoHistoricosCalc historicoCalc = new SituacaoAlunoHistoricosCalc(this.stageMessages);
		
		context.addStageResult("turmasUnicas",  			historicoCalc.getValue(getHistoricoAluno(), "turmasUnicas"));
		context.addStageResult("tiposAluno",  				historicoCalc.getValue(getHistoricoAluno(), "tiposAluno"));
		context.addStageResult("situacoesAluno",			historicoCalc.getValue(getHistoricoAluno(), "situacoesAluno"));
		context.addStageResult("cicloAtual",				historicoCalc.getValue(getHistoricoAluno(), "ciclo"));
		context.addStageResult("emMobilidade",				historicoCalc.getValue(getHistoricoAluno(), "mobilidade"));
		
		// Uses the same course and plan filter and the same ascending numberMaxInsc order as
		// getTabelaPrescricoes, but returns a plain list for the stage.
		context.addStageResult("prescricoesCurso",			alratro.getCSE().getPrescPlanoDataSet().query()
																		.addFilter(new Filter(PrescPlano.FK().planos().id().CODECURSO(), FilterType.EQUALS, Long.toString(getHistoricoAluno().getRamos().getId().getCodeCurso())))
																		.addFilter(new Filter(PrescPlano.FK().planos().id().CODEPLANO(), FilterType.EQUALS, Long.toString(getHistoricoAluno().getRamos().getId().getCodePlano())))
																		.sortBy("numberMaxInsc", SortMode.ASCENDING)
																		.asList());
		
		// The key matches the one refreshStudentData sets, so the value is "true" after a
		// successful refresh in this session and null before.
		context.addStageResult("refreshStudentDataDone", context.getSession().getAttribute(REFRESH_STUDENT_DATA_DONE + getAluno().getIdAluno()));
		
		boolean isNetQAMode = NetPAExecutionContext.NETQA_QUALIDADE.isActive();
		
		context.addStageResult("isNetQAMode", isNetQAMode);
		
		// Each section enabled in CSEConfiguration adds one link pointing at its anchor, in the
		// fixed order below.
		List<SideMenuOption> options = new ArrayList<SideMenuOption>();
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraPercursoAcademico()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaHistoricos"), "historicosAnchor"));
		}
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraPlanoEstudos()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaPlanoEstudos"), "planoEstudosAnchor"));
		}
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraTotaisAnoLetivo()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaTotais"), "totaisAnchor"));
		}
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraPrescricoes()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaPrescricoes"), "prescricoesAnchor"));
		}
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraAreasCientificas()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaAreas"), "areasAnchor"));
		}
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraRegrasPassagemAno()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaRegrasPassagemAno"), "regrasPassagemAnoAnchor"));
		}
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraRegrasInscricao()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaRegrasInscricao"), "regrasInscricaoAnchor"));
		}
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraRegrasFimCurso()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaRegrasFimCurso"), "regrasFimCursoAnchor"));
		}
		
		if (CSEConfiguration.getInstance().getSituacaoCurricularMostraProjetos()) {
			options.add(new SideMenuOption(this.stageMessages.get("tabelaProjetos"), "tabelaProjetosAnchor"));
		}
		
		// In NetQA mode the links go to the stage context. Otherwise they are stored in session
		// under SituacaoDeAluno's simple name followed by "rightNavBarLinks".
		if (isNetQAMode) {
			SideMenuOption.addToContext(context, options);
		} else {
			context.getSession().addAttribute(SituacaoDeAluno.class.getSimpleName() + "rightNavBarLinks", options);
		}
	}

	/**
	 * Returns the student chosen by the subclass, calling getCustomAluno only while the cache is
	 * null. A subclass that returns null is asked again on the next call.
	 */
	public Alunos getAluno() throws Exception {
		if (aluno == null) {
			aluno = getCustomAluno();
		}
		return aluno;
	}
	
	/**
	 * Base student query with its joins. NORMAL joins require person, course, institution and
	 * final situation to exist, while degrees, partial situation and both qualitative grades are
	 * left outer joins, which is why execute() null-checks those. The method is final, so
	 * subclasses can call it and add filters but cannot change these joins.
	 */
	protected final Query<Alunos> getAlunoMainQuery() throws DataSetException {
		return alratro.getCSE().getAlunosDataSet().query()
			.addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
			.addJoin(Alunos.FK().cursos(), JoinType.NORMAL)
			.addJoin(Alunos.FK().cursos().tableInstituic(), JoinType.NORMAL)
			.addJoin(Alunos.FK().cursos().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN)
			.addJoin(Alunos.FK().cursos().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN)
			.addJoin(Alunos.FK().tableSitaluByCdSituaPar(), JoinType.LEFT_OUTER_JOIN)
			.addJoin(Alunos.FK().tableSitaluByCdSituaFin(), JoinType.NORMAL)
			.addJoin(Alunos.FK().tableQualitaByCdQualitaFin(), JoinType.LEFT_OUTER_JOIN)
			.addJoin(Alunos.FK().tableQualitaByCdQualitaPar(), JoinType.LEFT_OUTER_JOIN);
	}
	
	/**
	 * The year comes from CSERules.getHistorico for the student's course and number. It drives the
	 * year filter in getHistoricoAluno and the formatted year in execute().
	 */
	public String getAnoLectivo() throws Exception {
		// Obter o histórico para retirar o ano lectivo
		if (anoLectivo == null) {
			anoLectivo = ((Histalun) CSERules.getInstance(alratro).getHistorico(getAluno().getId().getCodeCurso(), getAluno().getId().getCodeAluno()).getResult()).getId().getCodeLectivo();
		}
		return anoLectivo;
	}
	
	/**
	 * Returns the value set by execute(), or true if execute() has not run.
	 */
	public Boolean getCursoValido() {
		return cursoValido;
	}

	public void setCursoValido(Boolean cursoValido) {
		this.cursoValido = cursoValido;
	}

	/**
	 * Supplies the student this stage shows. getAluno() calls it only while no result is cached.
	 */
	protected abstract Alunos getCustomAluno() throws Exception;

	@OnAJAX("mediaAoMomento")
	public Long getEstimativaMediaFimCurso()
	{
		return null;
	}
	
	public ArrayList<String> getFootNotesNotas() {
		return footNotesNotas;
	}
	
	/**
	 * Loads the history row for the student's course, number and getAnoLectivo() year, with plan,
	 * branch, special plan, regimes, periods, situations, types and unique classes joined. Every
	 * grid and query below reads course, student, plan and branch codes from this row.
	 */
	public Histalun getHistoricoAluno() throws Exception
	{
		if (historicoAluno == null) {
			historicoAluno = (Histalun) alratro.getCSE().getHistalunDataSet().query()
				.addJoin(Histalun.FK().ramos(), 					JoinType.NORMAL, true)
				.addJoin(Histalun.FK().ramos().planos(), 			JoinType.NORMAL, true)
				.addJoin(Histalun.FK().planoEspecial(), 			JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses(), 			JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().tableRegimeFreq(), 			JoinType.NORMAL, true)
				.addJoin(Histalun.FK().tableRegimesEstudo(), 		JoinType.NORMAL, true)
				.addJoin(Histalun.FK().regimesAluno(), 				JoinType.NORMAL, true)
				.addJoin(Histalun.FK().histPeriodoses().sitalunos(),JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().sitalunos().tableSitalu(),	JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().tipalunos(),JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().tipalunos().tableTipalu(),	JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().histTurUnicas(),JoinType.LEFT_OUTER_JOIN, true)
				.addJoin(Histalun.FK().histPeriodoses().histTurUnicas().turmasCurso(),JoinType.LEFT_OUTER_JOIN, true)
				.equals(Histalun.FK().id().CODECURSO(), getAluno().getId().getCodeCurso().toString())
				.equals(Histalun.FK().id().CODEALUNO(), getAluno().getId().getCodeAluno().toString())
				.equals(Histalun.FK().id().CODELECTIVO(), getAnoLectivo()).singleValue();
		}
		return historicoAluno;
	}
	
	/**
	 * Reads the user preferences again on each call rather than caching them.
	 */
	public Boolean getIsAluno() throws NetpaUserPreferencesException, ConfigurationException
	{
		return NetpaUserPreferences.getUserPreferences(context).isAluno();
	}

	/**
	 * Returns the option units of one group for the dialog opened from the study-plan grid. If any
	 * check fails, the method returns null without opening a transaction or running SQL.
	 */
	@OnAJAX("listaUCOpcao")
	public IJSONResponse getListaUCOpcao() throws Exception
	{
		IJSONResponse response = null;
		
		String curso = (String) context.getRequest().getParameter("curso");
		String aluno = (String) context.getRequest().getParameter("aluno");
		String ucMae = (String) context.getRequest().getParameter("ucMae");
		String grupo = (String) context.getRequest().getParameter("grupo");
		
		// Os parâmetros entram diretamente na query, por isso só são aceites códigos numéricos
		if (StringUtils.isNotEmpty(curso) && isNumericCode(curso) && isNumericCode(aluno) && isNumericCode(ucMae)
				&& isNumericCode(grupo)) {
			ALRATROFactory.openTransaction(null);
			SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), getListaUCOpcaoQuery(curso, aluno, ucMae, grupo).toString(), SQLDialect.ORACLE);
			
			// Criar o JSONResponse
			JSONResponseDataSetGrid<GenericBeanAttributes> dados = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);
			dados.addDefaultSort(new Sort(SortMode.ASCENDING, "cd_a_s_cur"));
			dados.addDefaultSort(new Sort(SortMode.ASCENDING, "cd_discip"));
			dados.addDefaultSort(new Sort(SortMode.ASCENDING, "ds_duracao_pd"));
			
			response = dados;
		}
		return response;
	}
	
	/**
	 * One query fills both minAnoLectivo and maxAnoLectivo from the student's history rows. The
	 * commit runs only when openTransaction(null) returned false, so an already open transaction
	 * is left open. If the student has no history both fields stay null, and the next call queries
	 * again.
	 */
	public String getMaxAnoLectivo() throws Exception{
		if (maxAnoLectivo==null) {
			boolean wasActive = ALRATROFactory.openTransaction(null);
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT MIN(CD_LECTIVO) MINLETIVO, MAX(CD_LECTIVO) MAXLETIVO\n");
			sql.append("FROM   HISTALUN\n");
			sql.append("WHERE  CD_CURSO = "+getAluno().getId().getCodeCurso().toString()+"\n");
			sql.append("AND    CD_ALUNO = "+getAluno().getId().getCodeAluno().toString());
			
			SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), sql.toString(), SQLDialect.ORACLE);
			GenericBeanAttributes result = (GenericBeanAttributes)ds.query().singleValue();
			
			minAnoLectivo = result.getAttributeAsString("MINLETIVO");
			maxAnoLectivo = result.getAttributeAsString("MAXLETIVO");
			
			if(!wasActive) {
				ALRATROFactory.getSession(null).getTransaction().commit();
			}
		}
		return maxAnoLectivo;
	}
	
	/**
	 * This field is filled as a side effect of getMaxAnoLectivo, which sets both fields from one
	 * query.
	 */
	public String getMinAnoLectivo() throws Exception{
		if (minAnoLectivo==null) {
			getMaxAnoLectivo();
		}
		
		return minAnoLectivo;
	}
	
	/**
	 * Builds the study-plan grid from getPlanoDeEstudosQuery without a search text. It adds
	 * display fields for grade visibility or a status with a tick icon, the list of classes, and
	 * the unit code or dialog link. The default sort is curricular year, unit, option and period,
	 * so each option row follows the parent unit whose CD_DISCIP it shares.
	 */
	@OnAJAX("tabelaPlanoEstudos")
	public IJSONResponse getPlanoDeEstudos() throws Exception
	{
		// Validar o curso
		Boolean cursoValido = "S".equals(getAluno().getCursos().getValido()) ? true : false;

		String curso = StringUtils.toStringOrNull(getHistoricoAluno().getId().getCodeCurso());
		String aluno = StringUtils.toStringOrNull(getHistoricoAluno().getId().getCodeAluno());
		
		// Abrir a conexão
		ALRATROFactory.openTransaction(null);
		SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), getPlanoDeEstudosQuery(curso, aluno, cursoValido, null).toString(), SQLDialect.ORACLE);
		
		// Criar o JSONResponse
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);
		response.addCalculatedField("discipMaeGroupCalc", new DiscipMaeGroupCalcField());
		
		// Se for aluno, aplicar a lógica de apresentação de notas
		if (getIsAluno()) {
			response.addCalculatedField("notaFinalCalc", new NotaFinalSituacaoCalcField(context,"NR_NOT_DIS"));
			response.addCalculatedField("notaQualitativaCalc", new NotaFinalSituacaoCalcField(context,"DS_QUALITA"));
			response.addCalculatedField("situacaoCalc",	new NotaFinalSituacaoCalcField(context,"DS_STATUS"));
		}
		else {
			response.addCalculatedField("situacao", new AbstractCalcField() {
				
				@Override
				public String getOrderByField() {
					return "DS_STATUS";
				}
				
				@Override
				public String getValue(Object record, String calcFieldID) {
					GenericBeanAttributes bean = (GenericBeanAttributes)record;
					// The tick is added when the unit is approved (status "2"), has a
					// CORRESPONDENCIA other than "N", or is an option group marked as done.
					boolean aprovada = "2".equals(bean.getAttributeAsString("CD_STATUS"));
					boolean temCorrespondencia = !"N".equals(bean.getAttributeAsString("CORRESPONDENCIA"));
					boolean grupoFeito = "S".equals(bean.getAttributeAsString("GRUPO_OPCAO_FEITO"));
					
					
					return bean.getAttributeAsString("DS_STATUS") + (aprovada || temCorrespondencia || grupoFeito ? "<img width=\"20\" class=\"floatRight leftPad5 valign\" src=\"img/positive.png\">" : "");
				}
			});
		}
		
		response.addCalculatedField("turmas", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return null;
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) {
				GenericBeanAttributes bean = (GenericBeanAttributes)record;
				// Class codes are collected in this order and blanks are skipped. A row with T
				// "T1", P "P2" and the rest empty lists T1 and P2 separated by a comma, and a row
				// with no classes gives an empty list.
				String fields = "CD_TURMA_T,CD_TURMA_TP,CD_TURMA_P,CD_TURMA_C,CD_TURMA_S,CD_TURMA_E,CD_TURMA_O,CD_TURMA_L";
				ArrayList<String> lista = new ArrayList<String>();
				for(String campoTurma : fields.split(",")){
					if(StringUtils.isNotBlank(bean.getAttributeAsString(campoTurma))){
						lista.add(bean.getAttributeAsString(campoTurma));
					}
				}
				return CollectionUtils.listToCommaSeparatedString(lista);
			}
		});
		response.addCalculatedField("discip", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return "CD_DISCIP";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) {
				GenericBeanAttributes bean = (GenericBeanAttributes)record;
				
				String estrutura = bean.getAttributeAsString("ESTRUTURA_DISCIP");
				
				// Option rows from the second part of the union carry CD_OPCAO and show an empty
				// unit cell, since their CD_DISCIP repeats the parent's.
				if(StringUtils.isNotEmpty(bean.getAttributeAsString("CD_OPCAO"))){
					return "";
				}
				else if("O".equals(estrutura) || "M".equals(estrutura)){
					String titulo = null;
					if ("O".equals(estrutura)){
						titulo = AbstractSituacaoDeAluno.this.stageMessages.get("grupoOpcao") + " &#34;" + bean.getAttributeAsString("DS_GRUPO") + "&#34; (" + bean.getAttributeAsString("CD_GRUPO") + ") " + AbstractSituacaoDeAluno.this.stageMessages.get("grupoOpcaoUC") + " &#34;" + bean.getAttributeAsString("DS_DISCIP") + "&#34; (" + bean.getAttributeAsString("CD_DISCIP") + ")";
					}
					else if ("M".equals(estrutura)){
						titulo = AbstractSituacaoDeAluno.this.stageMessages.get("grupoModular") + " &#34;" + bean.getAttributeAsString("DS_GRUPO") + "&#34; (" + bean.getAttributeAsString("CD_GRUPO") + ") " + AbstractSituacaoDeAluno.this.stageMessages.get("grupoModularUC") + " &#34;" + bean.getAttributeAsString("DS_DISCIP") + "&#34; (" + bean.getAttributeAsString("CD_DISCIP") + ")";
					}
					// The link passes the codes as JavaScript numbers and the title as a quoted
					// string. The titles use &#34; for their inner quotes so they do not break the
					// single-quoted argument.
					return TagLibUtils.getLink("javascript:abrirDialogUCOpcao(" + bean.getAttributeAsString("CD_CURSO") + ", " + bean.getAttributeAsString("CD_ALUNO") + ", " + bean.getAttributeAsString("CD_DISCIP") + ", " + bean.getAttributeAsString("CD_GRUPO") + ", '" + titulo + "')", null, bean.getAttributeAsString("CD_DISCIP"), titulo, null, null);
				}
				else{
					return bean.getAttributeAsString("CD_DISCIP");
				}
			}
		});
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "cd_a_s_cur"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "cd_discip"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "cd_opcao"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "ds_duracao_pd"));

		return response;
	}
	
	/**
	 * Caches the result of CSERules.getPrescricaoInfoForAluno for the history row's course,
	 * student and year. execute() and the "corrente" field of the prescriptions grid both use it.
	 */
	public PrescricaoInfo getPrescricaoInfo() throws Exception {
		
		if (prescricaoInfo == null)
			prescricaoInfo = (PrescricaoInfo) CSERules.getInstance(alratro).getPrescricaoInfoForAluno(getHistoricoAluno().getId().getCodeCurso(),	getHistoricoAluno().getId().getCodeAluno(),	getHistoricoAluno().getId().getCodeLectivo()).getResult();
		
		return prescricaoInfo;
	}

	/**
	 * Lists the projects the student takes part in, matched through the participants' course and
	 * student codes, with the project situation description joined in.
	 */
	@OnAJAX("projetos")
	public IJSONResponse getProjetos() throws Exception
	{
				
		JSONResponseDataSetGrid<Projeto> response = new JSONResponseDataSetGrid<Projeto>(alratro.getWEB_PROJETO().getProjetoDataSet(), new String[]{"id", "titulo", "dateInicio", "referencia", "dateFim", Projeto.FK().tableProjSituacao().DESCRICAO()});
		
		response.addJoin(Projeto.FK().tableProjSituacao(), JoinType.NORMAL);
		response.addJoin(Projeto.FK().projParticipantes(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Projeto.FK().projParticipantes().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN);
		
		response.addFilter(new Filter(Projeto.FK().projParticipantes().alunos().id().CODECURSO(), FilterType.EQUALS, Long.toString(getHistoricoAluno().getId().getCodeCurso())));
		response.addFilter(new Filter(Projeto.FK().projParticipantes().alunos().id().CODEALUNO(), FilterType.EQUALS, Long.toString(getHistoricoAluno().getId().getCodeAluno())));

		// The OR set matches the text in any of id, title, reference or situation description.
		// Without text, no extra filter is added.
		if(StringUtils.isNotBlank(filterTextProjetos)){
			response.addFilterSet(ConditionOperator.OR)
			   .like("id", filterTextProjetos)
			   .like("titulo", filterTextProjetos)
			   .like("referencia", filterTextProjetos)
			   .like(Projeto.FK().tableProjSituacao().DESCRICAO(), filterTextProjetos);
		}
		
		// The "ano" field shows the year taken from dateInicio. Rows sort by newest start first,
		// then newest end.
		response.addCalculatedField("ano", new YearCalc("dateInicio"));

		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateFim"));

		return response;
	}
	
	/**
	 * Returns one row per scientific area of the student's plan and branch, from PLANAREA joined
	 * to TBAREAS. The student's ECTS totals in TOT_ECTS_AREAS are outer-joined, so areas without
	 * totals still appear, with PERCENTAGEMCOMPLETO '0' and the plan's minimum and maximum ECTS.
	 */
	@OnAJAX("tabelaAreasCientificas")
	public IJSONResponse getTabelaAreasCientificas() throws Exception
	{
		String codeCurso = StringUtils.toStringOrNull(getHistoricoAluno().getId().getCodeCurso());
		String codeAluno = StringUtils.toStringOrNull(getHistoricoAluno().getId().getCodeAluno());
		String codePlano = StringUtils.toStringOrNull(getHistoricoAluno().getRamos().getId().getCodePlano());
		String codeRamo = StringUtils.toStringOrNull(getHistoricoAluno().getRamos().getId().getCodeRamo());

		// Obter os ects por áreas curricular
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT '['||TB.CD_AREA||'] '||DS_AREA AREA,\n");
		// An area without a cycle is labelled 'T'.
		sql.append("       DECODE(PA.CD_CICLO, NULL, 'T', ALRATRO.P_CALC.CICLO(PA.CD_CICLO)) CICLO,\n");
		sql.append("       TEA.TOTAL TOTAL,\n");
		sql.append("       TO_CHAR(TEA.DT_ACTUALIZACAO, 'DD/MM/YYYY') DTACTUALIZACAO,\n");
		sql.append("       CSE.P_FIM_CURSO.TOTAL_DISCIP_AREA("+codeCurso+",\n");
		sql.append("                                         "+codePlano+",\n");
		sql.append("                                         "+codeRamo+",\n");
		sql.append("                                         TB.CD_AREA,\n");
		sql.append("                                         'S',\n");
		sql.append("                                         "+codeCurso+",\n");
		sql.append("                                         "+codeAluno+") TOTAL_DISCIP_AREA,\n");
		sql.append("       NVL(TEA.PERC_COMPLETO, '0') PERCENTAGEMCOMPLETO,\n");
		sql.append("       TEA.ECTS_OBRIG ECTS_OBRIGATORIOS,\n");
		sql.append("       TEA.ECTS_OPCAO ECTS_OPCAO,\n");
		sql.append("       TEA.TOTAL TOTAL_ECTS,\n");
		sql.append("       TEA.NUM_UC TOTAL_DISCIP,\n");
		// The student's own ECTS limits win, and the plan area's limits are used only when those
		// are null.
		sql.append("       NVL(TEA.ECTS_MIN, PA.NR_MIN_CRE_EUR) ECTS_MIN,\n");
		sql.append("       NVL(TEA.ECTS_MAX, PA.NR_MAX_CRE_EUR) ECTS_MAX\n");
		sql.append("FROM   PLANAREA PA, TOT_ECTS_AREAS TEA, TBAREAS TB\n");
		sql.append("WHERE  TEA.CD_AREA(+)  = TB.CD_AREA\n");
		sql.append("AND    TEA.CD_CURSO(+) = "+codeCurso+"\n");
		sql.append("AND    TEA.CD_ALUNO(+) = "+codeAluno+"\n");
		sql.append("AND    PA.CD_AREA      = TB.CD_AREA \n");
		sql.append("AND    PA.CD_CURSO     = "+codeCurso+"\n");
		sql.append("AND    PA.CD_PLANO     = "+codePlano+"\n");
		sql.append("AND    PA.CD_RAMO IN (0, "+codeRamo+")\n");
		sql.append("ORDER BY TEA.CICLO, DS_AREA\n");

		ALRATROFactory.openTransaction(null);
		SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "CICLO"));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "AREA"));
		
		// One calculator is registered under five ids, and the calcFieldID argument of getValue is
		// what can tell them apart.
		SituacaoAlunoAreasCalc calc = new SituacaoAlunoAreasCalc(this.stageMessages);

		response.addCalculatedField("percentagem",calc);
		response.addCalculatedField("ects", calc);
		response.addCalculatedField("limiteEcts", calc);
		response.addCalculatedField("ucs", calc);
		response.addCalculatedField("atualizacao", calc);
		
		return response;
	}
	
	/**
	 * Returns one row per end-of-course control item of the course, plan and branch. Each row has
	 * its limit, the student's current value and the validity result from the FIM_CURSO functions,
	 * computed for the history row's year and curricular year.
	 */
	@OnAJAX("tabelaFimCurso")
	public IJSONResponse getTabelaFimCurso() throws Exception
	{
		String letivo = getHistoricoAluno().getTableLectivo().getCodeLectivo();
		String codeCurso = StringUtils.toStringOrNull(getHistoricoAluno().getId().getCodeCurso());
		String codeAluno = StringUtils.toStringOrNull(getHistoricoAluno().getId().getCodeAluno());

		String codePlano = StringUtils.toStringOrNull(getHistoricoAluno().getRamos().getId().getCodePlano());
		String codeRamo = StringUtils.toStringOrNull(getHistoricoAluno().getRamos().getId().getCodeRamo());
		String codeASCur = StringUtils.toStringOrNull(getHistoricoAluno().getCodeASCur());
	
		StringBuffer sql = new StringBuffer();
	
		sql.append("SELECT T.CD_ITEM, T.DS_ITEM, T.CD_TIPO, T.CD_CICLO, CALC.CICLO(T.CD_CICLO) CICLO,\n");
		sql.append("       T.LIMITE, T.VALOR, T.VALIDO, T.CD_DIS_ACT FILTRO_ATIVAS,\n");
		// The percentage is computed only for MIN and MAX items, as value over limit rounded to a
		// whole number; 90 of 180 gives 50. Other item types get 0.
		sql.append("       DECODE(CD_TIPO, 'MIN', ROUND(((VALOR * 100) / LIMITE)), \n");
		sql.append("                       'MAX', ROUND(((VALOR * 100) / LIMITE)),\n");
		sql.append("                              0) PERCENTAGEM\n");
		sql.append("FROM  (SELECT CD_ITEM, DS_ITEM, CD_CICLO, CD_TIPO, LIMITE, VALOR, CD_DIS_ACT, \n");
		sql.append("              FIM_CURSO.ITEM_CONT_FCUR_VALIDO("+codeCurso+",\n");
		sql.append("                                              "+codePlano+",\n");
		sql.append("                                              "+codeRamo+",\n");
		sql.append("                                              CD_CICLO,\n");
		sql.append("                                              CD_ITEM,\n");
		sql.append("                                              LIMITE,\n");
		sql.append("                                              VALOR) VALIDO\n");
		sql.append("       FROM  (SELECT T.CD_ITEM, I.DS_ITEM, T.CD_DIS_ACT, T.CD_CICLO, I.CD_TIPO,\n");
		sql.append("                     FIM_CURSO.VALOR_LIMITE_ITEM_FIM_CURSO(T.CD_CURSO, T.CD_PLANO, T.CD_RAMO, T.CD_CICLO, T.CD_ITEM) LIMITE,\n");
		sql.append("                     FIM_CURSO.VALOR_ITEM_CONT_FCUR("+codeAluno+",\n");
		sql.append("                                                    T.CD_CURSO, T.CD_PLANO, T.CD_RAMO, T.CD_CICLO, T.CD_ITEM,\n");
		sql.append("                                                    T.CD_DIS_ACT, 'VWINSCRI',\n");
		sql.append("                                                    "+codeASCur+",\n");
		// The year is the only value placed between quotes; the codes are inserted as numeric
		// literals.
		sql.append("                                                    '"+letivo+"') valor\n");
		sql.append("              FROM   CONTROLO_FCUR T, TBITENS_FCUR I\n");
		sql.append("              WHERE  T.CD_ITEM  = I.CD_ITEM\n");
		sql.append("              AND    T.CD_CURSO = "+codeCurso+"\n");
		sql.append("              AND    T.CD_PLANO = "+codePlano+"\n");
		sql.append("              AND    T.CD_RAMO  = "+codeRamo+") T ) T\n");
			
		ALRATROFactory.openTransaction(null);
		SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), sql.toString(), SQLDialect.ORACLE);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);
		SituacaoAlunoRegrasFimCursoCalc calc = new SituacaoAlunoRegrasFimCursoCalc(this.stageMessages);
		
		response.addCalculatedField("filtros", calc);
		response.addCalculatedField("percentagem", calc);
		
		return response;
	}
	
	/**
	 * Lists every history year of the student in the course, newest first. Each row has plan,
	 * branch, regimes, counts and ECTS totals, plus the formatted year and values from
	 * SituacaoAlunoHistoricosCalc.
	 */
	@OnAJAX("tabelaHistoricos")
	public IJSONResponse getTabelaHistoricos() throws Exception
	{
		String[] fields = new String[] {
				Histalun.FK().ramos().planos().NAMEPLANO(),
				Histalun.FK().ramos().NAMERAMO(),
				"codeASCur",
				"ciclo",
				"dateMatric",
				"mobilidade",
				Histalun.FK().tableRegimeFreq().DESCREGIME(),
				Histalun.FK().tableRegimesEstudo().DESCREGIMEESTUDO(),
				"numberDiscip",
				"numberDisIns",
				"numberDisApr",
				"numberDisRep",
				"numberCreEur",
				"numberCreEurIns",
				"numberCreEurApr",
				"numberCreEurRep",
				Histalun.FK().regimesAluno().DESCREGIMEALUNO()
		};

		// Frequency regime and study regime are optional, but the branch and the student regime
		// must exist for a row to appear.
		JSONResponseDataSetGrid<Histalun> response = new JSONResponseDataSetGrid<Histalun>(alratro.getCSE().getHistalunDataSet(), fields);
		response.addJoin(Histalun.FK().ramos(), 					JoinType.NORMAL);
		response.addJoin(Histalun.FK().tableRegimeFreq(), 			JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().tableRegimesEstudo(), 		JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().regimesAluno(), 				JoinType.NORMAL);
		response.addJoin(Histalun.FK().histPeriodoses(), 			JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().histPeriodoses().tipalunos(),JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().histPeriodoses().tipalunos().tableTipalu(),	JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().histPeriodoses().sitalunos(),JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().histPeriodoses().sitalunos().tableSitalu(),	JoinType.LEFT_OUTER_JOIN);

		response.addFilter(new Filter(Histalun.FK().id().CODECURSO(), FilterType.EQUALS, getAluno().getId().getCodeCurso().toString()));
		response.addFilter(new Filter(Histalun.FK().id().CODEALUNO(), FilterType.EQUALS, getAluno().getId().getCodeAluno().toString()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Histalun.FK().id().CODELECTIVO()));
		
		response.addCalculatedField("lectFormatado", new AnoLetivoFormatadoCalcField(Histalun.FK().id().CODELECTIVO()));
		SituacaoAlunoHistoricosCalc calcField = new SituacaoAlunoHistoricosCalc(this.stageMessages);
		response.addCalculatedField("tiposAluno", calcField);
		response.addCalculatedField("mobilidade", calcField);
		response.addCalculatedField("situacoesAluno", calcField);
		response.addCalculatedField("calcPlanoRamo", calcField);
		response.addCalculatedField("ciclo",calcField);
		
		return response;
	}
	
	/**
	 * Lists the prescription rules of the student's plan, ordered by maximum number of
	 * inscriptions ascending. execute() also reads this grid's raw data.
	 */
	@OnAJAX("tabelaPrescricoes")
	public IJSONResponse getTabelaPrescricoes() throws Exception
	{
		JSONResponseDataSetGrid<PrescPlano> response = new JSONResponseDataSetGrid<PrescPlano>(alratro.getCSE().getPrescPlanoDataSet());
		
		response.addFilter(new Filter(PrescPlano.FK().planos().id().CODECURSO(), FilterType.EQUALS, Long.toString(getHistoricoAluno().getRamos().getId().getCodeCurso())));
		response.addFilter(new Filter(PrescPlano.FK().planos().id().CODEPLANO(), FilterType.EQUALS, Long.toString(getHistoricoAluno().getRamos().getId().getCodePlano())));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "numberMaxInsc"));
		
		// Marks rows against the student's PrescricaoInfo, which getPrescricaoInfo loads on first
		// use.
		response.addCalculatedField("corrente", new PrescricaoInfoCalcField(getPrescricaoInfo()));
		
		return response;
		
	}
	
	/**
	 * Builds one row per TBLECTIVO year between the student's first and last history year. Each
	 * row shows approved ECTS, the inscription count, the prescription rule whose ECTS range holds
	 * the approved ECTS, and a prescribed or at-risk flag. Years in that range without a history
	 * row still appear, with their null values shown as "-".
	 */
	@OnAJAX("tabelaPrescricoesAluno")
	public IJSONResponse getTabelaPrescricoesAluno() throws Exception
	{
		// Collects distinct lectivo codes whose period start date is on or before today, sorted
		// newest first and limited by filterResults(0,1). Only history years in this list are run
		// through VALIDAR_PRESCRI_ALUNO.
		Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
		query.setDistinct(true);
		query.addField("codeLectivo");
		query.lesserOrEqualsThan(TableLectivo.FK().tablePeriodolectivos().DATEINICIO(), DateUtils.simpleDateToString(new Date()));
		query.filterResults(0,1);
		query.sortBy("codeLectivo", SortMode.DESCENDING);
		
		List<String> anosLetivosValidacao = new ArrayList<String>();
		for(TableLectivo letivo : query.asList()){
			anosLetivosValidacao.add(letivo.getCodeLectivo());
		}
				
		StringBuffer sql = new StringBuffer();
		
		sql.append("SELECT L.CD_LECTIVO, CALC.LECT_FORMATADO(L.CD_LECTIVO) LECTIVO, CD_A_S_CUR,\n");
		sql.append("       V.TOTAL_ECTS_APROV, V.TOTAL_INSCRICOES,\n");
		sql.append("       PP.NR_MAX_INSC, PP.NR_MAX_INS_PRESC, PP.NR_MIN_ECTS, PP.NR_MAX_ECTS,\n");
		// PRESCREVEU is 'S' when the history row says so, or when the student has any situation
		// listed in CONFIG_CSE.PROC_PRESC_SIT_ALU that year. It is 'W' when the validation
		// returned 'N', and 'N' otherwise, including years without a history row.
		sql.append("       CASE  \n");
		sql.append("        WHEN PRESCREVEU = 'S' OR \n");
		sql.append("             NVL(TEM_SIT_ALU_PRESCREVEU,0) > 0 THEN 'S' \n");
		sql.append("        WHEN PRE_PRESCREVEU_VALIDA = 'N'       THEN 'W' \n");
		sql.append("        ELSE                                        'N' \n");
		sql.append("       END AS PRESCREVEU \n");
		sql.append("FROM   TBLECTIVO L\n");
		sql.append("LEFT OUTER JOIN (SELECT CD_LECTIVO, CD_A_S_CUR, CD_CURSO, CD_PLANO, PRESCREVEU,\n");
		sql.append("                        REGRAS_INSCRICAO.TOTAL_ECTS_APROV(HIS.CD_LECTIVO, HIS.CD_CURSO, HIS.CD_ALUNO) TOTAL_ECTS_APROV,\n");
		sql.append("                        REGRAS_INSCRICAO.TOTAL_HISTORICOS(HIS.CD_LECTIVO, HIS.CD_CURSO, HIS.CD_ALUNO) TOTAL_INSCRICOES,\n");
		// When there is no year to validate, every row gets 'S' here, so no year can become 'W'.
		if(!anosLetivosValidacao.isEmpty()){		
			sql.append("                    CASE\n");
			sql.append("                      WHEN HIS.CD_LECTIVO IN ("+CollectionUtils.listToCommaSeparatedString(anosLetivosValidacao)+" ) THEN\n");
			sql.append("                           REGRAS_INSCRICAO.VALIDAR_PRESCRI_ALUNO(HIS.CD_LECTIVO, HIS.CD_CURSO, HIS.CD_ALUNO, HIS.CD_PLANO)\n");
			sql.append("                      ELSE\n");
			sql.append("                        'S' \n");
			sql.append("                    END AS PRE_PRESCREVEU_VALIDA,\n");
		}else{
			sql.append("                    'S' AS PRE_PRESCREVEU_VALIDA,\n");
			
		}
		sql.append("                       (SELECT COUNT(*)\n");
		sql.append("                        FROM   SITALUNO S\n");
		sql.append("                        WHERE  S.CD_LECTIVO = HIS.CD_LECTIVO\n");
		sql.append("                        AND    S.CD_CURSO   = HIS.CD_CURSO\n");
		sql.append("                        AND    S.CD_ALUNO   = HIS.CD_ALUNO\n");
		sql.append("                        AND    S.CD_SIT_ALU IN (SELECT PROC_PRESC_SIT_ALU FROM CONFIG_CSE)) TEM_SIT_ALU_PRESCREVEU\n");
		sql.append("                 FROM   HISTALUN HIS\n");
		sql.append("                 WHERE  CD_CURSO = "+getHistoricoAluno().getId().getCodeCurso()+"\n");
		sql.append("                 AND    CD_ALUNO = "+getHistoricoAluno().getId().getCodeAluno()+") V\n");
		sql.append("    ON  V.CD_LECTIVO = L.CD_LECTIVO\n");
		sql.append("  LEFT OUTER JOIN PRESC_PLANO PP\n");
		sql.append("    ON  PP.CD_CURSO = V.CD_CURSO\n");
		sql.append("    AND PP.CD_PLANO = V.CD_PLANO\n");
		// The plan's prescription rule is joined only when the year's approved ECTS fall inside
		// its minimum and maximum. With no such rule, its columns stay null and display as "-".
		sql.append("    AND V.TOTAL_ECTS_APROV BETWEEN PP.NR_MIN_ECTS AND PP.NR_MAX_ECTS\n");

		// If reading the year range throws, the trace is printed and the query runs without the
		// range, covering every TBLECTIVO row.
		try {
			sql.append("WHERE L.CD_LECTIVO BETWEEN '"+getMinAnoLectivo()+"' AND '"+getMaxAnoLectivo()+"'\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		sql.append("ORDER BY CD_LECTIVO\n");
		
		ALRATROFactory.openTransaction(null);
		SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), sql.toString(), SQLDialect.ORACLE);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);
		
		// Each NVL field shows "-" when its column is null, as in a year without history or
		// without a matching prescription rule.
		response.addCalculatedField("calcCD_A_S_CUR", new NVL("CD_A_S_CUR", "-"));
		response.addCalculatedField("calcTOTAL_ECTS_APROV", new NVL("TOTAL_ECTS_APROV", "-"));
		response.addCalculatedField("calcTOTAL_INSCRICOES", new NVL("TOTAL_INSCRICOES", "-"));
		response.addCalculatedField("calcPRESCREVEU", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				return "PRESCREVEU";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) {
				// 'S' becomes an error icon with the "prescreveu" message and 'W' a warning icon
				// with "emRisco". Any other value gives "-".
				String result = "-";
				GenericBeanAttributes bean = (GenericBeanAttributes)record;
				
				String prescreveu = bean.getAttributeAsString("PRESCREVEU");
				
				if ("S".equals(prescreveu)) {
					result = "<img width=\"15\" src=\"img/popup_error.png\"> "+ AbstractSituacaoDeAluno.this.stageMessages.get("prescreveu");
				}
				else if ("W".equals(prescreveu)) {
					result = "<img width=\"15\" src=\"img/popup_warning.png\"> " + AbstractSituacaoDeAluno.this.stageMessages.get("emRisco");
				}
				
				return result;
			}
		});
		
		response.addCalculatedField("calcNR_MAX_INSC", new NVL("NR_MAX_INSC", "-"));
		response.addCalculatedField("calcNR_MAX_INS_PRESC", new NVL("NR_MAX_INS_PRESC", "-"));
		response.addCalculatedField("calcNR_MIN_ECTS", new NVL("NR_MIN_ECTS", "-"));
		response.addCalculatedField("calcNR_MAX_ECTS", new NVL("NR_MAX_ECTS", "-"));
		response.addCalculatedField("calcNR_MAX_ECTS", new NVL("NR_MAX_ECTS", "-"));
				
		return response;
	}
	
	/**
	 * Enrolment rules, which are the TBITEMSCONT items of type 'I'.
	 */
	@OnAJAX("tabelaRegrasInscricao")
	public IJSONResponse getTabelaRegrasInscricao() throws Exception
	{
		return getTabelaRegrasInscricaoOuPassagemAno("I");
	}

	/**
	 * Shared body for the enrolment ('I') and year-transition ('P') rule grids. It selects the
	 * control items of the student's course, plan, special plan and branch that have no situation
	 * or type, or match one the student holds today. Current value and validity are computed only
	 * for the student's own curricular year, and each year is then marked with a tick or error
	 * icon. The grid is built from beans loaded here, not from a data set.
	 */
	private IJSONResponse getTabelaRegrasInscricaoOuPassagemAno(String tipoRegra) throws Exception
	{
		String letivo = getHistoricoAluno().getTableLectivo().getCodeLectivo();
		String codeCurso = StringUtils.toStringOrNull(getHistoricoAluno().getId().getCodeCurso());
		String codeAluno = StringUtils.toStringOrNull(getHistoricoAluno().getId().getCodeAluno());

		String codePlano = StringUtils.toStringOrNull(getHistoricoAluno().getRamos().getId().getCodePlano());
		// Without a loaded special plan, as execute() allows, the history row's own CD_PESPECIAL is
		// read.
		List<Object> historico = new ArrayList<Object>();
		historico.add(letivo);
		historico.add(getHistoricoAluno().getId().getCodeCurso());
		historico.add(getHistoricoAluno().getId().getCodeAluno());
		String codePEspecial = getHistoricoAluno().getPlanoEspecial() != null
				? StringUtils.toStringOrNull(getHistoricoAluno().getPlanoEspecial().getId().getCodePespecial())
				: new SQLDataSet(alratro.getSession(), "SELECT CD_PESPECIAL FROM HISTALUN WHERE CD_LECTIVO = ? AND CD_CURSO = ? AND CD_ALUNO = ?",
						SQLDialect.ORACLE, historico).query().singleValue().getAttributeAsString("CD_PESPECIAL");
		String codeRamo = StringUtils.toStringOrNull(getHistoricoAluno().getRamos().getId().getCodeRamo());
		String codeASCur = StringUtils.toStringOrNull(getHistoricoAluno().getCodeASCur());

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT I.CD_A_S_CUR, I.CD_DURACAO, ALRATRO.P_CALC.PERIODOS(I.CD_DURACAO) DS_DURACAO,\n");
		sql.append("       I.CD_ITEM, TB.DS_ITEM, I.VL_VALOR LIMITE,\n");
		sql.append("       I.VL_A_S_CUR FILTRO_A_S_CUR, I.VL_DURACAO FILTRO_PERIODO, I.PERIODO_INS FILTRO_PER_INSC,\n");
		sql.append("       I.CD_DIS_ACT FILTRO_ATIVAS, I.OBRIGATORIAS FILTRO_OBRIGATORIAS,\n");
		// DECODE yields null for items of other curricular years, so VALOR_ATUAL and VALIDO are
		// filled only for the history row's CD_A_S_CUR.
		sql.append("       DECODE(I.CD_A_S_CUR, "+codeASCur+", TRANS_ANO.VALOR_ITEM_CONT('"+letivo+"', I.CD_DURACAO,\n");
		sql.append("                                                                        I.CD_CURSO, I.CD_PLANO, I.CD_RAMO,\n");
		sql.append("                                                                        "+codeAluno+", "+codeASCur+",\n");
		sql.append("                                                                        I.CD_ITEM, I.VL_A_S_CUR, I.VL_DURACAO,\n");
		sql.append("                                                                        I.CD_DIS_ACT, I.OBRIGATORIAS,\n");
		sql.append("                                                                        C.NR_AGRAV_INI, 'N', I.PERIODO_INS)) VALOR_ATUAL,\n");
		sql.append("       DECODE(I.CD_A_S_CUR, "+codeASCur+", TRANS_ANO.ITEM_CONT_VALIDO('"+letivo+"', I.CD_DURACAO,\n");
		sql.append("                                                                         I.CD_CURSO, I.CD_PLANO, I.CD_RAMO,\n");
		sql.append("                                                                         "+codeAluno+", "+codeASCur+",\n");
		sql.append("                                                                         I.CD_ITEM, I.VL_A_S_CUR, I.VL_DURACAO,\n");
		sql.append("                                                                         I.CD_DIS_ACT, I.OBRIGATORIAS,\n");
		sql.append("                                                                         C.NR_AGRAV_INI,\n");
		sql.append("                                                                         I.VL_VALOR, 'N', I.PERIODO_INS)) VALIDO\n");
		sql.append("FROM   CONTROLE C, VWCONT_ITEMS I, TBITEMSCONT TB\n");
		sql.append("WHERE  I.CD_CURSO     = C.CD_CURSO\n");
		sql.append("AND    I.CD_PLANO     = C.CD_PLANO\n");
		sql.append("AND    I.CD_PESPECIAL = C.CD_PESPECIAL\n");
		sql.append("AND    I.CD_RAMO      = C.CD_RAMO\n");
		sql.append("AND    I.CD_A_S_CUR   = C.CD_A_S_CUR\n");
		sql.append("AND    I.CD_DURACAO   = C.CD_DURACAO\n");
		sql.append("AND    I.CD_ITEM      = TB.CD_ITEM\n");
		sql.append("AND    I.CD_CURSO     = "+codeCurso+"\n");
		sql.append("AND    I.CD_PLANO     = "+codePlano+"\n");
		sql.append("AND    I.CD_PESPECIAL = "+codePEspecial+"\n");
		sql.append("AND    I.CD_RAMO      = "+codeRamo+"\n");
		// A rule tied to a situation applies only if the student has that situation in the history
		// year and today falls between its dates. A missing start or end date counts as open, and
		// the type filter below works the same way.
		sql.append("AND    ( (I.CD_SIT_ALU IS NULL) OR\n");
		sql.append("         ( (I.CD_SIT_ALU IS NOT NULL) AND\n");
		sql.append("           (I.CD_SIT_ALU IN (SELECT CD_SIT_ALU\n");
		sql.append("                             FROM   SITALUNO\n");
		sql.append("                             WHERE  CD_LECTIVO = '"+letivo+"'\n");
		sql.append("                             AND    CD_CURSO   = "+codeCurso+"\n");
		sql.append("                             AND    CD_ALUNO   = "+codeAluno+"\n");
		sql.append("                             AND    SYSDATE BETWEEN NVL(DT_INI_SIT,SYSDATE) AND NVL(DT_FIM_SIT,SYSDATE))) ) )\n");
		sql.append("AND    ( (I.CD_TIP_ALU IS NULL) OR\n");
		sql.append("         ( (I.CD_TIP_ALU IS NOT NULL) AND\n");
		sql.append("           (I.CD_TIP_ALU IN (SELECT CD_TIP_ALU\n");
		sql.append("                             FROM   TIPALUNO\n");
		sql.append("                             WHERE  CD_LECTIVO = '"+letivo+"'\n");
		sql.append("                             AND    CD_CURSO   = "+codeCurso+"\n");
		sql.append("                             AND    CD_ALUNO   = "+codeAluno+"\n");
		sql.append("                             AND    SYSDATE BETWEEN NVL(DT_INI_TIP,SYSDATE) AND NVL(DT_FIM_TIP,SYSDATE))) ) )\n");
		sql.append("AND    ( TB.CD_TIPO = '"+tipoRegra+"' )\n");

		ALRATROFactory.openTransaction(null);
		
		SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), sql.toString(), SQLDialect.ORACLE);
		
		// In the first pass, a year is valid when every rule with a non-empty VALIDO says "S".
		// Rules S, S, N for one year give false, and years whose rules all have an empty VALIDO
		// never enter the map.
		Map<String, Boolean> anosValidos = new HashMap<String, Boolean>();
		List<GenericBeanAttributes> regras = ds.query().asList();

		// determinar os anos que são válidos
		for (GenericBeanAttributes regra : regras){
			String ano = regra.getAttributeAsString("CD_A_S_CUR");
			
			if (StringUtils.isNotEmpty(regra.getAttributeAsString("VALIDO"))) {
				// The year is put as true before the AND, so its first rule starts from true
				// instead of reading null.
				if (!anosValidos.containsKey(ano)) {
					anosValidos.put(ano, true);
				}
				anosValidos.put(ano, anosValidos.get(ano) && ("S".equals(regra.getAttributeAsString("VALIDO"))));
			}
		}
		
		// indicar as regras que estão válidas e as que estão inválidas
		for (GenericBeanAttributes regra : regras){
			String ano = regra.getAttributeAsString("CD_A_S_CUR");
			if (anosValidos.containsKey(ano)) {
				regra.setAttributeFromString("CD_A_S_CUR", regra.getAttributeAsString("CD_A_S_CUR") + " " + ((anosValidos.get(ano))?"<img width='15' src='img/positive.png'>":"<img width='15' src='img/popup_error.png'>"));
			}
		}
		
		// The grid takes the records from memory; fields lists the columns copied from each bean,
		// and both calculated ids share one calculator.
		JSONResponseGrid response = new JSONResponseGrid(this.context);
		
		String[] fields = new String[] {"CD_A_S_CUR", "DS_DURACAO", "DS_ITEM", "VALOR_ATUAL", "LIMITE", "VALIDO"};
		SituacaoAlunoRegrasTransicaoEDisciplinasCalc calc = new SituacaoAlunoRegrasTransicaoEDisciplinasCalc(this.stageMessages);
		
		response.addCalculatedField("filtros", calc);
		response.addCalculatedField("calcValido", calc);

		response.setRecordsFromBeans(regras, "", fields);
		
		return response;
	}
	
	/**
	 * Year-transition rules, which are the TBITEMSCONT items of type 'P'.
	 */
	@OnAJAX("tabelaRegrasPassagemAno")
	public IJSONResponse getTabelaRegrasPassagemAno() throws Exception
	{
		return getTabelaRegrasInscricaoOuPassagemAno("P");
	}
	
	/**
	 * Works like getTabelaHistoricos but shows only counts and ECTS per year, oldest first, with
	 * unique classes and plan/branch taken from the calculator.
	 */
	@OnAJAX("tabelaTotais")
	public IJSONResponse getTabelaTotaisPorAnoLetivo() throws Exception{
		
		String[] fields = new String[] {
				Histalun.FK().ramos().planos().NAMEPLANO(),
				Histalun.FK().ramos().NAMERAMO(),
				"codeASCur",
				"numberDiscip",
				"numberDisIns",
				"numberDisApr",
				"numberDisRep",
				"numberCreEur",
				"numberCreEurIns",
				"numberCreEurApr",
				"numberCreEurRep",
		};
		
		JSONResponseDataSetGrid<Histalun> response = new JSONResponseDataSetGrid<Histalun>(alratro.getCSE().getHistalunDataSet(), fields);
		response.addJoin(Histalun.FK().ramos(), JoinType.LEFT_OUTER_JOIN);
		response.addFilter(new Filter(Histalun.FK().id().CODECURSO(), FilterType.EQUALS, getAluno().getId().getCodeCurso().toString()));
		response.addFilter(new Filter(Histalun.FK().id().CODEALUNO(), FilterType.EQUALS, getAluno().getId().getCodeAluno().toString()));
		
		response.addJoin(Histalun.FK().histPeriodoses().histTurUnicas(),JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().histPeriodoses().histTurUnicas().turmasCurso(),JoinType.LEFT_OUTER_JOIN);
		
		response.addCalculatedField("lectFormatado", new AnoLetivoFormatadoCalcField(Histalun.FK().id().CODELECTIVO()));
		
		SituacaoAlunoHistoricosCalc calcField = new SituacaoAlunoHistoricosCalc(this.stageMessages);
		response.addCalculatedField("turmasUnicas", calcField);
		response.addCalculatedField("calcPlanoRamo", calcField);
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Histalun.FK().id().CODELECTIVO()));		
		
		return response;
	}

	/**
	 * Starts a background worker that recalculates the student's totals through
	 * CSERules.atualizaContagemTotaisAluno and returns its progress. On success the worker marks
	 * the process ended and sets the session flag that execute() reports as
	 * refreshStudentDataDone. On failure it marks the process failed and the flag stays unset.
	 */
	@OnAJAX("refreshStudentData")
	public ServerProcessResult refreshStudentData() throws DataSetException, MissingContextException, FlowException, RuleGroupException
	{
		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor()
		{
			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language)
			{
				try
				{
					CSERules.getInstance(alratro).atualizaContagemTotaisAluno(getAluno().getId().getCodeCurso(), getAluno().getId().getCodeAluno());
					worker.setProcessEnded();
					
					context.getSession().addAttribute(REFRESH_STUDENT_DATA_DONE + getAluno().getIdAluno(), "true");
				}
				catch(Exception e)
				{
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), "refreshStudentData", null, true).getResultAndCleanupAfterFinish();

		// The progress text comes from the "atualizacaoTotais" stage message.
		result.setCurrentActionDescription(this.stageMessages.get("atualizacaoTotais"));
		
		return result;
	}
	
	/**
	 * Grid field that shows the column named in attributeName (grade, qualitative grade or status)
	 * to students only when allowed. Non-students get the raw value, or the status with its tick.
	 * Students get the value if isMostraNota allows it, the "mensagemNaoValidada" text when
	 * configuration hides unvalidated grades, and otherwise a (1) footnote marker. It is an inner
	 * class so it can read the outer stage's messages.
	 */
	public class NotaFinalSituacaoCalcField extends AbstractCalcField {
		String attributeName;
		IDIFContext context;
		
		public NotaFinalSituacaoCalcField(IDIFContext context, String attribute) {
			this.context = context;
			this.attributeName = attribute;
		}
		
		@Override
		public String getOrderByField() {
			return attributeName;
		}
		
		@Override
		public String getValue(Object record, String calcFieldID) throws ConfigurationException {
			
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			
			// Applies the same tick rule as the non-student status field in getPlanoDeEstudos.
			boolean aprovada = "2".equals(generic.getAttributeAsString("CD_STATUS"));
			boolean temCorrespondencia = !"N".equals(generic.getAttributeAsString("CORRESPONDENCIA"));
			boolean grupoFeito = "S".equals(generic.getAttributeAsString("GRUPO_OPCAO_FEITO"));
			
			String situacao = generic.getAttributeAsString("DS_STATUS") 
					+ (aprovada || temCorrespondencia || grupoFeito ? "<img width=\"20\" class=\"floatRight leftPad5 valign\" src=\"img/positive.png\">" : "");

			try {
				// Non-students return here with the status plus tick or the raw column. If reading
				// preferences fails, the trace is printed and the student rules below apply.
				if (!NetpaUserPreferences.getUserPreferences(context).isAluno())
					if (attributeName.equals("DS_STATUS")) 
						return situacao;
					else return generic.getAttributeAsString(attributeName);		
			} catch (NetpaUserPreferencesException e) {
				e.printStackTrace();
			}
			
			String result = "-";
			
			// Read from the session key set by execute(). The isMostraNota call below also needs
			// the permission attribute that execute() stores for students.
			ConfigCse cseConfig = (ConfigCse) context.getSession().getAttribute(AbstractSituacaoDeAluno.CSE_CONFIGURATION);

			// validar se a nota está completamente visível
			boolean mostraNotaValidada = isMostraNotaValidada(cseConfig, generic);
			
			// validar se o par utilizador/aluno tem permissões de acesso às notas de acordo com as config gerais e individuais configuradas
			Boolean mostraNota = AbstractSituacaoDeAluno.isMostraNota(context, generic); 
			
			// verificar se o utilizador aluno pode visualizar as notas de acordo com as configurações do CSE
			if(mostraNota) {
				if (attributeName.equals("DS_STATUS")) {
					result = situacao;
				} else {
					result =  generic.getAttributeAsString(attributeName);
				}
			} else if (!mostraNotaValidada) { //mesmo que as notas não estejam validadas, o aluno deve visualizar que a nota existe
				result = AbstractSituacaoDeAluno.this.stageMessages.get("mensagemNaoValidada");
			} else {
				// "(1)" refers to the first entry of footNotesNotas, which execute() adds when the
				// student's permission hides grades and gives a reason. Non-status columns also
				// get an info icon whose title and alt carry the "informacaoNaoDisponivel" text.
				result =  "<sup>(1)</sup>";
				if (!attributeName.equals("DS_STATUS")){ 
					result = "<img src=\"img/popup_info.png\" width=\"14\" title=\""+ AbstractSituacaoDeAluno.this.stageMessages.get("informacaoNaoDisponivel") + "\" alt=\""+ AbstractSituacaoDeAluno.this.stageMessages.get("informacaoNaoDisponivel") + "\"><sup>(1)</sup>";
				}
			} 
			return result;
		}
	}
}
