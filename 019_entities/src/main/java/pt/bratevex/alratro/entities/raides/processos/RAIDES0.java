/*
 * Counts enrolled students for one establishment code and academic year with Oracle SQL over
 * enrolment history, and splits the counts by course category and by a first-year subset. The page
 * gets these counts, the student rows behind them and a list of saved snapshots through AJAX
 * handlers, and can save the current totals as a Raides0 record. init seeds the year and date
 * filters from ConfigRaides, and execute picks a default establishment when none is set.
 * getSqlDadosPorInstituicao builds the row-level query that both the count query and the
 * drill-down grid reuse, so its column aliases serve both. The filter fields are state shared by
 * every handler, and when colunatotal is set it limits the row query to one category.
 */
package pt.bratevex.alratro.entities.raides.processos;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.raides.ConfigRaides;
import pt.bratevex.alratro.model.data.raides.Raides0;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The stage extends AbstractALRATROStage, whose inherited context and alratro fields supply the
 * user id, the stage results and the database session used by every query below.
 */
@StageDefinition(
		name="Processos RAIDES",
		service="ProcessosRAIDESService"
		)
@BusinessNode(
		name="AlraTro BO/RAIDES/Processos/RAIDES 0"
		)
@View(target="raides/processos/RAIDES0.jsp")
@Callback
public class RAIDES0 extends AbstractALRATROStage {

	/**
	 * Used as the cell text for a total that is null or not positive, so that such a total shows
	 * without a link.
	 */
	public static final String ZERO = "0";

	/**
	 * Academic-year code. init sets it from getAnoLectMatIns. It is escaped and placed in the row
	 * query, and execute passes it to getAnoLectivoDescription.
	 */
	@Parameter(preventSQLInjection = true)
	protected String anoLetivoFilter;
	/**
	 * Lives for one request only. It holds a category key; when it is blank,
	 * getDadosPorInstituicao returns null and the row query adds no category restriction.
	 */
	@Parameter(scope = ParameterScope.REQUEST, preventSQLInjection = true)
	protected String colunatotal;
	/**
	 * Set by init and used only for display in getDataValidacaoDados; the queries read their
	 * reference dates from ConfigRaides directly.
	 */
	@Parameter
	protected Date dataValidacaoFinalFilter;

	/**
	 * Start of the displayed date range. init sets it from getDataRefInicial.
	 */
	@Parameter
	protected Date dataValidacaoIncialFilter;
	/**
	 * Establishment code, bound to the form filtrosRaides. The row query matches it against
	 * CD_EST_ENSINO, and it is saved as IdEstEnsino on a snapshot.
	 */
	@Parameter(linkToForm = "filtrosRaides", preventSQLInjection = true)
	protected String instituicaoFilter;

	@Execute
	public void execute() throws DataSetException {

		ALRATROConfigs.getConfigRaides();
		
		// With no establishment chosen, the first option from getInstituicoes becomes the default
		// so the AJAX queries have a code to match. If the user can see no establishment, the
		// filter stays blank.
		if (!StringUtils.isNotBlank(instituicaoFilter)) {
			List<Option<String>> instituicoes = getInstituicoes();
			if (!instituicoes.isEmpty())
				instituicaoFilter = instituicoes.get(0).getKey();
		}
		
		// Publishes the description of the selected year under the stage result key anoLectivo.
		context.addStageResult("anoLectivo", ALRATROStoredProcedures.getAnoLectivoDescription(anoLetivoFilter));
		
	}

	/**
	 * Asks the database function DEVOLVE_LECTIVO_ANT for the year before the configured one with a
	 * one-row select from DUAL. singleValue reads that row, and the alias ANO_LETIVO_ANTERIOR
	 * names the column read back. Both arguments are placed in the SQL as quoted literals.
	 */
	private String getAnoLetivoAnterior(String anoLectMatIns, String anoLectSem) throws DataSetException {

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT MANU_RAIDES.DEVOLVE_LECTIVO_ANT('" + anoLectMatIns + "', '" + anoLectSem + "') ANO_LETIVO_ANTERIOR FROM DUAL ");

		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		GenericBeanAttributes genericBeanAttributes = sqlDataSet.query().singleValue();

		return genericBeanAttributes.getAttributeAsString("ANO_LETIVO_ANTERIOR");
	}

	/**
	 * Runs the two-row count query into a ListDataSet keyed on ID. The keys are the labels of the
	 * two UNION branches, and they differ, so the keys are distinct. Each total column is turned
	 * into a clickable link for the grid.
	 */
	@SuppressWarnings("serial")
	@OnAJAX("countdadosporinstituicao")
	public IJSONResponse getCountDadosPorInstituicao() throws DataSetException {

		SQLDataSet sqlDataSet = getSqlCountDadosPorInstituicao();

		ListDataSet<GenericBeanAttributes> listAlunos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "ID", sqlDataSet.query().asList(),
				sqlDataSet.getAttributesDefinition());

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(listAlunos);

