/*
 * Publishes the evaluations of one evaluation period for a course, plan and branch, drawing data
 * from the academic database through Oracle SQL and dataset queries. execute() runs first on each
 * request: it clears the class filter if asked, defaults the academic year to the current one and,
 * for a logged student, caches that student's own evaluation rows in the session map. It then
 * calls buildInformation() to publish the header values for the view. The AJAX handlers fill the
 * year and class combo boxes and two grids, each grid row passing through inner calculated-field
 * classes that format columns. The grade and status columns read the session map through
 * findAvalAlunoByAvalTurma, which only finds it when the course, plan, branch, year and class
 * parameters hold the same values they had when execute() stored it.
 */
package pt.bratevex.alratro.entities.netpa.avaliacoes;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.time.DateUtils;
import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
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
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.netpa.avaliacoes.calcfields.ConsultaProvaCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

import util.dateutils.DateConverter;

@StageDefinition(name = "Consulta Publica de avaliacoes por epoca", service = "netpapublicservice")
@View(target = "netpa/avaliacoes/consulta_publica_avaliacoes_epoca.jsp")
public class ConsultaPublicaAvaliacoesEpoca {
	
	/**
	 * Prefix of the session attribute that holds the student's evaluation map; the full key
	 * appends "_" and the course, plan, branch, year and class codes, for example
	 * "avaliacoesAluno_12_1_0_201718_T1". A null code is written as the text "null", so a missing
	 * class gives a different key from any set class.
	 */
	private static final String AVALIACOES_ALUNO = "avaliacoesAluno";

	/**
	 * Option group code, only read by the optional-evaluations query, where it is passed through
	 * numericSqlLiteral.
	 */
	@Parameter
	public String	cdGrupo;

	/**
	 * Session-scoped academic year bound to the filter form; execute() fills it from the current
	 * year when null, and while it stays null every query leaves out its year condition.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String	cdLectivo;
	
	/**
	 * Together with codeGruAva this identifies the evaluation period: it is the TableEpoava key in
	 * buildInformation and a numeric SQL literal in the grid and class queries.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	public String	codeAvalia;
	
	@Parameter(scope = ParameterScope.SESSION)
	public String	codeCurso;

	@Parameter(scope = ParameterScope.SESSION)
	public String	codeGruAva;
	
	@Parameter(scope = ParameterScope.SESSION)
	public String	codePlano;

	@Parameter(scope = ParameterScope.SESSION)
	public String	codeRamo;

	/**
	 * Class filter bound to the filter form; null means no class condition is added to the SQL,
	 * and execute() resets it when limpaSessoes is TRUE.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String	codeTurma;

	/**
	 * Only Boolean.TRUE clears the class filter; null and false leave it as it is.
	 */
	@Parameter
	public Boolean limpaSessoes;

	@Context
	protected IDIFContext context;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	/**
	 * getAluno() on this user is null when the visitor has no student record, which
	 * getIsAlunoLogged and the student-only stage results depend on.
	 */
	@InjectAluno
	AlunoUser aluno;

	/**
	 * Message texts read here under the keys "planoRamo", "alterar", "opcionaisModulares", "de"
	 * and "a".
	 */
	@InjectMessages
	Map<String, String> messages;

	// Duplica as plicas para uso seguro dentro de um literal SQL
	private static String escapeSqlLiteral(Object value) {
		// A null value stays null; when a caller concatenates that result into a quoted literal,
		// Java writes the text null between the quotes.
		if (value == null) {
			return null;
		}
		// Each single quote becomes two, which Oracle reads as one quote inside a literal, so
		// O'Neil is written as O''Neil and the literal does not end early.
		return value.toString().replace("'", "''");
	}

	// Converte um codigo numerico num literal SQL numerico
	private static String numericSqlLiteral(String value) {
		// Returns the unquoted SQL word null, so the caller's condition reads, for example,
		// "pd.cd_curso = null".
		if (value == null) {
			return "null";
		}
		// Parsing through BigDecimal makes any non-numeric text throw NumberFormatException before
		// it reaches the SQL; toPlainString removes leading zeros and exponents, so " 007 "
		// becomes "7" and "1E+2" becomes "100".
		return new BigDecimal(value.trim()).toPlainString();
	}

	/**
	 * Looks up the course with its degree and institution, the plan, the branch and the evaluation
	 * period from the session codes, then publishes the names for the view header. The getters
	 * below dereference each looked-up row with no null check, so the codes must identify existing
	 * rows.
	 */
	public void buildInformation() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, ConfigurationException {
				
		Query<Cursos> cursoQuery = alratro.getCSE().getCursosDataSet().query();
		// The degree and institution joins are needed because the degree description and the
		// institution description are read from this course further down.
		cursoQuery.addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.NORMAL);
		cursoQuery.addJoin(Cursos.FK().tableInstituic(), JoinType.NORMAL);
		cursoQuery.addFilter(new Filter("codeCurso", FilterType.EQUALS, codeCurso));
		Cursos curso = (Cursos) cursoQuery.singleValue();

		Query<Planos> planoQuery = alratro.getCSE().getPlanosDataSet().query();
		planoQuery.addFilter(new Filter(Planos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
		planoQuery.addFilter(new Filter(Planos.FK().id().CODEPLANO(), FilterType.EQUALS, codePlano));
		Planos plano = (Planos) planoQuery.singleValue();

		Query<Ramos> ramosQuery = alratro.getCSE().getRamosDataSet().query();
		ramosQuery.addFilter(new Filter(Ramos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
		ramosQuery.addFilter(new Filter(Ramos.FK().id().CODEPLANO(), FilterType.EQUALS, codePlano));
		ramosQuery.addFilter(new Filter(Ramos.FK().id().CODERAMO(), FilterType.EQUALS, codeRamo));
		Ramos ramos = (Ramos) ramosQuery.singleValue();
		
		context.addStageResult("cd_curso", codeCurso);
		context.addStageResult("cd_plano",codePlano);
		context.addStageResult("cd_ramo",codeRamo);
		
		// The student's own course and number are only published when a student record is attached
		// to the user.
		if (aluno.getAluno() != null){
			context.addStageResult("cod_curso_aluno", aluno.getAluno().getId().getCodeCurso());
			context.addStageResult("cd_aluno",aluno.getAluno().getId().getCodeAluno());
		}

		// Concatenating "" turns each code into a String for the filter, and a null code becomes
		// the text "null".
		TableEpoava epoca = (TableEpoava) alratro.getCSE().getTableEpoavaDataSet().query()
				.addFilter(new Filter(TableEpoava.FK().id().CODEGRUAVA(), FilterType.EQUALS, codeGruAva + ""))
				.addFilter(new Filter(TableEpoava.FK().id().CODEAVALIA(), FilterType.EQUALS, codeAvalia + "")).singleValue();

		context.addStageResult("curso", curso.getNameCurso());
		// When the course has no abbreviated name, the full name is used in its place.
		context.addStageResult("nomeCursoAbreviado", curso.getNameCurAbr() == null ? curso.getNameCurso() : curso.getNameCurAbr());
		context.addStageResult("grauConferido", curso.getTableGrausCursoByCdGrau1().getDescGrau());
		context.addStageResult("epocaAvaliacao", epoca.getDescAvalia());
		context.addStageResult("descInstituic", curso.getTableInstituic().getDescInstituic());
		// Plan and branch are shown as "[code] name", for example "[2] Plano novo".
		context.addStageResult("plano", "[" + plano.getId().getCodePlano() + "] " + plano.getNamePlano());
		context.addStageResult("ramo", "[" + ramos.getId().getCodeRamo() + "] " + ramos.getNameRamo());
		context.addStageResult("ramo", "[" + ramos.getId().getCodeRamo() + "] " + ramos.getNameRamo());
		// The link runs the page function listaPlanos() and takes its labels from the "planoRamo"
		// and "alterar" messages.
		context.addStageResult("mudarPlanoRamo", TagLibUtils.getLink("javascript:listaPlanos();", messages.get("planoRamo"),
				messages.get("alterar"), messages.get("alterar"), null, null));
	}

	/**
	 * The order of steps matters: the class filter and the year must be settled before the session
	 * key is built, because the key contains both, and the key must match the one
	 * findAvalAlunoByAvalTurma builds later when the grid is loaded.
	 */
	@Execute
	public void execute() throws MissingContextException, DataSetException, RuleGroupException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {
		
		if (Boolean.TRUE.equals(limpaSessoes)) {
			codeTurma = null;
		}

		//Por defeito, usar o ano lectivo actual
		if (cdLectivo == null) {
			// If the rule fails or returns no year, cdLectivo stays null and the queries run
			// without a year filter.
			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {
				cdLectivo = ruleLectivo.getResult().getCodeLectivo();
			}

		}
		
		// Any change in course, plan, branch, year or class gives a new key, so the student's
		// evaluations are loaded again for that combination.
		Object objAvaliacoes = context.getSession().getAttribute(ConsultaPublicaAvaliacoesEpoca.AVALIACOES_ALUNO + "_" + codeCurso + "_" + codePlano + "_" + codeRamo + "_" + cdLectivo + "_" + codeTurma);
		
		// The student's evaluations are queried at most once per key in a session, and only for a
		// logged student with a student record.
		if (getIsAlunoLogged() && objAvaliacoes== null){
			//Criar o HashMap de Avaliacoes do Aluno (indexadas pela chave AnoLectivo + Cd_Duracao + Cd_Discip + Cd_Avalia + Cd_Gru_Ava)
			HashMap<String, GenericBeanAttributes> avaliacoesMap = new HashMap<String, GenericBeanAttributes>();
			// The query runs here; the dataset built by getAvaliacoesAlunoDataset only holds the
			// SQL.
			List<GenericBeanAttributes> listaAvaliacoes = getAvaliacoesAlunoDataset().query().asList();
			for(GenericBeanAttributes genericAttributes : listaAvaliacoes){
				// Key of year, duration, discipline, evaluation and evaluation group joined by
				// "_", for example "201718_A_900_2_1"; a later row with the same key replaces the
				// earlier one in the map.
				StringBuffer avalKey = new StringBuffer(genericAttributes.getAttributeAsString("CdLectivo"));
				avalKey.append('_');
				avalKey.append(genericAttributes.getAttributeAsString("CdDuracao"));
				avalKey.append('_');
				avalKey.append(genericAttributes.getAttributeAsString("CdDiscip"));
				avalKey.append('_');
				avalKey.append(genericAttributes.getAttributeAsString("CdAvalia"));
				avalKey.append('_');
				avalKey.append(genericAttributes.getAttributeAsString("CdGruAva"));
				avaliacoesMap.put(avalKey.toString(), genericAttributes);
			}
			
			//Guardar a lista de avaliacoes do aluno no contexto de sessao de forma a nao ser necessario carregar multiplas vezes
			context.getSession().addAttribute(ConsultaPublicaAvaliacoesEpoca.AVALIACOES_ALUNO + "_" + codeCurso + "_" + codePlano + "_" + codeRamo + "_" + cdLectivo + "_" + codeTurma, avaliacoesMap);
		}
		
		buildInformation();
	}
	
	/**
	 * Finds the logged student's evaluation matching one class evaluation row of the grid. It
	 * rebuilds the same five-part key that execute() used and looks it up in the session map. It
	 * returns null when the map is not in the session, when no entry has that key, or when the
	 * row's class is none of the student's enrolment classes.
	 */
	@SuppressWarnings("unchecked")
	private GenericBeanAttributes findAvalAlunoByAvalTurma(GenericBeanAttributes genericBeanAttributes) throws Exception{
		//Procurar a avaliacao do aluno correspondente a avaliacao de turma, apenas se a lista ja estiver carregada no contexto de sessao
		GenericBeanAttributes retValue = null;
		HashMap<String, GenericBeanAttributes> listaAvaliacoes = null;
		Object objAvaliacoes = context.getSession().getAttribute(ConsultaPublicaAvaliacoesEpoca.AVALIACOES_ALUNO + "_" + codeCurso + "_" + codePlano + "_" + codeRamo + "_" + cdLectivo + "_" + codeTurma);
		if (objAvaliacoes != null){
			listaAvaliacoes = (HashMap<String, GenericBeanAttributes>) objAvaliacoes;
		}
		if(listaAvaliacoes != null){
			StringBuffer avalKey = new StringBuffer(genericBeanAttributes.getAttributeAsString("CdLectivo"));
			avalKey.append('_');
			avalKey.append(genericBeanAttributes.getAttributeAsString("CdDuracao"));
			avalKey.append('_');
			avalKey.append(genericBeanAttributes.getAttributeAsString("CdDiscip"));
			avalKey.append('_');
			avalKey.append(genericBeanAttributes.getAttributeAsString("CdAvalia"));
			avalKey.append('_');
			avalKey.append(genericBeanAttributes.getAttributeAsString("CdGruAva"));
			retValue = listaAvaliacoes.get(avalKey.toString());
			
			// The row counts only if its CdTurma equals one of the eight class columns of the
			// student's enrolment; for example a row with CdTurma "T1" is kept when CdTurmaT is
			// "T1" and dropped when all eight differ. The comparison uses equals on the attribute
			// objects, so a null CdTurma throws here, and the calling calculated fields catch that
			// and show "-".
			if (retValue !=null){
				// A avaliacao so conta se a turma for uma das turmas em que o aluno esta inscrito
				if (!genericBeanAttributes.getAttribute("CdTurma").equals(retValue.getAttribute("CdTurmaT")) &&
					!genericBeanAttributes.getAttribute("CdTurma").equals(retValue.getAttribute("CdTurmaP")) &&
					!genericBeanAttributes.getAttribute("CdTurma").equals(retValue.getAttribute("CdTurmaTP")) &&
					!genericBeanAttributes.getAttribute("CdTurma").equals(retValue.getAttribute("CdTurmaL")) &&
					!genericBeanAttributes.getAttribute("CdTurma").equals(retValue.getAttribute("CdTurmaE")) &&
					!genericBeanAttributes.getAttribute("CdTurma").equals(retValue.getAttribute("CdTurmaO")) &&
					!genericBeanAttributes.getAttribute("CdTurma").equals(retValue.getAttribute("CdTurmaC")) &&
					!genericBeanAttributes.getAttribute("CdTurma").equals(retValue.getAttribute("CdTurmaS"))){
						retValue = null;
					}
			}
		}
		
		return retValue;
		
	}	
	
	/**
	 * Fills the year combo box with code to description, newest year first; LinkedHashMap keeps
	 * that descending order in the response.
	 */
	@OnAJAX("anosLectivos")
	public IJSONResponse getAnosLectivos() throws DataSetException {
		JSONResponseComboBox result = new JSONResponseComboBox();				
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (TableLectivo ano : alratro.getCSE().getTableLectivoDataSet().query().sortBy("codeLectivo", SortMode.DESCENDING).asList()) {			
			map.put(ano.getCodeLectivo(),ALRATROStoredProcedures.getAnoLectivoDescription(ano.getCodeLectivo()));
		}
		result.setRecords(map);
		return result;
	}	
	
	/**
	 * Builds the main grid from getAvaliacoesDataSet, sends the listed raw fields and adds
	 * calculated fields that each compute one display value per row. The grade and status columns
	 * are added only when a student is logged, since they depend on the session map.
	 */
	@OnAJAX("avaliacoes")
	public IJSONResponse getAvaliacoes(IDIFContext context)
			throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(getAvaliacoesDataSet());

		String[] fields = new String[] { "ID", "CdDiscip", "CdTurma", "CdDuracao", "NrPondera", "DtExame", "DsDiscip", "DtInicioInscri", "DtFimInscri", "DiasAntesExameInicio", "DiasAntesExameFim"};
		response.setFields(fields);
		response.addCalculatedField("anoLectivoNotaCalcField", new AnoLectivoNotaCalcField(messages));
		response.addCalculatedField("disciplinaCalcField", new DisciplinaCalc(codeCurso, codePlano, codeRamo));
		response.addCalculatedField("turmaCalcField", new NVL("CdTurma", "-"));
		response.addCalculatedField("nrPonderaCalcField", new NVL("NrPondera", "-"));
		response.addCalculatedField("dtExameCalcField", new DataExameCalc(messages));
		response.addCalculatedField("dtInscriExameCalc", new DataInscricaoCalc(messages));
		response.addCalculatedField("ConsultaProvaCalc", new ConsultaProvaCalcField(messages,alratro));
		if (getIsAlunoLogged()){
			response.addCalculatedField("notaAvaliaCalc", new NotaAvaliaCalc());
			response.addCalculatedField("situacaoAvaliaCalc", new SituacaoAvaliaCalc());
		}
		
		// ordenar as avaliacoes por nome discip, por defeito
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "DsDiscip"));

		return response;
	}
	