		// One calculated-field instance serves all seven total columns, because calcFieldID
		// arrives as the column name and selects the value read from the record.
		ICalcField calc = new AbstractCalcField() {

			@Override
			public String getOrderByField() {

				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				GenericBeanAttributes registo = (GenericBeanAttributes) record;

				// SUM returns a number, read here as BigDecimal. SUM over no rows gives NULL,
				// which falls to the ZERO branch together with zero values.
				BigDecimal value = (BigDecimal) registo.getAttribute(calcFieldID);

				if (value != null && value.compareTo(new BigDecimal(0)) > 0) {
					// The Inscritos row passes true to refreshGrid and the first-year row passes
					// false. For example, a value of 12 in TOTAL_ALU_INSC_CTESP of the Inscritos
					// row becomes link text 12 pointing at
					// javascript:refreshGrid('TOTAL_ALU_INSC_CTESP', true).
					if (registo.getAttribute("ID").equals("Inscritos"))
						return TagLibUtils.getLink("javascript:refreshGrid('" + calcFieldID + "', true);", null, registo.getAttributeAsString(calcFieldID),
								registo.getAttributeAsString(calcFieldID), null, null);
					else
						return TagLibUtils.getLink("javascript:refreshGrid('" + calcFieldID + "', false);", null, registo.getAttributeAsString(calcFieldID),
								registo.getAttributeAsString(calcFieldID), null, null);

				} else {
					return ZERO;
				}

			}
		};

		// Every total column is registered with the calculator. ID is not, so the row label is
		// sent as plain text.
		response.addCalculatedField("TOTAL_ALU_INSC", calc);
		response.addCalculatedField("TOTAL_ALU_INSC_CTESP", calc);
		response.addCalculatedField("TOTAL_ALU_INSC_1CICLO", calc);
		response.addCalculatedField("TOTAL_ALU_INSC_MI", calc);
		response.addCalculatedField("TOTAL_ALU_INSC_2CICLO", calc);
		response.addCalculatedField("TOTAL_ALU_INSC_3CICLO", calc);
		response.addCalculatedField("TOTAL_ALU_INSC_ESPC", calc);

		// These names and their order must match the aliases produced by
		// getSqlCountDadosPorInstituicao.
		String[] fields = { "ID", "TOTAL_ALU_INSC", "TOTAL_ALU_INSC_CTESP", "TOTAL_ALU_INSC_1CICLO", "TOTAL_ALU_INSC_MI", "TOTAL_ALU_INSC_2CICLO",
				"TOTAL_ALU_INSC_3CICLO", "TOTAL_ALU_INSC_ESPC", };

		response.setFields(fields);