	public class AnoLectivoNotaCalcField extends AbstractCalcField {

		private Map<String, String> stageMessages;

		public AnoLectivoNotaCalcField(Map<String, String> stageMessages) {
			this.stageMessages = stageMessages;
		}

		@Override
		public String getOrderByField() {
			// A null order field means this column offers no sort column of its own.
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			if (record == null) {
				return null;
			}
			
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String value = generic.getAttributeAsString("CdLectivo");
			
			// A null year gives null and is not passed to the stored procedure.
			if (!"TODOS".equals(value)) {
				if (value == null) {
					return null;
				}
				return ALRATROStoredProcedures.getAnoLectivoDescription(value);
			}
			return stageMessages.get("opcionaisModulares");
		}
	}
	
	/**
	 * Builds, without running it, the SQL for the logged student's evaluations in published
	 * periods. It joins class evaluations, period definitions, student evaluations and enrolments,
	 * and keeps only evaluations whose class is one of the student's eight enrolment classes. It
	 * limits the disciplines to the selected course, plan and branch and the student to the
	 * attached record, so aluno.getAluno() must not be null; execute() calls it only after
	 * getIsAlunoLogged(). The column aliases are the attribute names that the key building and the
	 * grade and status columns read, for example CdEpoca, which is group and evaluation joined by
	 * ":", as in "1:2".
	 */
	public SQLDataSet getAvaliacoesAlunoDataset() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException, DataSetException{
		String sql = 	"select  av.cd_lectivo as CdLectivo\n" +
		"            , av.cd_discip  as CdDiscip\n" +
		"            , av.cd_duracao  as CdDuracao\n" +
		"            , i.cd_turma_t as CdTurmaT\n" +
		"            , i.cd_turma_p as CdTurmaP\n" +
		"            , i.cd_turma_TP as CdTurmaTP\n" +
		"            , i.cd_turma_l as CdTurmaL\n" +
		"            ,i.CD_TURMA_E as CdTurmaE\n" +
		"            ,i.CD_TURMA_O as CdTurmaO\n" +
		"            ,i.CD_TURMA_C as CdTurmaC\n" +
		"            ,i.CD_TURMA_S as CdTurmaS\n" +

		"            , i.cd_a_s_cur as CdASCur\n" +
		"            , i.cd_status as CdStatus\n" +
		"            , to_char(i.nr_not_fin,'90.00') as NrNotaFim\n" +
		"            , i.cd_tip_ins as CdTipIns\n" +
		"            , CSE.P_MANU_CSE.DEVOLVE_DS_TIPINS(i.cd_tip_ins) as DsTipoIns\n" +
		"            ,  i.cd_tipdis as CdTipoIns\n" +
		"            , av.cd_gru_ava as CdGruAva\n" +
		"            , av.cd_avalia as CdAvalia\n" +
		"            , av.cd_gru_ava || ':' || av.cd_avalia as CdEpoca\n" +
		"            , to_char(av.nr_avalia,'90.00') as NrAvalia\n" +
		"            , av.cd_qual_ava as CdQualAva\n" +
		"            , av.cd_sta_epo as CdStaEpo\n" +
		"            , av.cd_final as CdFinal\n" +
		"            , decode( trunc(av.dt_avalia), av.dt_avalia, to_char(av.dt_avalia,'dd-mm-yyyy') , to_char(av.dt_avalia, 'dd-mm-yyyy hh24:mi:ss')) as DtAvalia\n" +
		"            , manu_cse.DEVOLVE_DS_STATUS(i.cd_status) as CdStatusForm\n"+

		"            , manu_cse.DEVOLVE_DS_STA_EPO(av.cd_sta_epo) AS   CdStaEpoFmt\n"+

		"            , cse.p_manu_cse.creditos_inscricao (av.cd_lectivo,av.cd_duracao,av.cd_curso ,av.cd_aluno\n"+
		"            ,av.cd_discip,i.cd_grupo,i.cd_cur_dis,i.cd_pla_dis,i.cd_ram_dis,i.nr_credito,'S' ) as NrCredito\n"+

		"            , alratro.p_calc.lect_formatado(av.cd_lectivo) as CdLectivoFmt\n"+
		"            , alratro.p_calc.periodos(av.cd_duracao) as CdDuracaoFmt\n"+
		"            , alratro.p_calc.string_turmas(i.cd_turma_t,i.cd_turma_p,i.cd_turma_l,i.cd_turma_tp, i.cd_turma_E, i.cd_turma_O, i.cd_turma_C, i.cd_turma_S) as Turmas\n"+
		" 			 FROM cse.t_avaturma a, cse.t_tbepoava ep , cse.t_avaluno av, cse.t_inscri i\n"+
		" 			 WHERE  a.cd_avalia = ep.cd_avalia and a.cd_gru_ava = ep.cd_gru_ava\n"+
		" 			 AND i.cd_lectivo = av.cd_lectivo\n"+
		" 			 AND i.cd_duracao = av.cd_duracao\n"+
        " 			 AND i.cd_curso = av.cd_curso\n"+
        " 			 AND i.cd_aluno = av.cd_aluno\n"+
        " 			 AND i.cd_discip = av.cd_discip\n"+
		" 			 AND a.cd_lectivo = av.cd_lectivo\n"+
		" 			 AND a.cd_duracao = av.cd_duracao\n"+
		" 			 AND a.cd_discip = av.cd_discip\n"+
		" 			 AND a.cd_gru_ava = av.cd_gru_ava\n"+
		" 			 AND a.cd_avalia = av.cd_avalia\n"+
		" 			 AND ep.cd_publica = 'S'\n"+
		" 			 AND a.cd_turma IN ( i.cd_turma_t,i.cd_turma_p,i.cd_turma_l, i.cd_turma_tp , i.cd_turma_e , i.cd_turma_o , i.cd_turma_c , i.cd_turma_s)\n"+
		" 			 AND i.cd_cur_dis = "+numericSqlLiteral(codeCurso)+" "+
		" 			 AND i.cd_pla_dis = "+numericSqlLiteral(codePlano)+" "+
		" 			 AND i.cd_ram_dis = "+numericSqlLiteral(codeRamo)+" "+
		" 			 and av.cd_curso = "+aluno.getAluno().getId().getCodeCurso()+"\n"+
		" 			 and av.cd_aluno = "+aluno.getAluno().getId().getCodeAluno()+"\n"+
		"\n"+
		"			";
		// The optional filters are appended after the trailing whitespace of the base SQL, so each
		// one starts a new AND condition.
		if(codeTurma != null){
			sql += " 			 AND a.cd_turma = '"+ escapeSqlLiteral(codeTurma) +"'\n ";
		}
		if(cdLectivo != null){
			sql += "			 AND a.cd_lectivo = '"+ escapeSqlLiteral(cdLectivo) +"'\n" +
			"           ";
		}
		
		// Oracle dialect is required because the SQL uses decode, to_char, Oracle packages and the
		// (+) outer-join syntax.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		return ds;
		
	}

	private SQLDataSet getAvaliacoesDataSet() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException {		
		
		String sql = 	"SELECT   CdGrupo, CdLectivo, DtInicioInscri, DtFimInscri, DiasAntesExameInicio, DiasAntesExameFim, CdDiscip, CdTurma, CdDuracao, CdGruAva, CdAvalia, NrPondera, DtExame, DsLectivo, DsAvalia, DsDiscip  FROM (\n"+
						"select  PD.CD_GRUPO AS CdGrupo \n"+
						",avt.CD_LECTIVO as  CdLectivo, \n"+ 
						"       to_char(CFGEPOAVA.DT_INICIO_INSCRI, 'dd-mm-yyyy hh24:mi:ss') AS  DtInicioInscri,\n"+
						"       to_char(CFGEPOAVA.DT_FIM_INSCRI, 'dd-mm-yyyy hh24:mi:ss') AS  DtFimInscri,\n"+
						"       CFGEPOAVA.DIAS_ANTES_EXAME_INICIO AS DiasAntesExameInicio,\n"+
						"       CFGEPOAVA.DIAS_ANTES_EXAME_FIM AS DiasAntesExameFim,\n"+
						"       avt.CD_DISCIP as CdDiscip,\n"+
						"       avt.CD_TURMA as CdTurma,\n"+
						"       avt.CD_DURACAO as CdDuracao ,\n"+
						"       avt.CD_GRU_AVA as CdGruAva,\n" +
						"       avt.CD_AVALIA as CdAvalia,\n"+
						"       avt.NR_PONDERA as NrPondera,\n"+
						"       decode(trunc(avt.DT_EXAME),\n"+
						"              avt.DT_EXAME,\n"+
						"              to_char(avt.DT_EXAME, 'dd-mm-yyyy'),\n"+
						"              to_char(avt.DT_EXAME, 'dd-mm-yyyy hh24:mi:ss')) as DtExame,\n"+
						"       CALC.LECT_FORMATADO(avt.CD_LECTIVO) as DsLectivo,\n"+
						"       ep.DS_AVALIA as DsAvalia,\n"+
						"       MANU_CSE.DEVOLVE_DS_DISCIP(avt.CD_DISCIP) as DsDiscip\n"+
						
						"  FROM cse.t_avaturma       avt,\n"+
						"       cse.t_plandisc       pd,\n"+
						"       tbepoava             ep,\n"+
						"       cse.T_CONFIG_EPO_AVA CFGEPOAVA\n"+
						" WHERE avt.cd_avalia = ep.cd_avalia\n"+
						"   AND avt.cd_gru_ava = ep.cd_gru_ava\n"+
						"   AND avt.cd_discip  = PD.cd_discip\n"+
						"   AND CFGEPOAVA.CD_LECTIVO(+) = avt.cd_lectivo\n"+
						"   AND CFGEPOAVA.CD_GRU_AVA(+) = avt.CD_GRU_AVA\n"+
						"   AND CFGEPOAVA.CD_AVALIA(+) = avt.CD_AVALIA\n"+
						"   AND CFGEPOAVA.CD_DISCIP(+) = avt.CD_DISCIP\n"+
						"   AND pd.cd_curso = "+numericSqlLiteral(codeCurso)+" \n"+
						"   AND pd.cd_plano = "+numericSqlLiteral(codePlano)+" \n"+
						"   AND pd.cd_ramo = "+numericSqlLiteral(codeRamo)+" \n"+ 
						"   AND ep.cd_publica = 'S'\n"+
						"   AND avt.cd_gru_ava = "+numericSqlLiteral(codeGruAva)+" \n"+ 
						"   AND avt.cd_avalia = "+numericSqlLiteral(codeAvalia)+" \n"+
						"   #CDLECTIVO_AVA_TURMA# \n"+
						"   #CD_TURMA_FILTER#  \n "
					 + "   UNION\n"+
					 "   SELECT\n"+		 
				     "   PD.CD_GRUPO AS CdGrupo ,\n"+
					"   'TODOS' as "+"CdLectivo"+",\n"+
					"       '' AS "+"DtInicioInscri"+",\n"+
					"       '' AS "+"DtFimInscri"+",\n"+
					"       -1 AS "+"DiasAntesExameInicio"+",\n"+
					"       -1 AS "+"DiasAntesExameInicio"+",\n"+
					"       pd.CD_DISCIP as "+"CdDiscip"+",\n"+
					"       '' as "+"CdTurma"+" ,\n"+
					"       pd.cd_dur_inscricao as "+"CdDuracao"+",\n"+ 
					"       #CDGRUAVA# as "+"CdGruAva"+",\n"+						
					"       #CDAVALIA# as "+"CdAvalia"+",\n"+
					"       -1 as "+"NrPondera"+",\n"+
					"       '' as "+"DtExame"+",\n"+
					"  'TODOS'  as "+"DsLectivo"+",\n"+				
					"       '' as "+"DsAvalia"+",\n"+
					"       MANU_CSE.DEVOLVE_DS_DISCIP(pd.CD_DISCIP) as "+"DsDiscip"+"\n"+
					"       FROM cse.t_plandisc       pd\n"+
					"       WHERE\n"+
					"        pd.cd_curso = "+numericSqlLiteral(codeCurso)+"\n"+ 
					"       AND pd.cd_plano = "+numericSqlLiteral(codePlano)+"\n"+
					"       AND pd.cd_ramo = "+numericSqlLiteral(codeRamo)+" \n"+
					"       AND pd.cd_grupo is not null\n"+ 
					"       AND (SELECT COUNT (*)\n"+	 		
						"       FROM cse.t_avaturma       avt,\n"+						
						"       CSE.t_Disopcao       OPC,\n"+
						"       tbepoava             ep,\n"+
						"       cse.T_CONFIG_EPO_AVA CFGEPOAVA\n"+
						" WHERE avt.cd_avalia = ep.cd_avalia\n"+
						"   AND avt.cd_gru_ava = ep.cd_gru_ava\n"+
						"   AND avt.cd_discip  = OPC.cd_discip\n"+
						"   AND CFGEPOAVA.CD_LECTIVO(+) = avt.cd_lectivo\n"+
						"   AND CFGEPOAVA.CD_GRU_AVA(+) = avt.CD_GRU_AVA\n"+
						"   AND CFGEPOAVA.CD_AVALIA(+) = avt.CD_AVALIA\n"+
						"   AND CFGEPOAVA.CD_DISCIP(+) = avt.CD_DISCIP\n"+
						"   AND avt.cd_duracao = pd.cd_dur_inscricao\n"+
						"   AND ep.cd_publica = 'S'\n"+
						"   AND avt.cd_gru_ava = #CDGRUAVA#\n"+
						"   AND avt.cd_avalia = #CDAVALIA#\n"+
						"   #CDLECTIVO_AVA_TURMA# \n"+
						"   #CD_TURMA_FILTER#  \n "
						+ "   AND OPC.CD_GRUPO = PD.CD_GRUPO) <> 0\n"+
						"       )\n"+
						" ORDER BY CdLectivo DESC";
		
		// String.replace changes every occurrence, so the year and class markers, which appear in
		// both parts of the UNION, get the same condition; each marker must be replaced, with a
		// blank if there is no filter, or it would stay in the SQL as plain text.
		if(cdLectivo != null)
			sql = sql.replace("#CDLECTIVO_AVA_TURMA#", "  AND avt.cd_lectivo = '" + escapeSqlLiteral(cdLectivo) + "'");
		else
			sql = sql.replace("#CDLECTIVO_AVA_TURMA#", " ");
		// The group and evaluation markers only occur in the second part, where they fill both the
		// constant columns and the count subquery.
		sql = sql.replace("#CDGRUAVA#", numericSqlLiteral(codeGruAva));
		sql = sql.replace("#CDAVALIA#", numericSqlLiteral(codeAvalia));
		if(codeTurma != null)
			sql = sql.replace("#CD_TURMA_FILTER#", " AND   avt.cd_turma = '" + escapeSqlLiteral(codeTurma) + "'");
		else
			sql = sql.replace("#CD_TURMA_FILTER#", " ");
		
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);		
		return ds;
	}
	
	/**
	 * Builds the grid of one option group's evaluations. It is loaded by the page function
	 * verOpcionaisModulares, which sets cdGrupo and cdDuracao as extra request parameters before
	 * reloading the store. It uses the same calculated fields as the main grid and sorts by ID,
	 * newest first, unless the client asks for another order.
	 */
	@OnAJAX("avaliacoesOpcionais")
	public IJSONResponse getAvaliacoesOpcionais(IDIFContext context)
			throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(getAvaliacoesOpcionaisDataSet());

		String[] fields = new String[] { "ID", "CdDiscip", "CdTurma", "CdDuracao", "NrPondera", "DtExame", "DsDiscip", "DtInicioInscri", "DtFimInscri", "DiasAntesExameInicio", "DiasAntesExameFim" };
		response.setFields(fields);
		response.addCalculatedField("ConsultaProvaCalc", new ConsultaProvaCalcField(messages,alratro));
		response.addCalculatedField("anoLectivoNotaCalcField", new AnoLectivoNotaCalcField(messages));
		response.addCalculatedField("disciplinaCalcField", new DisciplinaCalc(codeCurso, codePlano, codeRamo));
		response.addCalculatedField("turmaCalcField", new NVL("CdTurma", "-"));
		response.addCalculatedField("nrPonderaCalcField", new NVL("NrPondera", "-"));
		response.addCalculatedField("dtExameCalcField", new DataExameCalc(messages));
		response.addCalculatedField("dtInscriExameCalc", new DataInscricaoCalc(messages));
		if (getIsAlunoLogged()){
			response.addCalculatedField("notaAvaliaCalc", new NotaAvaliaCalc());
			response.addCalculatedField("situacaoAvaliaCalc", new SituacaoAvaliaCalc());
		}
		
		// ordenar as avaliacoes por ID, por defeito
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "ID"));
		
		return response;
	}
	
	/**
	 * Builds the SQL for the published evaluations of the option disciplines in group cdGrupo
	 * whose duration matches the "cdduracao" request parameter. Every row has opcional 'S', which
	 * makes DataExameCalc show the exam date and not the option-group link again. Year and class
	 * filters are placed through the same markers as in the main grid.
	 */
	private SQLDataSet getAvaliacoesOpcionaisDataSet() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException {		
		
		String sql = 	"SELECT   CdGrupo, 'S' AS opcional , CdLectivo, DtInicioInscri, DtFimInscri, DiasAntesExameInicio, DiasAntesExameFim, CdDiscip, CdTurma, CdDuracao, CdGruAva, CdAvalia, NrPondera, DtExame, DsLectivo, DsAvalia, DsDiscip  FROM (\n"+
					"select  DO.CD_GRUPO AS CdGrupo \n"+
					",avt.CD_LECTIVO as  CdLectivo, \n"+ 
					"       to_char(CFGEPOAVA.DT_INICIO_INSCRI, 'dd-mm-yyyy hh24:mi:ss') AS  DtInicioInscri,\n"+
					"       to_char(CFGEPOAVA.DT_FIM_INSCRI, 'dd-mm-yyyy hh24:mi:ss') AS  DtFimInscri,\n"+
					"       CFGEPOAVA.DIAS_ANTES_EXAME_INICIO AS DiasAntesExameInicio,\n"+
					"       CFGEPOAVA.DIAS_ANTES_EXAME_FIM AS DiasAntesExameFim,\n"+
					"       avt.CD_DISCIP as CdDiscip,\n"+
					"       avt.CD_TURMA as CdTurma,\n"+
					"       avt.CD_DURACAO as CdDuracao ,\n"+
					"       avt.CD_GRU_AVA as CdGruAva,\n" +
					"       avt.CD_AVALIA as CdAvalia,\n"+
					"       avt.NR_PONDERA as NrPondera,\n"+
					"       decode(trunc(avt.DT_EXAME),\n"+
					"              avt.DT_EXAME,\n"+
					"              to_char(avt.DT_EXAME, 'dd-mm-yyyy'),\n"+
					"              to_char(avt.DT_EXAME, 'dd-mm-yyyy hh24:mi:ss')) as DtExame,\n"+
					"       CALC.LECT_FORMATADO(avt.CD_LECTIVO) as DsLectivo,\n"+
					"       ep.DS_AVALIA as DsAvalia,\n"+
					"       MANU_CSE.DEVOLVE_DS_DISCIP(avt.CD_DISCIP) as DsDiscip\n"+
					
					"  FROM cse.t_avaturma       avt,\n"+
					"       CSE.t_Disopcao       do,\n"+
					"       tbepoava             ep,\n"+
					"       cse.T_CONFIG_EPO_AVA CFGEPOAVA\n"+
					"WHERE avt.cd_avalia = ep.cd_avalia\n"+
					"   AND avt.cd_gru_ava = ep.cd_gru_ava\n"+
					"   AND avt.cd_discip  = DO.cd_discip\n"+
					"  AND CFGEPOAVA.CD_LECTIVO(+) = avt.cd_lectivo\n"+
					"  AND CFGEPOAVA.CD_GRU_AVA(+) = avt.CD_GRU_AVA\n"+
					"  AND CFGEPOAVA.CD_AVALIA(+) = avt.CD_AVALIA\n"+
					"  AND CFGEPOAVA.CD_DISCIP(+) = avt.CD_DISCIP\n"+
					"  AND avt.cd_duracao = do.cd_dur_inscricao " +
					"  AND DO.CD_GRUPO = "+numericSqlLiteral(cdGrupo)+"\n"+
					"   AND ep.cd_publica = 'S'\n"+
					"   AND avt.cd_gru_ava = "+numericSqlLiteral(codeGruAva)+" \n"+ 
					"   AND DO.cd_dur_inscricao = '"+escapeSqlLiteral(context.getRequest().getParameter("cdduracao"))+"'" +
					"   AND avt.cd_avalia = "+numericSqlLiteral(codeAvalia)+" \n"+
					"   #CDLECTIVO_AVA_TURMA# \n"+
					"   #CD_TURMA_FILTER#  \n " +
					"       )\n"+					
					" ORDER BY CdLectivo DESC, CdDiscip DESC";
		
		if(cdLectivo != null)
			sql = sql.replace("#CDLECTIVO_AVA_TURMA#", "  AND avt.cd_lectivo = '" + escapeSqlLiteral(cdLectivo) + "'");
		else
			sql = sql.replace("#CDLECTIVO_AVA_TURMA#", " ");
		sql = sql.replace("#CDGRUAVA#", numericSqlLiteral(codeGruAva));
		sql = sql.replace("#CDAVALIA#", numericSqlLiteral(codeAvalia));
		if(codeTurma != null)
			sql = sql.replace("#CD_TURMA_FILTER#", " AND   avt.cd_turma = '" + escapeSqlLiteral(codeTurma) + "'");
		else
			sql = sql.replace("#CD_TURMA_FILTER#", " ");
		
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);		
		return ds;
	}
	
	/**
	 * A student counts as logged only if the session is logged in and the user also has a student
	 * record; either check alone is not enough for the grade columns.
	 */
	public boolean getIsAlunoLogged() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException, DataSetException{
		return context.getSession().isLogged() && aluno.getAluno() != null;
	}
	
	/**
	 * Fills the class combo box with the distinct classes that have a published evaluation of the
	 * chosen period in the plan's disciplines, limited to the year when one is set, in ascending
	 * order; each class code is both key and label.
	 */
	@OnAJAX("turmas")
	public IJSONResponse getTurmas() throws DataSetException, MissingContextException, RuleGroupException {		
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String,String> map = new LinkedHashMap<String,String>();
		
		String sql  = "SELECT DISTINCT avt.cd_turma "+
		" FROM  cse.t_avaturma avt, cse.t_plandisc pd, tbepoava ep " +
		" WHERE avt.cd_avalia = ep.cd_avalia  " +
		" AND   avt.cd_gru_ava = ep.cd_gru_ava  " +						
		" AND   avt.cd_discip = pd.cd_discip  " +						
		" AND   pd.cd_curso = "+ numericSqlLiteral(codeCurso)+" "+
		" AND   pd.cd_plano = "+numericSqlLiteral(codePlano)+" "+
		" AND   pd.cd_ramo = " +numericSqlLiteral(codeRamo)+" " +
		" AND   ep.cd_publica = 'S' "+
		" AND   avt.cd_gru_ava =  "+numericSqlLiteral(codeGruAva)+" " +				
		" AND   avt.cd_avalia =  "+numericSqlLiteral(codeAvalia);
		if(cdLectivo != null){
			sql += " AND   avt.cd_lectivo = '"+escapeSqlLiteral(cdLectivo)+"'";
		}
		sql += " ORDER BY avt.cd_turma ASC ";
		
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		for(GenericBeanAttributes obj: ds.query().asList()){
			// Concatenating "" makes a null class code the key "null".
			map.put(obj.getAttributeAsString("cd_turma")+"",obj.getAttributeAsString("cd_turma"));
		}
		
		result.setRecords(map);
		return result;
	}
	

	@Init
	public void init() throws MissingContextException, DataSetException, RuleGroupException {

	}
	
	/**
	 * Shows the logged student's mark for the row as a link to another task that receives the
	 * discipline, year, duration and period. No matching student evaluation, an empty mark or any
	 * exception gives "-".
	 */
	public class NotaAvaliaCalc extends AbstractCalcField {

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes avaliacaoTurma = (GenericBeanAttributes) record;
			try {
				GenericBeanAttributes avaluno = findAvalAlunoByAvalTurma(avaliacaoTurma);
				if (avaluno == null){
					return "-";
				}else{
					String nrAvalia = avaluno.getAttributeAsString("NrAvalia");
					
					if (nrAvalia == null || nrAvalia.equals("")){
						return "-";
					}else{
						//cd_lectivo, cd_discip, cd_duracao, epoca de avaliação
						String cdLectivo = avaluno.getAttributeAsString("CdLectivo");
						String cdDuracao = avaluno.getAttributeAsString("CdDuracao");
						String epocaAvaliacao = avaluno.getAttributeAsString("CdEpoca");
						String cdDiscip = avaliacaoTurma.getAttributeAsString("CdDiscip");
						
						String strUrl = "DIFTasks?_AP_=3&_MD_=1&_SR_=100&_ST_=2&cdDiscip="+cdDiscip;
						strUrl+="&cdLectivo="+cdLectivo+"&cdDuracao="+cdDuracao+"&epoavaliacao="+epocaAvaliacao;
						
						return TagLibUtils.getLink(strUrl, "nrAvalia", nrAvalia, nrAvalia, null, null);
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return "-";
		}

	}
	
	/**
	 * Shows the formatted period status of the logged student's matching evaluation, or "-" when
	 * there is none, when it is null or when the lookup throws.
	 */
	public class SituacaoAvaliaCalc extends AbstractCalcField {

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes avaliacaoTurma = (GenericBeanAttributes) record;
			try {
				GenericBeanAttributes avaluno = findAvalAlunoByAvalTurma(avaliacaoTurma);
				
				if (avaluno == null){
					return "-";
				}else{
					String cdStaEpoFmt = avaluno.getAttributeAsString("CdStaEpoFmt");
					if (cdStaEpoFmt == null){
						return "-";
					}else{
						return cdStaEpoFmt;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return "-";
		}

	}	

	/**
	 * Shows the discipline as "[code] name" linked to the discipline task, passing the course,
	 * plan and branch captured when the grid was built and an empty student number.
	 */
	public class DisciplinaCalc extends AbstractCalcField {
		String codeCurso;
		String codePlano;
		String codeRamo;

		public DisciplinaCalc(String codeCurso, String codePlano, String codeRamo) {
			this.codeCurso = codeCurso;
			this.codePlano = codePlano;
			this.codeRamo = codeRamo;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String dsDisciplina = "[" + generic.getAttributeAsString("CdDiscip") + "] " + generic.getAttributeAsString("DsDiscip");
			String url = "DIFTasks?_AP_=3&_MD_=1&_SR_=117&_ST_=1&cd_discip=" + generic.getAttributeAsString("CdDiscip") + "&cd_aluno=&cod_curso="
					+ codeCurso + "&cd_plano=" + codePlano + "&cd_ramo=" + codeRamo;

			return TagLibUtils.getLink(url, "dsDiscipLink", dsDisciplina, dsDisciplina, null, null);
		}
	}

	/**
	 * Replaces a missing, empty or "-1" value of one attribute with a fixed text; "-1" is the
	 * marker the UNION rows carry for number columns, so NrPondera shows "-" on option-group rows.
	 */
	public class NVL extends AbstractCalcField {

		private final String	attributeName;

		private final String	nullValue;

		public NVL(String attributeName, String nullValue) {
			this.attributeName = attributeName;
			this.nullValue = nullValue;
		}

		@Override
		public String getOrderByField() {
			// Unlike the other calculated fields, this one sorts on the raw attribute it reads.
			return attributeName;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			String valueAsString = null;
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			
			// A null record gives null and not the replacement text.
			if (record != null) {
				valueAsString = generic.getAttributeAsString(attributeName);				
				
				if (valueAsString == null || "".equals(valueAsString) || "-1".equals(valueAsString) ) {
					valueAsString = nullValue;
				}
			}
			return valueAsString;
		}
	}
	
	/**
	 * Shows the exam date, or for option-group rows a link that opens that group's evaluations.
	 * getContributions adds the page function verOpcionaisModulares, which sets the group and
	 * duration as extra parameters of the optional-evaluations store, resets it to page 1, reloads
	 * it and calls funcavaliacoesOpcionais().
	 */
	public class DataExameCalc extends AbstractCalcField {

		Map<String, String> messages;
		public DataExameCalc(Map<String, String> messages) {
			this.messages = messages;
		}
		
		
		@SuppressWarnings("unchecked")
		@Override
		public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
			List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
			
			StringBuffer snippet = new StringBuffer();
			snippet.append("function verOpcionaisModulares(grupo,cdDuracao){\n");
			snippet.append("  extvar_listaAvaliacoesOpcionais_store.getProxy().extraParams.cdGrupo = grupo;\n");
			snippet.append("  extvar_listaAvaliacoesOpcionais_store.getProxy().extraParams.cdDuracao = cdDuracao;\n");
			snippet.append("  extvar_listaAvaliacoesOpcionais_store.currentPage = 1;\n");
			snippet.append("  extvar_listaAvaliacoesOpcionais_store.load();\n");
			snippet.append("  funcavaliacoesOpcionais();\n");
			snippet.append("}\n");
			
			JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("verOpcionaisModulares");
			jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
			
			contributions.add(jsDocumentContribution);
			return contributions;
		}
		
		@Override
		public String getOrderByField() {
			return null;
		}
		
		@Override
		public String getValue(Object record, String calcFieldID) {
			
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String dtExame = "-";
			String grupoOpcao = generic.getAttributeAsString("CdGrupo");
			String cdDuracao = generic.getAttributeAsString("CdDuracao");
			String optional = generic.getAttributeAsString("opcional");
			String cdTurma = generic.getAttributeAsString("CdTurma");
			
			// Option-group rows are the ones with a group, no opcional flag and no class; for
			// example group "5" and duration "A" give the link
			// javascript:verOpcionaisModulares('5', 'A'). Rows from the optional grid carry 'S'
			// and skip this branch.
			if (grupoOpcao != null && !"".equals(grupoOpcao) && !("S".equals(optional)) && (cdTurma == null || "".equals(cdTurma))) {
				String url = "javascript:verOpcionaisModulares('"+grupoOpcao+"', '"+cdDuracao+"')";
				return TagLibUtils.getLink(url, "dsDiscipLink", "Opcionais / Modulares", "Opcionais / Modulares", null, null);
			}
			// An empty exam date keeps the "-" default.
			if (!"".equals(generic.getAttributeAsString("DtExame"))) {
				dtExame = generic.getAttributeAsString("DtExame");
			}
			return dtExame;
		}
	}
	
	/**
	 * Shows the inscription window. The configured start and end dates are used when both are
	 * present. Otherwise the window is derived from the exam date and the two day counts before
	 * the exam, for example 10 and 2 give from ten days before the exam to two days before it.
	 * With neither source it shows "-".
	 */
	public class DataInscricaoCalc extends AbstractCalcField {
		Map<String, String> messages;
		public DataInscricaoCalc(Map<String, String> messages) {
			this.messages = messages;
		}
		
		@Override
		public String getOrderByField() {
			return null;
		}
		
		@SuppressWarnings("static-access")
		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String dtIniInscri = generic.getAttributeAsString("DtInicioInscri");
			String dtFimInscri = generic.getAttributeAsString("DtFimInscri");
			String dtExame = generic.getAttributeAsString("DtExame");
			String diasAntesExameInicio = generic.getAttributeAsString("DiasAntesExameInicio");
			String diasAntesExameFim = generic.getAttributeAsString("DiasAntesExameFim");
			
			String dateInscricao = "-";
			
			if (dtIniInscri != null && !"".equals(dtIniInscri) && dtFimInscri != null && !"".equals(dtFimInscri)) {
				dateInscricao = messages.get("de") + " " + dtIniInscri +" " + messages.get("a") + " " + dtFimInscri;
				
			} else if (!(
					dtExame == null || "".equals(dtExame) ||
					diasAntesExameInicio == null || diasAntesExameFim == null ||
					"".equals(diasAntesExameInicio) || "".equals(diasAntesExameFim)
			)) {
				// A date without time is exactly 10 characters in the dd-mm-yyyy form, so any
				// longer text carries a time.
				boolean dateTruncated = dtExame.length() <= 10;
				// se a data nao tiver hora, considera-se as 23:59:59 do proprio dia
				String dtExameTemp = dtExame;
				if (dateTruncated) {
					dtExameTemp = dtExame + " 23:59:59";
				}
				
				SimpleDateFormat dateForm = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				// If parsing fails, the current time set here is kept and the window is counted
				// from today.
				Date dtExameAsDate = new Date();
				try {
					dtExameAsDate = dateForm.parse(dtExameTemp);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// The day counts are negated so that positive counts move back from the exam date;
				// a non-integer count throws NumberFormatException.
				Date dtInicial = DateUtils.addDays(dtExameAsDate, -new Integer(diasAntesExameInicio).intValue());
				Date dtFinal = DateUtils.addDays(dtExameAsDate, -new Integer(diasAntesExameFim).intValue());
				// The output keeps the precision of the exam date: date only when the exam had no
				// time, date and time otherwise.
				dateInscricao = messages.get("de") + " " + DateConverter.dateToString(dtInicial, dateTruncated ? "dd-MM-yyyy" : "dd-MM-yyyy HH:mm:ss") +
						" " + messages.get("a") + " " + DateConverter.dateToString(dtFinal, dateTruncated ? "dd-MM-yyyy" : "dd-MM-yyyy HH:mm:ss");
			}
			return dateInscricao;
		}
	}
	
}