		return response;
	}

	/**
	 * Lists the saved Raides0 snapshots, with the newest dataGravacao first by default.
	 */
	@OnAJAX("obterDadosGravados")
	public IJSONResponse getDadosGravados() throws DataSetException {
		
		JSONResponseDataSetGrid<Raides0> response = new JSONResponseDataSetGrid<Raides0>(Raides0.getDataSetInstance());
        
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dataGravacao"));

		return response;
	}

	/**
	 * Drill-down for one selected category. Unlike the count handler, it gives the SQLDataSet
	 * itself to the grid response instead of a list queried beforehand.
	 */
	@SuppressWarnings("serial")
	@OnAJAX("obterdadosporselecao")
	public IJSONResponse getDadosPorInstituicao() throws DataSetException {

		if (StringUtils.isNotBlank(colunatotal)) {
			StringBuffer sql = getSqlDadosPorInstituicao();

			SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDataSet);

			// These names must match the select aliases of getSqlDadosPorInstituicao. The
			// synthetic ID column is not in the list.
			String[] fields = { "CD_EST_ENSINO", "INSTITUICAO", "CD_LECTIVO", "ANO_LETIVO", "CD_CURSO", "CURSO", "CD_ALUNO", "ALUNO", "PLANO",
					"RAMO", "CD_A_S_CUR", "ALU_INSC", "ALU_INSC_CTESP", "ALU_INSC_1CICLO", "ALU_INSC_MI", "ALU_INSC_MI", "ALU_INSC_2CICLO",
					"ALU_INSC_3CICLO", "ALU_INSC_ESPC", };

			response.setFields(fields);
			return response;
		} else {
			return null;
		}
	}

	/**
	 * Joins the two formatted dates with " - ". It relies on init having set both fields.
	 */
	public String getDataValidacaoDados() {
		return DateUtils.simpleDateToString(dataValidacaoIncialFilter) + " - " + DateUtils.simpleDateToString(dataValidacaoFinalFilter);		
	}

	/**
	 * Lists the establishment codes that the current database user may see through
	 * VWINSTUSERS.USERNAME = USER. It leaves out the institution codes listed in the configuration
	 * and keeps only codes that have a row in CFG_BD_RAIDES.
	 */
	public List<Option<String>> getInstituicoes() throws DataSetException {

		ConfigRaides configRaides = ALRATROConfigs.getConfigRaides();

		// The fallback keeps the NOT IN list non-empty, because NOT IN () is invalid SQL. The
		// configured value is inserted as written, so it must be a comma-separated list of SQL
		// values.
		String codigosInstituicoesExcluir = configRaides.getInstitExcluir() != null ? configRaides.getInstitExcluir() : "-9";

		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT I.CD_EST_ENSINO, \n");
		sql.append(" TRIM(I.ESTAB_ENSINO) ||' (cód. inst.'|| C.COD_EST_ENS_INST ||')' ESTAB_ENSINO, \n");
		sql.append(" C.FICHEIRO_MDB, C.FICHEIRO_MDW, C.COD_EST_ENS_INST \n");
		sql.append(" FROM CFG_BD_RAIDES C, \n");
		// Groups by establishment code. DECODE on COUNT(*) uses the single institution label when
		// the code belongs to exactly one institution; otherwise it produces a text saying the
		// code is shared.
		sql.append(" (SELECT CD_EST_ENSINO, \n");
		sql.append(" DECODE(COUNT(*), 1, MIN(INSTITUICAO),  \n");
		sql.append(" ' '|| CD_EST_ENSINO ||' - Código de estabelecimento de ensino associado a mais que uma instituição') ESTAB_ENSINO \n");
		sql.append(" FROM (SELECT I.CD_EST_ENSINO,  \n");
		sql.append(" ' '|| I.CD_EST_ENSINO ||' - '|| I.DS_INSTITUIC INSTITUICAO \n");
		sql.append(" FROM VWINSTITUIC I, VWINSTUSERS u \n");
		sql.append(" WHERE I.CD_INSTITUIC = U.CD_INSTITUIC \n");
		sql.append(" AND U.USERNAME = USER \n");
		sql.append(" AND I.CD_EST_ENSINO IS NOT NULL \n");
		sql.append(" AND I.CD_INSTITUIC NOT IN (" + codigosInstituicoesExcluir + ")) \n");
		sql.append(" GROUP BY CD_EST_ENSINO) I \n");
		// Both sides are left-padded with zeros to four characters, so codes stored with and
		// without leading zeros match; for example, '12' and '0012' both become '0012'.
		sql.append(" WHERE LPAD(C.ESTAB_ENSINO, 4, '0') = LPAD(I.CD_EST_ENSINO, 4, '0') \n");

		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		List<GenericBeanAttributes> list = sqlDataSet.query().asList();

		// Options are keyed by CD_EST_ENSINO and labelled with ESTAB_ENSINO. The query has no
		// ORDER BY, so the option execute picks first follows the database's row order.
		return Option.listToOptions(list, "CD_EST_ENSINO", "ESTAB_ENSINO");
	}

	/**
	 * Wraps the row query in a UNION of two aggregate rows. The first row sums the ALU_INSC flags
	 * and the second sums the ALU_1ANO flags under the same TOTAL_ aliases, so both rows share
	 * columns. The row query is built twice, and each build calls getAnoLetivoAnterior. If
	 * colunatotal is set on the same request, its restriction also limits these sums.
	 */
	private SQLDataSet getSqlCountDadosPorInstituicao() throws DataSetException {

		StringBuffer sqlCount = new StringBuffer();

		sqlCount.append(" SELECT 'Inscritos' ID, \n");
		sqlCount.append(" SUM(ALU_INSC) TOTAL_ALU_INSC, \n");
		sqlCount.append(" SUM(ALU_INSC_CTESP) TOTAL_ALU_INSC_CTESP, \n");
		sqlCount.append(" SUM(ALU_INSC_1CICLO) TOTAL_ALU_INSC_1CICLO, \n");
		sqlCount.append(" SUM(ALU_INSC_MI) TOTAL_ALU_INSC_MI, \n");
		sqlCount.append(" SUM(ALU_INSC_2CICLO) TOTAL_ALU_INSC_2CICLO, \n");
		sqlCount.append(" SUM(ALU_INSC_3CICLO) TOTAL_ALU_INSC_3CICLO, \n");
		sqlCount.append(" SUM(ALU_INSC_ESPC) TOTAL_ALU_INSC_ESPC FROM ( \n");

		sqlCount.append(getSqlDadosPorInstituicao().toString());

		sqlCount.append(" ) \n");
		// The branches carry different ID labels, so UNION keeps both rows. It does not fix their
		// order, which is why callers match on ID.
		sqlCount.append(" UNION \n");
		sqlCount.append(" SELECT 'Inscritos no 1º ano pela primeira vez(Regime Geral Acesso)' ID, \n");
		sqlCount.append(" SUM(ALU_1ANO) TOTAL_ALU_INSC, \n");
		sqlCount.append(" SUM(ALU_1ANO_CTESP) TOTAL_ALU_INSC_CTESP, \n");
		sqlCount.append(" SUM(ALU_1ANO_1CICLO) TOTAL_ALU_INSC_1CICLO, \n");
		sqlCount.append(" SUM(ALU_1ANO_MI) TOTAL_ALU_INSC_MI, \n");
		sqlCount.append(" SUM(ALU_1ANO_2CICLO) TOTAL_ALU_INSC_2CICLO, \n");
		sqlCount.append(" SUM(ALU_1ANO_3CICLO) TOTAL_ALU_INSC_3CICLO, \n");
		sqlCount.append(" SUM(ALU_1ANO_ESPC) TOTAL_ALU_INSC_ESPC FROM ( \n");

		sqlCount.append(getSqlDadosPorInstituicao().toString());

		sqlCount.append(" ) \n");

		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sqlCount.toString(), SQLDialect.ORACLE);

		return sqlDataSet;

	}

	/**
	 * Builds one row per establishment, year, course and student, with a 0/1 flag for each
	 * category and for each first-year category. The outer WHERE keeps rows with at least one flag
	 * set that belong to instituicaoFilter, narrowed further by colunatotal.
	 */
	private StringBuffer getSqlDadosPorInstituicao() throws DataSetException {

		ConfigRaides configRaides = ALRATROConfigs.getConfigRaides();

		// histActCse becomes "S" when the config flag is "S" and null otherwise. Concatenating
		// null writes the text null inside the quotes. getAnosAntHistAct must not return null, or
		// equals throws NullPointerException.
		String histActCse = configRaides.getAnosAntHistAct().equals("S") ? configRaides.getAnosAntHistAct() : null;
		String formaIngRga = configRaides.getFormaIngRga();
		String dataRefInicial = DateUtils.simpleDateToString(configRaides.getDataRefInicial());
		String dataRefFinal = DateUtils.simpleDateToString(configRaides.getDataRefFinal());
		String anoLetivoAnterior = getAnoLetivoAnterior(configRaides.getAnoLectMatIns(), configRaides.getAnoLectSem());
		String sitDiplomado = configRaides.getSitDiplomado();
		// Same pattern as histActCse, for the CD_ACT_CSE comparison; getAlunosActivosCse must not
		// return null.
		String fltActCse = configRaides.getAlunosActivosCse().equals("S") ? configRaides.getAlunosActivosCse() : null;
		// Doubling single quotes keeps the user value inside its SQL literal; for example, O'X
		// becomes O''X.
		String anoLetivo = escapeSQLString(anoLetivoFilter);
		String cdEstEnsino = escapeSQLString(instituicaoFilter);

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT * FROM ( \n");
		// The synthetic ID joins the four codes with colons; for example, codes 12, A, 7 and 99
		// give 12:A:7:99. The closing ORDER BY sorts on the same four codes.
		sql.append(" SELECT CD_EST_ENSINO ||':'|| CD_LECTIVO ||':'|| CD_CURSO ||':'|| CD_ALUNO ID, \n");
		sql.append(" CD_EST_ENSINO, INSTITUICAO, CD_LECTIVO, ANO_LETIVO, CD_CURSO, \n");
		sql.append(" CURSO, CD_ALUNO, ALUNO, PLANO, RAMO, CD_A_S_CUR, \n");

		// Each per-category flag below is computed on its own. For example, CICLO_CURSO = 2 with
		// GRAU_CURSO = 'I' sets ALU_INSC_MI but not ALU_INSC_2CICLO. If GRAU_CURSO is NULL, the
		// test <> 'I' is unknown, so a second-cycle row with no grade gets 0 there.
		sql.append(" CASE WHEN GRAU_CURSO = 'S' THEN 1 \n"); // CTeSP
		sql.append(" WHEN CICLO_CURSO = 1 THEN 1 \n"); // 1º Ciclo
		sql.append(" WHEN GRAU_CURSO = 'I' THEN 1 \n"); // Mestrado Integrado
		sql.append(" WHEN CICLO_CURSO = 2 AND \n");
		sql.append(" GRAU_CURSO <> 'I' THEN 1 \n"); // 2º Ciclo
		sql.append(" WHEN CICLO_CURSO = 3 THEN 1 \n"); // 3º Ciclo
		sql.append(" WHEN GRAU_CURSO = 'E' THEN 1 \n"); // Especialização
		sql.append(" ELSE 0 END ALU_INSC, \n");

		sql.append(" CASE WHEN GRAU_CURSO = 'S' THEN 1 \n");
		sql.append(" ELSE 0 END ALU_INSC_CTESP, \n");
		sql.append(" CASE WHEN CICLO_CURSO = 1 THEN 1 \n");
		sql.append(" ELSE 0 END ALU_INSC_1CICLO, \n");
		sql.append(" CASE WHEN GRAU_CURSO  = 'I' THEN 1 \n");
		sql.append(" ELSE 0 END ALU_INSC_MI, \n");
		sql.append(" CASE WHEN CICLO_CURSO = 2 AND \n");
		sql.append(" GRAU_CURSO <> 'I' THEN 1 \n");
		sql.append(" ELSE 0 END ALU_INSC_2CICLO, \n");
		sql.append(" CASE WHEN CICLO_CURSO = 3 THEN 1 \n");
		sql.append(" ELSE 0 END ALU_INSC_3CICLO, \n");
		sql.append(" CASE WHEN GRAU_CURSO = 'E' THEN 1 \n");
		sql.append(" ELSE 0 END ALU_INSC_ESPC, \n");

		// REG_GERAL_ACESSO is always 'S' or 'N', so the joined value equals 'MS' only when
		// TIPO_ALUNO is 'M' and REG_GERAL_ACESSO is 'S'. Any other pair gives 0, so each ALU_1ANO
		// flag is at most the matching ALU_INSC flag.
		sql.append(" DECODE(TIPO_ALUNO || REG_GERAL_ACESSO, 'MS', \n"); // Primeira matrícula e Regime Geral de Acesso
		sql.append(" CASE WHEN GRAU_CURSO = 'S' THEN 1 \n"); // CTeSP
		sql.append(" WHEN CICLO_CURSO = 1  THEN 1 \n"); // 1º Ciclo
		sql.append(" WHEN GRAU_CURSO = 'I' THEN 1 \n"); // Mestrado Integrado
		sql.append(" WHEN CICLO_CURSO = 2 AND GRAU_CURSO <> 'I' THEN 1 \n"); // 2º Ciclo
		sql.append(" WHEN CICLO_CURSO = 3 THEN 1 \n"); // 3º Ciclo
		sql.append(" WHEN GRAU_CURSO = 'E' THEN 1 \n"); // Especialização
		sql.append(" ELSE 0 END, 0) ALU_1ANO, \n");

		sql.append(" DECODE(TIPO_ALUNO || REG_GERAL_ACESSO, 'MS', \n");
		sql.append(" CASE WHEN GRAU_CURSO = 'S' THEN 1 \n"); // CTeSP
		sql.append(" ELSE 0 END, 0) ALU_1ANO_CTESP, \n");
		sql.append(" DECODE(TIPO_ALUNO || REG_GERAL_ACESSO, 'MS', \n"); // Primeira matrícula e Regime Geral de Acesso
		sql.append(" CASE WHEN CICLO_CURSO = 1 THEN 1 \n"); // 1º Ciclo
		sql.append(" ELSE 0 END, 0) ALU_1ANO_1CICLO, \n");
		sql.append(" DECODE(TIPO_ALUNO || REG_GERAL_ACESSO, 'MS', \n");
		sql.append(" CASE WHEN GRAU_CURSO = 'I' THEN 1 \n"); // Mestrado Integrado
		sql.append(" ELSE 0 END, 0) ALU_1ANO_MI, \n");
		sql.append(" DECODE(TIPO_ALUNO || REG_GERAL_ACESSO, 'MS', \n");
		sql.append(" CASE WHEN CICLO_CURSO = 2 AND \n");
		sql.append(" GRAU_CURSO <> 'I' THEN 1 \n"); // 2º Ciclo
		sql.append(" ELSE 0 END, 0) ALU_1ANO_2CICLO, \n");
		sql.append(" DECODE(TIPO_ALUNO || REG_GERAL_ACESSO, 'MS', \n");
		sql.append(" CASE WHEN CICLO_CURSO = 3 THEN 1 \n"); // 3º Ciclo
		sql.append(" ELSE 0 END, 0) ALU_1ANO_3CICLO, \n");
		sql.append(" DECODE(TIPO_ALUNO || REG_GERAL_ACESSO, 'MS', \n");
		sql.append(" CASE WHEN GRAU_CURSO = 'E' THEN 1 \n"); // Especialização
		sql.append(" ELSE 0 END, 0) ALU_1ANO_ESPC \n");

		// The inner select builds "code - name" display labels and gets the grade and cycle of
		// each course from MANU_RAIDES functions. The CASE expressions above test these values.
		sql.append(" FROM ( SELECT HIST.CD_LECTIVO, CALC.LECT_FORMATADO(CD_LECTIVO) ANO_LETIVO, \n");
		sql.append(" I.CD_EST_ENSINO, I.CD_INSTITUIC ||' - '|| NVL(I.DS_INST_ABR, I.DS_INSTITUIC) INSTITUICAO, \n");
		sql.append(" CUR.CD_CURSO, CUR.CD_CURSO ||' - '|| CUR.NM_CURSO CURSO, \n");
		sql.append(" MANU_RAIDES.DEVOLVE_GRAU_CURSO(CUR.CD_CURSO) GRAU_CURSO, \n");
		sql.append(" MANU_RAIDES.DEVOLVE_CICLO_CURSO(CUR.CD_CURSO) CICLO_CURSO, \n");
		sql.append(" ALU.CD_ALUNO, ALU.CD_ALUNO ||' - '|| ALU.NM_COMPLETO ALUNO, HIST.CD_PLANO, \n");
		sql.append(" HIST.CD_PLANO ||' - '|| MANU_CSE.DEVOLVE_NM_PLANO(HIST.CD_CURSO, HIST.CD_PLANO) PLANO, \n");
		sql.append(" HIST.CD_RAMO, HIST.CD_RAMO ||' - '|| MANU_CSE.DEVOLVE_NM_RAMO(HIST.CD_CURSO, HIST.CD_PLANO, \n");
		sql.append(" HIST.CD_RAMO) RAMO, HIST.CD_A_S_CUR, \n");

		// The first six characters of CD_LECTIVO are passed as the year. The cycle is passed only
		// when CURSO_PRE_BOLONHA_BIETAPICO returns 'S'; otherwise NULL is passed.
		sql.append(" MANU_CSE.TIPO_INSC_ALUNO(SUBSTR(HIST.CD_LECTIVO, 1, 6),  \n");
		sql.append(" HIST.CD_CURSO, HIST.CD_ALUNO, DECODE(MANU_RAIDES.CURSO_PRE_BOLONHA_BIETAPICO(HIST.CD_CURSO, \n");
		sql.append(" HIST.CD_PLANO), 'S', HIST.CICLO, NULL), '" + histActCse + "', 'S') TIPO_ALUNO, \n");

		// Tests whether the code is in the configured comma-separated list by wrapping both sides
		// in commas. For example, list 1,12 becomes ,1,12, and code 2 becomes ,2, which INSTR does
		// not find, so 2 inside 12 does not count.
		sql.append(" CASE WHEN INSTR(','|| '" + formaIngRga + "' ||',', ','|| ING.CD_INGRESSO ||',') > 0 \n");
		sql.append(" THEN 'S' ELSE 'N' END REG_GERAL_ACESSO \n");

		sql.append(" FROM (SELECT H.CD_LECTIVO, H.CD_CURSO, H.CD_ALUNO, H.CD_PLANO, H.CD_RAMO, H.CD_A_S_CUR, \n");
		// Rows whose ANO_CURRICULAR is one of the three listed values are flagged here, and the
		// outer condition ALUNO_FREQ_ETD = 'N' removes them.
		sql.append(" H.CICLO, CASE WHEN MANU_RAIDES.ANO_CURRICULAR(H.CD_LECTIVO, H.CD_CURSO, \n");
		sql.append(" H.CD_PLANO, H.CD_RAMO, H.CD_ALUNO, H.CICLO, H.CD_A_S_CUR) IN ('17', '18', '19') \n");
		sql.append(" THEN 'S' ELSE 'N' END ALUNO_FREQ_ETD \n");
		sql.append(" FROM HISTALUN H, ALUNOS A WHERE A.CD_CURSO = H.CD_CURSO\n");
		// A null year writes = NULL, and comparing with NULL matches no row, so the query then
		// returns nothing.
		sql.append(" AND A.CD_ALUNO = H.CD_ALUNO AND H.CD_LECTIVO = " + (anoLetivo == null ? "NULL" : "'" + anoLetivo + "'") + " \n");
		// TO_DATE parses with 'DD-MM-YYYY', so the strings from DateUtils.simpleDateToString must
		// use that layout. TRUNC drops the time from DT_MATRIC before the inclusive range test.
		sql.append(" AND TRUNC(H.DT_MATRIC) BETWEEN TO_DATE('" + dataRefInicial + "', 'DD-MM-YYYY') \n");
		sql.append(" AND TO_DATE('" + dataRefFinal + "', 'DD-MM-YYYY')  \n");
		// A history row stays when it has no end date and its CD_ACT_CSE equals the configured
		// flag, or when it ends after the final reference date, or when DIPLOMADO_MATRICULADO
		// returns 'S'.
		sql.append(" AND ((H.DT_FIM_INS IS NULL AND CD_ACT_CSE = '" + fltActCse + "') OR \n");
		sql.append(" ((TO_DATE('" + dataRefFinal + "', 'DD-MM-YYYY') < H.DT_FIM_INS) \n");
		sql.append(" OR (MANU_RAIDES.DIPLOMADO_MATRICULADO('" + anoLetivoAnterior + "', A.CD_CURSO, A.CD_ALUNO, \n");
		sql.append(" A.CD_SITUA_FIN, A.CD_SITUA_PAR, '" + sitDiplomado + "', '" + histActCse + "') = 'S')))) HIST, \n");
		// These are inner joins. A student without a HIST_INGRESSO row where ACTUAL = 'S' drops
		// out, and each such row produces one joined row.
		sql.append(" VWCURSOS CUR, TBINSTITUIC I, VWALUNOS ALU, HIST_INGRESSO ING \n");
		sql.append(" WHERE CUR.CD_CURSO = HIST.CD_CURSO AND ALU.CD_CURSO = HIST.CD_CURSO \n");
		sql.append(" AND ALU.CD_ALUNO = HIST.CD_ALUNO AND ALU.ID_ALUNO = ING.ID_ALUNO \n");
		sql.append(" AND ING.ACTUAL = 'S' AND CUR.CD_INSTITUIC = I.CD_INSTITUIC \n");
		// Both database functions must return 'N' for the student to be counted.
		sql.append(" AND MANU_RAIDES.EXCLUI_ALUNO(HIST.CD_LECTIVO, HIST.CD_CURSO, HIST.CD_ALUNO, 'I') = 'N' \n");
		sql.append(" AND MANU_RAIDES.ALUNO_EM_MOBILIDADE(HIST.CD_LECTIVO, HIST.CD_CURSO, HIST.CD_ALUNO) = 'N' \n");
		// Same end-date rule as above, applied to DT_NOT_FIN: it keeps the row when DT_NOT_FIN is
		// empty, falls after the final date, or the graduate check returns 'S'.
		sql.append(" AND ((DT_NOT_FIN IS NULL) OR  \n");
		sql.append(" (TRUNC(DT_NOT_FIN) > TO_DATE('" + dataRefFinal + "', 'DD-MM-YYYY')) OR \n");
		sql.append(" (MANU_RAIDES.DIPLOMADO_MATRICULADO('" + anoLetivoAnterior + "', ALU.CD_CURSO, ALU.CD_ALUNO, \n");
		sql.append(" ALU.CD_SITUA_FIN, ALU.CD_SITUA_PAR, '" + sitDiplomado + "', '" + histActCse + "') = 'S')) \n");
		// Keeps only the history year that DEVOLVE_ANO_LECT_MAT_INSC picks from the selected and
		// previous years for each course and student.
		sql.append(" AND (HIST.CD_LECTIVO = MANU_RAIDES.DEVOLVE_ANO_LECT_MAT_INSC( \n");
		sql.append(" '" + anoLetivo + "', '" + anoLetivoAnterior + "', HIST.CD_CURSO, HIST.CD_ALUNO, 1)) \n");
		sql.append(" AND HIST.ALUNO_FREQ_ETD = 'N')) \n");
		// Every flag can be 1 only when some category matches, so rows with no category have all
		// fourteen flags at 0 and are dropped.
		sql.append(" WHERE ( ALU_INSC + ALU_INSC_CTESP + ALU_INSC_1CICLO + ALU_INSC_MI + \n");
		sql.append(" ALU_INSC_2CICLO + ALU_INSC_3CICLO + ALU_INSC_ESPC + \n");
		sql.append(" ALU_1ANO + ALU_1ANO_CTESP + ALU_1ANO_1CICLO + ALU_1ANO_MI + \n");
		sql.append(" ALU_1ANO_2CICLO + ALU_1ANO_3CICLO + ALU_1ANO_ESPC > 0 ) \n");
		sql.append(" AND CD_EST_ENSINO = '" + cdEstEnsino + "' \n");

		// Each known key adds one flag = 1 condition; for example, ctesp appends AND
		// ALU_INSC_CTESP = 1. An unknown key adds nothing, so every row of the establishment is
		// returned.
		if (StringUtils.isNotBlank(colunatotal)) {
			switch (colunatotal) {
			case "totalInscritosSelecionado":
				sql.append(" AND ALU_INSC = 1 \n");
				break;
			case "totalInscritosPrimeiroAnoSelecionado":
				sql.append(" AND ALU_1ANO = 1 \n");
				break;
			case "ctesp":
				sql.append(" AND ALU_INSC_CTESP = 1 \n");
				break;
			case "ctespPrimeiroAno":
				sql.append(" AND ALU_1ANO_CTESP = 1 \n");
				break;
			case "primeiroCiclo":
				sql.append(" AND ALU_INSC_1CICLO = 1 \n");
				break;
			case "primeiroCicloPrimeiroAno":
				sql.append(" AND ALU_1ANO_1CICLO = 1 \n");
				break;
			case "mestrado":
				sql.append(" AND ALU_INSC_MI = 1 \n");
				break;
			case "mestradoPrimeiroAno":
				sql.append(" AND ALU_1ANO_MI = 1 \n");
				break;
			case "segundoCiclo":
				sql.append(" AND ALU_INSC_2CICLO = 1 \n");
				break;
			case "segundoCicloPrimeiroAno":
				sql.append(" AND ALU_1ANO_2CICLO = 1 \n");
				break;
			case "terceiroCiclo":
				sql.append(" AND ALU_INSC_3CICLO = 1 \n");
				break;
			case "terceiroCicloPrimeiroAno":
				sql.append(" AND ALU_1ANO_3CICLO = 1 \n");
				break;
			case "especializacoes":
				sql.append(" AND ALU_INSC_ESPC = 1 \n");
				break;
			case "especializacoesPrimeiroAno":
				sql.append(" AND ALU_1ANO_ESPC = 1 \n");
				break;

			default:
				break;
			}
		}

		sql.append(" ORDER BY CD_EST_ENSINO, CD_LECTIVO, CD_CURSO, CD_ALUNO \n");

		return sql;
	}

	/**
	 * Null passes through unchanged; callers then write it into the SQL as the text null.
	 */
	private static String escapeSQLString(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Blank text gives 0. Otherwise Long.valueOf parses the text and throws NumberFormatException
	 * for anything but an integer, such as 1.5.
	 */
	private static Long toLong(String value) {
		return StringUtils.isNotBlank(value) ? Long.valueOf(value) : 0L;
	}

	/**
	 * Copies the configured year and reference dates into the filters, so the displayed range
	 * matches the dates the queries read from ConfigRaides.
	 */
	@Override
	@Init
	public void init() throws DataSetException {

		ConfigRaides configRaides = ALRATROConfigs.getConfigRaides();

		anoLetivoFilter = configRaides.getAnoLectMatIns();
		dataValidacaoIncialFilter = configRaides.getDataRefInicial();
		dataValidacaoFinalFilter = configRaides.getDataRefFinal();
	}

	/**
	 * Saves the current totals for instituicaoFilter as a new Raides0 record and returns its
	 * register id, or null when insert returns null. The saved year and dates come from
	 * ConfigRaides, while the counts use anoLetivoFilter; init gives both the same year.
	 */
	@OnAJAX("gravarDadosRaides")
	public Long submitGravarDadosRaides() throws DataSetException {

		ConfigRaides configRaides = ALRATROConfigs.getConfigRaides();

		Raides0 obj = new Raides0();

		obj.setAnoLetivo(configRaides.getAnoLectMatIns());
		obj.setIdEstEnsino(instituicaoFilter);
		obj.setDataIniReferencia(configRaides.getDataRefInicial());
		obj.setDataFinReferencia(configRaides.getDataRefFinal());
		// The save time drives the descending default sort in getDadosGravados.
		obj.setDataGravacao(new Timestamp(System.currentTimeMillis()));
		obj.setUtilGravacao(context.getUserID());

		SQLDataSet countDadosPorInstituicao = getSqlCountDadosPorInstituicao();

		List<GenericBeanAttributes> beans = countDadosPorInstituicao.query().asList();

		// Rows are matched by ID because UNION does not fix their order. Any row not labelled
		// Inscritos fills the first-year totals.
		for (GenericBeanAttributes bean : beans) {

			if (bean.getAttributeAsString("ID").equals("Inscritos")) {
				obj.setTotaisInsc(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC")));
				obj.setTotaisInscCtesp(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_CTESP")));
				obj.setTotaisInsc1ciclo(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_1CICLO")));
				obj.setTotaisInscMi(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_MI")));
				obj.setTotaisInsc2ciclo(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_2CICLO")));
				obj.setTotaisInsc3ciclo(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_3CICLO")));
				obj.setTotaisInscEspc(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_ESPC")));

			} else {

				obj.setTotais1ano(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC")));
				obj.setTotais1anoCtesp(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_CTESP")));
				obj.setTotais1ano1ciclo(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_1CICLO")));
				obj.setTotais1anoMi(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_MI")));
				obj.setTotais1ano2ciclo(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_2CICLO")));
				obj.setTotais1ano3ciclo(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_3CICLO")));
				obj.setTotais1anoEspc(toLong(bean.getAttributeAsString("TOTAL_ALU_INSC_ESPC")));
			}

		}

		 obj = (Raides0) Raides0.getDataSetInstance().insert(obj);

		if (obj != null) {

			return obj.getRegisterId();
		} else {
			return null;
		}

	}
}
