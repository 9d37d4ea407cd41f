package pt.bratevex.alratro.cmenet.business.definitions;

import java.util.Arrays;

import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.ChartType;
import pt.bratevex.dif.dataminer.definition.DashBoard;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorSQL;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileInstituicoesFuncionario;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeCurso;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeDepartamento;
import java.util.LinkedHashMap;
import java.util.Map;
import pt.bratevex.dif.dataminer.definition.IDashboardPersistence;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.common.StringUtils;

/**
 * Catalog of statistics areas, indicators and dashboards registered in the DashboardManager.
 * <p>
 * Holds the static SQL fragments and Filter objects that every indicator query in this class is
 * assembled from. The String fragments start out empty, so a fragment that is never assigned
 * simply removes its placeholder from the query text.
 * <p>
 * Builds the "candidatos" statistics area for the "CMEnetCatalogInstance" dashboard manager. Every
 * indicator gets its SQL from this class's static filter fragments, which are spliced into the
 * query text before the IndicatorSQL is created.
 * <p>
 * Builds the "cursos" area of the CMEnet statistics catalog. Every indicator here follows one
 * pattern: build the SQL text, swap the filter placeholders for the static filter strings, then
 * register an IndicatorSQL on the area. The filter strings start empty, so an unset filter drops
 * its placeholder and adds no condition.
 * <p>
 * Static builder for the "diplomados" statistics area. Every filter fragment below is static
 * shared state and is read at build time. Any value assigned after addAreaDiplomados() runs does
 * not reach SQL that was already built.
 * <p>
 * Static catalog of dashboard areas and their SQL-backed indicators, registered in the
 * "CMEnetCatalogInstance" dashboard manager.
 * <p>
 * Builds the dashboard catalog: the "fuc" and "geral" areas, their SQL indicators and dashboards,
 * all in the "CMEnetCatalogInstance" manager. The static filter fragments are spliced into the SQL
 * text as they stand when each area is built.
 * <p>
 * Builds the statistics catalog definitions from static SQL fragments and filters. These are
 * shared by all indicators built here.
 * <p>
 * Defines the dashboard areas of the catalog and their indicators.
 */
public class Catalog {

	/**
	 * Key under which every area of this catalog is registered with DashboardManager.getInstance,
	 * so all lookups of these areas must use the same string.
	 */
	public static final String CATALOG_ID = "CMEnetCatalogInstance";

  /**
   * The String filters are SQL fragments pasted verbatim into the queries in place of their
   * placeholders. Each starts empty, and an empty fragment simply removes its placeholder, leaving
   * "where 1=1" as a valid clause.
   */
  private static String filtroAluAtvCSE = "";
  private static String filtroAluAtvCXA = "";
  private static String filtroAprovacao = "";
  private static String filtroAprovacaoCalcTaxa = "";
  private static String filtroAvaliacaoCalcTaxa = "";
  private static String filtroBolseiro = "";
  /**
	 * These fragments are inserted verbatim into SQL text, so their content must be valid SQL at
	 * the point where the placeholders sit.
	 */
  /**
	 * The SQL fragments below are pasted verbatim into indicator queries in place of their
	 * placeholders. An empty string removes that condition.
	 */
  /**
	 * These SQL fragments start as empty strings, so a query built before they are assigned loses
	 * these conditions instead of keeping a literal placeholder. Each must be a complete clause,
	 * such as one starting with "and", because it is pasted after "where 1=1".
	 */
  private static String filtroCurAtivo = "";
  private static String filtroCurPublico = "";
  /**
	 * Filters attached to indicators whose SQL contains their placeholder, for example :letivo,
	 * :instituic, :depart and :curso.
	 */
  /**
	 * The same Filter instances are attached to every indicator, so any change to one of them
	 * affects all indicators in the area.
	 */
  /**
   * Filter objects are attached to indicators with addFilter. Their placeholders (:letivo, :curso,
   * :periodo, :instituic) are left in the SQL text here and are not replaced by this class.
   */
  private static Filter filtroCurso;
  private static String filtroCursosExcluir = "";
  private static Filter filtroDepartamento;
  private static String filtroDesitenteSituacao = "";
  private static String filtroDipGrauCurso = "";
  private static Filter filtroDipLetivo;
  private static String filtroDipSituacao = "";
  /**
     * Text placed into the indicator SQL in place of the :doc_ativo placeholder. Anything set here
     * follows a "where" that already has a condition, so it must start with a connective such as
     * "and".
     */
  private static String filtroDocAtivo = "";
  /**
     * Text placed in place of the :fnc_ativo placeholder. The same rule applies: it is appended
     * after an existing condition.
     */
  private static String filtroFncAtivo = "";
  private static Filter filtroHistCivil;
  private static Filter filtroHistCobrancaCivil;
  private static Filter filtroHistCobrancaLetivo;
  private static Filter filtroHistLetivo;
  private static Filter filtroInstituicao;
  /**
     * Attached only to REH.02.01.03, the one query that keeps a :letivo placeholder.
     */
  private static Filter filtroLetivo;
  private static Filter filtroLetivoCivil;
  private static Filter filtroLetivoDivida;
  private static Filter filtroLetivoItem;
  private static Filter filtroLetivoReceb;
  private static String filtroNivelFormacao = "";
  private static Filter filtroPerfilConta;
  private static Filter filtroPeriodo;
  private static Filter filtroRacioCivil;
  private static Filter filtroRacioLetivo;
  private static String filtroReprovacao = "";
  private static String filtroTipDisCalcTaxa = "";
  private static String filtroTipInsCalcTaxa = "";
  private static String filtroTrabEstudante = "";
  /**
     * Sets how many curricular-year columns, chart series and HAVING terms the per-year indicators
     * generate. With 5, the columns are "value" for year 1 and "value1" to "value4" for years 2 to
     * 5. Changing it changes every per-year indicator at once.
     */
  /**
	 * Width of the historical window used by DIP.05.02.01 and DIP.05.02.02. It sets both the
	 * number of year columns and the date range. With 5 and a reference year of 2023, the columns
	 * are value..value4 for 2019 to 2023, and the date filter spans 2018-01-01 to 2023-12-31.
	 */
  private static int numAnos = 5;

  /**
   * Registers the "alunos" area and all its student indicators in the catalog's DashboardManager.
   * Indicators inside "if (config.getPacoteFull())" blocks are added only when that configuration
   * flag is true; the rest are always added. Reads the AlraTro connection settings from
   * CMEnetConfiguration and lets ConfigurationException propagate, so a configuration failure
   * stops the method before any indicator is built.
   */
  private static void addAreaAlunos() throws ConfigurationException {
    CMEnetConfiguration config = CMEnetConfiguration.getInstance();

    Area alunos = new Area("alunos", "Alunos");
    // The comma-separated list is split into two group names, so access defaults to those two
    // groups.
    alunos.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
    alunos.setDatabaseURL(config.getSiGESURL());
    alunos.setDatabaseUsername(config.getAlraTroUsername());
    alunos.setDatabasePassword(config.getAlraTroPassword());
    // The area is registered before its indicators are added. The same Area instance is then
    // filled in place through addIndicator and addDashBoard.
    DashboardManager.getInstance(CATALOG_ID).addArea(alunos);

    // These three locals are reused by every indicator block below. Each block must create a fresh
    // StringBuffer, or its SQL would be appended to the previous query.
    StringBuffer indicatorSQLBuffer = null;
    String indicatorSQL = null;
    IndicatorSQL indicador = null;

    //********************************************************
    //* ALU.01.01.01 - Por nacionalidade                     *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // Every query returns the columns "key", "desc" and "value" (plus "value1".."value3" when
    // there are several series), and addSeries refers to them by name. Renaming an alias breaks
    // the series that reads it.
    indicatorSQLBuffer.append("select ds_naciona \"key\",\n");
    indicatorSQLBuffer.append("       ds_naciona ||' ('|| cd_naciona ||')' \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_01_01_01\n");
    // "1=1" lets each placeholder expand either to an "and ..." fragment or to nothing, without
    // leaving a dangling operator.
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_naciona, ds_naciona\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    // String.replace substitutes every occurrence of a token, so a placeholder written twice in
    // the text is filled twice with the same fragment. No token here is a prefix of another, so
    // the order of the replace calls does not change the result.
    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    // The third argument names the module(s) the indicator belongs to. Later indicators pass a
    // comma-separated list such as "CSE,SIAnet".
    indicador = new IndicatorSQL("ALU.01.01.01", "Por nacionalidade", "CSE", indicatorSQL);
    // Names the materialized view the query reads. It must match the view in the FROM clause,
    // qualified with the cme schema.
    indicador.setMaterializedViews("cme.cmenet_alu_01_01_01");
    indicador.setDescription("Contagem por nacionalidade dos alunos com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
    indicador.setLegend(true);
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Nacionalidade");
    // Caps the chart at the ten rows with the highest values, since the query sorts by "value"
    // descending.
    indicador.setLimitTopRecords(10);
    indicador.setGroupTitle("Caracterização|Total de alunos");
    // getSimpleName holds no comma, so the split yields a one-element list containing that profile
    // class name.
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    //********************************************************
    //* ALU.01.01.02 - Por naturalidade                      *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // Groups by cd_natural as well as the description columns, so two places that share a name but
    // have different codes stay as separate rows.
    indicatorSQLBuffer.append("select ds_natural \"key\",\n");
    indicatorSQLBuffer.append("       ds_cd_natural \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_01_01_02\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_natural, ds_natural, ds_cd_natural\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.01.01.02", "Por naturalidade", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_01_01_02");
    indicador.setDescription("Contagem por naturalidade (distrito quando Portugal e o país quando estrangeiro) dos alunos com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
    indicador.setLegend(true);
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Naturalidade");
    indicador.setLimitTopRecords(10);
    indicador.setGroupTitle("Caracterização|Total de alunos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    //********************************************************
    //* ALU.01.01.03 - Por género                            *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // No setLimitTopRecords is set here, so every gender value the view returns is shown.
    indicatorSQLBuffer.append("select sexo \"key\",\n");
    indicatorSQLBuffer.append("       sexo \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_01_01_03\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by sexo\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.01.01.03", "Por género", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_01_01_03");
    indicador.setDescription("Contagem por género dos alunos com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Género");
    indicador.setGroupTitle("Caracterização|Total de alunos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    //********************************************************
    //* ALU.01.01.04 - Por estatuto de aluno                 *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // The inner query maps each row to one of three labels before the outer query counts them. The
    // CASE is evaluated in order, so a row with tipos = '1' is counted as 'Normal' even if it also
    // matches the worker-student fragment.
    indicatorSQLBuffer.append("select estatuto \"key\",\n");
    indicatorSQLBuffer.append("       estatuto \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from  (select case\n");
    indicatorSQLBuffer.append("                when (tipos = '1') then\n");
    indicatorSQLBuffer.append("                     'Normal'\n");
    // filtroTrabEstudante is concatenated here at build time, not through a placeholder. Its value
    // when this method runs is the one used. While it is empty, the condition reduces to "1=1" and
    // every row whose tipos is not '1' becomes 'Trabalhador-estudante'.
    indicatorSQLBuffer.append("                when (1=1 "+ filtroTrabEstudante +") then\n");
    indicatorSQLBuffer.append("                     'Trabalhador-estudante'\n");
    indicatorSQLBuffer.append("                when (tipos <> '1') and not\n");
    // The "Outros" branch negates the same fragment. It can only match when the fragment is
    // non-empty, because "not (1=1)" is always false.
    indicatorSQLBuffer.append("                     (1=1"+ filtroTrabEstudante +") then\n");
    indicatorSQLBuffer.append("                     'Outros'\n");
    indicatorSQLBuffer.append("              end estatuto\n");
    indicatorSQLBuffer.append("       from   cmenet_alu_01_01_04 where 1=1\n");
    indicatorSQLBuffer.append("       :letivo :alu_atv_cse :alu_atv_cxa\n");
    // All filter placeholders sit inside the subquery, because the outer query only sees the
    // computed estatuto column.
    indicatorSQLBuffer.append("       :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso)\n");
    indicatorSQLBuffer.append("group by estatuto\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.01.01.04", "Por estatuto de aluno", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_01_01_04");
    indicador.setDescription("Contagem por estatuto dos alunos com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
    indicador.setLegend(true);
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Estatuto");
    indicador.setGroupTitle("Caracterização|Total de alunos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    //********************************************************
    //* ALU.01.01.05 - Por situação                          *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // A student can have several history rows in the same year and course. The inner union reduces
    // these to one situation per student before counting.
    indicatorSQLBuffer.append("select ds_sit_alu \"key\",\n");
    indicatorSQLBuffer.append("       ds_sit_alu ||' ('|| cd_sit_alu ||')' \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from  (select cd_lectivo, cd_curso, cd_aluno,\n");
    // The first branch keeps students whose rows all have situation 1. max(1) is the constant 1,
    // and its description is looked up through manu_cse.devolve_ds_sitalu.
    indicatorSQLBuffer.append("              max(1) cd_sit_alu, manu_cse.devolve_ds_sitalu(max(1)) ds_sit_alu\n");
    indicatorSQLBuffer.append("       from   cmenet_alu_01_01_05 where 1=1\n");
    indicatorSQLBuffer.append("       :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append("       :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("       group by cd_lectivo, cd_curso, cd_aluno\n");
    // HAVING keeps groups with at least one row of situation 1 and no row of any other situation.
    // For example, rows {1,1} pass, while rows {1,3} are dropped here and taken up by the second
    // branch.
    indicatorSQLBuffer.append("       having (sum(decode(cd_sit_alu, 1, 1, 0)) > 0)\n");
    indicatorSQLBuffer.append("       and    (sum(decode(cd_sit_alu, 1, 0, 1)) = 0)\n");
    // UNION (not UNION ALL) removes duplicate rows, so a student with the same other situation
    // twice for one year and course is counted once.
    indicatorSQLBuffer.append("       union\n");
    indicatorSQLBuffer.append("       select cd_lectivo, cd_curso, cd_aluno, cd_sit_alu, ds_sit_alu\n");
    indicatorSQLBuffer.append("       from   cmenet_alu_01_01_05 where 1=1\n");
    indicatorSQLBuffer.append("       :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append("       :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    // Rows with situation 1 are excluded from this branch, so a mixed student appears only with
    // their non-1 situations.
    indicatorSQLBuffer.append("       and    cd_sit_alu <> 1)\n");
    indicatorSQLBuffer.append("group by cd_sit_alu, ds_sit_alu\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.01.01.05", "Por situação", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_01_01_05");
    indicador.setDescription("Contagem por situação de histórico dos alunos com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
    indicador.setLegend(true);
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Situação");
    indicador.setLimitTopRecords(10);
    indicador.setGroupTitle("Caracterização|Total de alunos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    //********************************************************
    //* ALU.01.01.06 - Por regime de frequência              *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_regime \"key\",\n");
    indicatorSQLBuffer.append("       ds_regime \"desc\",\n");
    // Produces three counts per regime. 'I' goes to "value", 'P' to "value1", and any other code
    // (including null) to "value2", so the three always add up to the number of rows in the group.
    indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'I', 1, 0)) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'P', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'I', 0, 'P', 0, 1)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_01_01_06\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_regime, ds_regime\n");
    indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.01.01.06", "Por regime de frequência", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_01_01_06");
    indicador.setDescription("Contagem por regime de frequência dos alunos com histórico no ano letivo de referência");
    // The fourth addSeries argument names the result column the series plots; it must match an
    // alias in the SELECT.
    indicador.addSeries(ChartType.COLUMN, "Total tempo integral", "Total de alunos em tempo integral", "value");
    indicador.addSeries(ChartType.COLUMN, "Total tempo parcial", "Total de alunos em tempo parcial", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total outros regimes", "Total de alunos noutros regimes", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Regime de frequência");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Caracterização|Total de alunos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    // Each full-package indicator tests the configuration flag on its own, so a block can be moved
    // or removed without affecting the others.
    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.07 - Por idade                             *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select idade \"key\",\n");
      indicatorSQLBuffer.append("       idade ||' anos' \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_01_07\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by idade\n");
      indicatorSQLBuffer.append("order by \"value\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.07", "Por idade", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_07");
      indicador.setDescription("Contagem por idade dos alunos com histórico no ano letivo de referência");
      indicador.addSeries(ChartType.PIE, "Total alunos", "Total de alunos");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Idade");
      // Only the five most frequent ages are charted.
      indicador.setLimitTopRecords(5);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.08 - Por região de proveniência             *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select proveniencia \"key\",\n");
      indicatorSQLBuffer.append("       proveniencia \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_01_08\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by proveniencia\n");
      indicatorSQLBuffer.append("order by \"value\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.08", "Por região proveniência", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_08");
      // The description text is what users see as the indicator's definition. It should stay in
      // step with how the view derives the region.
      indicador.setDescription("Contagem por região proveniência dos alunos com histórico no ano letivo de referência. "+
      		"Considera-se como região de proveniência a localidade (distrito) da morada principal do aluno. "+
      		"Se o aluno estiver deslocado é considerado a localidade (distrito) da morada secundária");
      indicador.addSeries(ChartType.PIE, "Total alunos", "Total de alunos");
      indicador.setLegend(true);
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Região proveniência");
      indicador.setLimitTopRecords(10);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.09 - Por nível de escolaridade dos pais    *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select ds_habilitacao \"key\",\n");
      indicatorSQLBuffer.append("       ds_habilitacao \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_01_09\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by ds_habilitacao\n");
      indicatorSQLBuffer.append("order by \"value\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.09", "Por nível de escolaridade dos pais", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_09");
      // Each student is counted once for the mother's level and once for the father's level, so
      // the total is about twice the number of students.
      indicador.setDescription("Contagem por nível de escolaridade dos pais dos alunos com histórico no ano letivo de referência. "+
      		"O aluno é contabilizado pelo nível de escolaridade da mãe e pelo nível de escolaridade do pai");
      indicador.addSeries(ChartType.BAR, "Total alunos", "Total de alunos");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Nível escolaridade");
      indicador.setLimitTopRecords(10);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.10 - Por situação profissional dos pais    *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select ds_sit_prof \"key\",\n");
      indicatorSQLBuffer.append("       ds_sit_prof \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_01_10\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by ds_sit_prof\n");
      indicatorSQLBuffer.append("order by \"value\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.10", "Por situação profissional dos pais", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_10");
      indicador.setDescription("Contagem por situação profissional dos pais dos alunos com histórico no ano letivo de referência. "+
      		"O aluno é contabilizado pela situação profissional da mãe e pela situação profissional do pai");
      indicador.addSeries(ChartType.BAR, "Total alunos", "Total de alunos");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Situação profissional");
      indicador.setLimitTopRecords(10);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.11 - Por profissão dos pais                *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select ds_profissao \"key\",\n");
      indicatorSQLBuffer.append("       ds_profissao \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_01_11\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by ds_profissao\n");
      indicatorSQLBuffer.append("order by \"value\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.11", "Por profissão dos pais", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_11");
      indicador.setDescription("Contagem pela profissão dos pais dos alunos com histórico no ano letivo de referência. "+
          "O aluno é contabilizado pela profissão da mãe e pela profissão do pai");
      indicador.addSeries(ChartType.BAR, "Total alunos", "Total de alunos");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Profissão");
      indicador.setLimitTopRecords(10);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.12 - Por nível de formação                 *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      // group by cube over a single column adds one grand-total row, in which grouping(ds_grau) is
      // 1. decode labels that row 'Total de cursos'. Because ordering is by value descending, the
      // total row sorts first.
      indicatorSQLBuffer.append("select decode(grouping(ds_grau), 1, 'Total de cursos', ds_grau) \"key\",\n");
      indicatorSQLBuffer.append("       decode(grouping(ds_grau), 1, 'Total de cursos', ds_grau) \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\",\n");
      indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
      indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
      indicatorSQLBuffer.append("from  (select cd_lectivo, cd_curso, cd_aluno,\n");
      indicatorSQLBuffer.append("              cd_act_cse, cd_act_cxa, cd_act_cur, cd_pub_cur,\n");
      indicatorSQLBuffer.append("              cd_grau, sexo,\n");
      // filtroNivelFormacao is concatenated at build time as the string searched by instr. Grades
      // whose cd_grau is found in it (instr not 0) are merged into 'Outros níveis', and the rest
      // keep their own ds_grau. The fragment must therefore be a valid SQL string expression when
      // this runs.
      indicatorSQLBuffer.append("              decode(instr("+ filtroNivelFormacao +", cd_grau), 0,\n");
      indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
      // The filter placeholders are applied in the outer WHERE, which works because the inner
      // select passes through cd_lectivo, cd_curso and the activity and public flags.
      indicatorSQLBuffer.append("       from   CMENET_ALU_01_01_12)\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      // This query has no :curso placeholder, even though filtroCurso is attached below.
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos\n");
      indicatorSQLBuffer.append("group by cube (ds_grau)\n");
      indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.12", "Por nível de formação", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_12");
      indicador.setDescription("Contagem por nível de formação (tipo de grau de curso) de todos os alunos "+
          "Para os cursos com mais que um tipo de grau é mostrado o definido como grau posterior");
      indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
      indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
      indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Nível de formação");
      indicador.setLimitTopRecords(10);
      indicador.setLegend(true);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.13 - Por área de formação                  *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      // The cube total row is labelled 'Total de cursos' and, being the largest value, sorts first
      // among the ten rows kept.
      indicatorSQLBuffer.append("select decode(grouping(ds_area_estudo), 1, 'Total de cursos', \n");
      indicatorSQLBuffer.append("                                           ds_area_estudo) \"key\",\n");
      indicatorSQLBuffer.append("       decode(grouping(ds_area_estudo), 1, 'Total de cursos',\n");
      indicatorSQLBuffer.append("                                           ds_area_estudo) \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\",\n");
      indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
      indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_01_13\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos \n");
      indicatorSQLBuffer.append("group by cube (ds_area_estudo)\n");
      indicatorSQLBuffer.append("order by \"value\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.13", "Por área de formação", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_13");
      indicador.setDescription("Contagem por área de formação (área de estudos) de todos os alunos");
      indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
      indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
      indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Área de formação");
      indicador.setLimitTopRecords(10);
      indicador.setLegend(true);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.14 - Por curso                             *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      // Grouping by cd_curso keeps courses with equal names apart. nm_cur_abr is in the GROUP BY
      // but not selected, so a course with two abbreviations would yield two rows.
      indicatorSQLBuffer.append("select cd_curso \"key\",\n");
      indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\",\n");
      indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
      indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_01_14\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
      indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.14", "Por curso", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_14");
      indicador.setDescription("Contagem por curso de todos os alunos");
      indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
      indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
      indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Curso");
      indicador.setLimitTopRecords(10);
      indicador.setLegend(true);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.01.11 - Por profissão dos pais                *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select ds_profissao \"key\",\n");
      indicatorSQLBuffer.append("       ds_profissao \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_01_11\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by ds_profissao\n");
      indicatorSQLBuffer.append("order by \"value\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.01.11", "Por profissão dos pais", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_01_11");
      indicador.setDescription("Contagem pela profissão dos pais dos alunos com histórico no ano letivo de referência. "+
          "O aluno é contabilizado pela profissão da mãe e pela profissão do pai");
      indicador.addSeries(ChartType.BAR, "Total alunos", "Total de alunos");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Profissão");
      indicador.setLimitTopRecords(10);
      indicador.setGroupTitle("Caracterização|Total de alunos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.02.01 - Por regime de estudo                  *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      // "value" counts all students of the course, and "value1".."value3" split them by regime. As
      // in ALU.01.01.06, value1 + value2 + value3 = value.
      indicatorSQLBuffer.append("select cd_curso \"key\",\n");
      indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\",\n");
      indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'I', 1, 0)) \"value1\",\n");
      indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'P', 1, 0)) \"value2\",\n");
      indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'I', 0, 'P', 0, 1)) \"value3\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_02_01\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by cd_curso, nm_curso\n");
      indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc, \"value3\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.02.01", "Por regime de estudo", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_02_01");
      indicador.setDescription("Contagem por regime de estudo dos alunos com histórico no ano letivo de referência");
      indicador.addSeries(ChartType.COLUMN, "Total", "Total", "value");
      indicador.addSeries(ChartType.COLUMN, "Total tempo integral", "Total de alunos em tempo integral", "value1");
      indicador.addSeries(ChartType.COLUMN, "Total tempo parcial", "Total de alunos em tempo parcial", "value2");
      indicador.addSeries(ChartType.COLUMN, "Total outros regimes", "Total de alunos noutros regimes", "value3");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Regime estudo");
      indicador.setLegend(true);
      indicador.setLimitTopRecords(10);
      indicador.setGroupTitle("Caracterização|Cursos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.01.02.02 - Trabalhadores estudantes              *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select cd_curso \"key\",\n");
      indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\",\n");
      // filtroTrabEstudante is pasted at build time. While it is empty, the CASE is always true
      // and "value1" equals "value".
      indicatorSQLBuffer.append("       sum(case when (1=1 "+ filtroTrabEstudante +") then 1\n");
      indicatorSQLBuffer.append("           else 0 end) \"value1\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_01_02_02\n");
      indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by cd_curso, nm_curso\n");
      indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.01.02.02", "Trabalhadores estudantes", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_01_02_02");
      indicador.setDescription("Contagem dos alunos trabalhadores estudantes com histórico no ano letivo de referência");
      indicador.addSeries(ChartType.COLUMN, "Total alunos", "Total de alunos", "value");
      indicador.addSeries(ChartType.COLUMN, "Total trabalhadores estudantes", "Total de alunos trabalhadores estudantes", "value1");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Regime estudo");
      indicador.setLegend(true);
      indicador.setLimitTopRecords(10);
      indicador.setGroupTitle("Caracterização|Cursos");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.06.01 - Total de alunos por ano lectivo          *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      // The "id" column is supplied in addition to key and desc. Rows are ordered chronologically
      // by cd_lectivo instead of by value, so the line chart runs from oldest to newest year.
      indicatorSQLBuffer.append("select cd_lectivo \"id\",\n");
      indicatorSQLBuffer.append("       cd_lectivo \"key\",\n");
      indicatorSQLBuffer.append("       cd_lectivo \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\",\n");
      indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
      indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
      indicatorSQLBuffer.append("from  (select cd_lectivo, cd_curso, cd_aluno,\n");
      indicatorSQLBuffer.append("              cd_act_cse, cd_act_cxa, cd_act_cur, cd_pub_cur,\n");
      indicatorSQLBuffer.append("              cd_grau, sexo\n");
      indicatorSQLBuffer.append("       from   cmenet_alu_02_01_01)\n");
      // The window is bounded by the cd_lectivo of the period whose dates contain sysdate. The
      // lower bound subtracts 101*5 = 505 from that code. For example, a current code of 202324
      // gives the range (201819, 202324]. This query fails if more than one distinct current
      // cd_lectivo is found, and it returns no rows if none is found.
      indicatorSQLBuffer.append("where cd_lectivo > (select distinct cd_lectivo-(101*5) from tbperiodolectivo where sysdate between dt_inicio and dt_fim)\n");
      indicatorSQLBuffer.append("  and cd_lectivo <= (select distinct cd_lectivo from tbperiodolectivo where sysdate between dt_inicio and dt_fim)\n");
      // :letivo is omitted here because the year range is fixed by the date window above, so
      // filtroLetivo is not attached to this indicator.
      indicatorSQLBuffer.append("  :alu_atv_cse :alu_atv_cxa :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by cd_lectivo\n");
      indicatorSQLBuffer.append("order by cd_lectivo asc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.06.01", "Total de alunos por ano letivo", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_02_01_01");
      indicador.setDescription("Contagem de todos os alunos inscritos com histórico nos últimos anos letivos.");
      indicador.addSeries(ChartType.LINE, "Total de alunos", "Total de alunos", "value");
      indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
      indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Total Alunos");
      indicador.setLimitTopRecords(10);
      indicador.setLegend(true);
      indicador.setGroupTitle("Histórico");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.06.02 - Total de alunos por nível de formação    *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select x.cd_lectivo \"id\",\n");
      indicatorSQLBuffer.append("       x.cd_lectivo \"key\",\n");
      indicatorSQLBuffer.append("       x.cd_lectivo \"desc\",\n");
      // Buckets rows by the first letter of ds_grau: 'L' goes to "value", 'M' to "value1", 'D' to
      // "value2". Grades starting with any other letter are not counted in any series.
      indicatorSQLBuffer.append("       sum(decode(substr(x.ds_grau, 1, 1), 'L', 1, 0)) \"value\",\n");
      indicatorSQLBuffer.append("       sum(decode(substr(x.ds_grau, 1, 1), 'M', 1, 0)) \"value1\",\n");
      indicatorSQLBuffer.append("       sum(decode(substr(x.ds_grau, 1, 1), 'D', 1, 0)) \"value2\"\n");
      indicatorSQLBuffer.append("  from (select y.cd_lectivo,\n");
      indicatorSQLBuffer.append("               y.cd_curso,\n");
      indicatorSQLBuffer.append("               y.cd_aluno,\n");
      indicatorSQLBuffer.append("               y.cd_act_cse,\n");
      indicatorSQLBuffer.append("               y.cd_act_cxa,\n");
      indicatorSQLBuffer.append("               y.cd_act_cur,\n");
      indicatorSQLBuffer.append("               y.cd_pub_cur,\n");
      indicatorSQLBuffer.append("               y.cd_grau,\n");
      indicatorSQLBuffer.append("               y.ds_grau\n");
      indicatorSQLBuffer.append("          from cmenet_alu_02_01_01 y) x\n");
      indicatorSQLBuffer.append(" where x.cd_lectivo >\n");
      // Same five-step window as ALU.06.01, expressed with aliases p1 and p2 so the two scalar
      // subqueries are independent.
      indicatorSQLBuffer.append("       (select distinct p1.cd_lectivo - (101 * 5)\n");
      indicatorSQLBuffer.append("          from tbperiodolectivo p1\n");
      indicatorSQLBuffer.append("         where sysdate between p1.dt_inicio and p1.dt_fim)\n");
      indicatorSQLBuffer.append("   and x.cd_lectivo <=\n");
      indicatorSQLBuffer.append("       (select distinct p2.cd_lectivo\n");
      indicatorSQLBuffer.append("          from tbperiodolectivo p2\n");
      indicatorSQLBuffer.append("         where sysdate between p2.dt_inicio and p2.dt_fim)\n");
      // The placeholders expand to "and ..." fragments after the closing parenthesis of the
      // upper-bound subquery, so they apply to the outer x rows.
      indicatorSQLBuffer.append("       :alu_atv_cse :alu_atv_cxa :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append(" group by x.cd_lectivo\n");
      indicatorSQLBuffer.append(" order by x.cd_lectivo asc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.06.02", "Total de alunos por nível de formação", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_02_01_01");
      indicador.setDescription("Contagem por nível de formação (tipo de grau de curso) de todos os alunos "+
            "inscritos com histórico no ano lectivo ativo, de acordo com a tabela de períodos letivos.");
      indicador.addSeries(ChartType.COLUMN, "Licenciatura", "Licenciatura", "value");
      indicador.addSeries(ChartType.COLUMN, "Mestrado", "Mestrado", "value1");
      indicador.addSeries(ChartType.COLUMN, "Doutoramento", "Doutoramento", "value2");
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Total Alunos");
      indicador.setDescriptionTitle("Nível de formação");
      indicador.setLimitTopRecords(10);
      indicador.setLegend(true);
      indicador.setGroupTitle("Histórico");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.06.03 - Total de alunos estrangeiros por nível   *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select x.cd_lectivo \"id\",\n");
      indicatorSQLBuffer.append("       x.cd_lectivo \"key\",\n");
      indicatorSQLBuffer.append("       x.cd_lectivo \"desc\",\n");
      indicatorSQLBuffer.append("       sum(decode(substr(x.ds_grau, 1, 1), 'L', 1, 0)) \"value\",\n");
      indicatorSQLBuffer.append("       sum(decode(substr(x.ds_grau, 1, 1), 'M', 1, 0)) \"value1\",\n");
      indicatorSQLBuffer.append("       sum(decode(substr(x.ds_grau, 1, 1), 'D', 1, 0)) \"value2\"\n");
      indicatorSQLBuffer.append("  from (select y.cd_lectivo,\n");
      indicatorSQLBuffer.append("               y.cd_curso,\n");
      indicatorSQLBuffer.append("               y.cd_aluno,\n");
      indicatorSQLBuffer.append("               y.cd_act_cse,\n");
      indicatorSQLBuffer.append("               y.cd_act_cxa,\n");
      indicatorSQLBuffer.append("               y.cd_act_cur,\n");
      indicatorSQLBuffer.append("               y.cd_pub_cur,\n");
      indicatorSQLBuffer.append("               y.cd_grau,\n");
      indicatorSQLBuffer.append("               y.ds_grau\n");
      indicatorSQLBuffer.append("          from cmenet_alu_02_01_01 y\n");
      // Keeps only rows whose cd_naciona differs from 1; the description calls these foreign
      // students.
      indicatorSQLBuffer.append("         where y.cd_naciona <> 1) x\n");
      indicatorSQLBuffer.append(" where x.cd_lectivo >\n");
      indicatorSQLBuffer.append("       (select distinct p1.cd_lectivo - (101 * 5)\n");
      indicatorSQLBuffer.append("          from tbperiodolectivo p1\n");
      indicatorSQLBuffer.append("         where sysdate between p1.dt_inicio and p1.dt_fim)\n");
      indicatorSQLBuffer.append("   and x.cd_lectivo <=\n");
      indicatorSQLBuffer.append("       (select distinct p2.cd_lectivo\n");
      indicatorSQLBuffer.append("          from tbperiodolectivo p2\n");
      indicatorSQLBuffer.append("         where sysdate between p2.dt_inicio and p2.dt_fim)\n");
      indicatorSQLBuffer.append(":alu_atv_cse :alu_atv_cxa :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append(" group by x.cd_lectivo\n");
      indicatorSQLBuffer.append(" order by x.cd_lectivo asc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.06.03", "Total de alunos estrangeiros por nível de formação", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_02_01_01");
      indicador.setDescription("Contagem por nível de formação (tipo de grau de curso) de todos os alunos, estrangeiros, "+
          "inscritos com histórico no ano lectivo ativo, de acordo com a tabela de períodos letivos.");
      indicador.addSeries(ChartType.COLUMN, "Licenciatura", "Licenciatura", "value");
      indicador.addSeries(ChartType.COLUMN, "Mestrado", "Mestrado", "value1");
      indicador.addSeries(ChartType.COLUMN, "Doutoramento", "Doutoramento", "value2");
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Alunos Estrangeiros");
      indicador.setDescriptionTitle("Nível de formação");
      indicador.setLimitTopRecords(10);
      indicador.setLegend(true);
      indicador.setGroupTitle("Histórico");
      // A JSON grid definition that overrides the column titles of the table view. Its keys must
      // match the SELECT aliases key, desc, value, value1 and value2.
      indicador.setGridColumns("{\"key\":{\"title\":null,\"defaultTitle\":\"Código\",\"width\":null,\"groupTitle\":null},\"desc\":{\"title\":null,\"defaultTitle\":\"Descrição\",\"width\":null,\"groupTitle\":null},\"value\":{\"title\":\"Licenciatura\",\"defaultTitle\":\"Total de alunos\",\"width\":0,\"groupTitle\":\"\"},\"value1\":{\"title\":\"Mestrado\",\"defaultTitle\":\"Total género masculino\",\"width\":0,\"groupTitle\":\"\"},\"value2\":{\"title\":\"Doutoramento\",\"defaultTitle\":\"Total género feminino\",\"width\":0,\"groupTitle\":\"\"}}");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.01.01 - Por nível de formação                 *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select decode(grouping(ds_grau), 1, 'Total de cursos', ds_grau) \"key\",\n");
    indicatorSQLBuffer.append("       decode(grouping(ds_grau), 1, 'Total de cursos', ds_grau) \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from  (select cd_lectivo, cd_curso, cd_aluno,\n");
    indicatorSQLBuffer.append("              cd_act_cse, cd_act_cxa, cd_act_cur, cd_pub_cur,\n");
    indicatorSQLBuffer.append("              cd_grau, sexo,\n");
    // Same build-time use of filtroNivelFormacao as in ALU.01.01.12. Here the :curso placeholder
    // is kept in the outer WHERE.
    indicatorSQLBuffer.append("              decode(instr("+ filtroNivelFormacao +", cd_grau), 0,\n");
    indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
    indicatorSQLBuffer.append("       from   cmenet_alu_02_01_01)\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cube (ds_grau)\n");
    indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.01", "Por nível de formação", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_01");
    indicador.setDescription("Contagem por nível de formação (tipo de grau de curso) de todos os alunos "+
    		"inscritos com histórico no ano lectivo de referência. Para os cursos com mais que um tipo de "+
    		"grau é mostrado o definido como grau posterior");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Nível de formação");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.01.02 - Por área de formação                  *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select decode(grouping(ds_area_estudo), 1, 'Total de cursos', \n");
    indicatorSQLBuffer.append("                                           ds_area_estudo) \"key\",\n");
    indicatorSQLBuffer.append("       decode(grouping(ds_area_estudo), 1, 'Total de cursos',\n");
    indicatorSQLBuffer.append("                                           ds_area_estudo) \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_01_02\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cube (ds_area_estudo)\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.02", "Por área de formação", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_02");
    indicador.setDescription("Contagem por área de formação (área de estudos) de todos os alunos "+
        "inscritos com histórico no ano lectivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Área de formação");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    //********************************************************
    //* ALU.02.01.03 - Por curso                             *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select cd_curso \"key\",\n");
    indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_01_03\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
    indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.03", "Por curso", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_03");
    indicador.setDescription("Contagem por curso de todos os alunos "+
        "inscritos com histórico no ano lectivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Curso");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    //********************************************************
    //* ALU.02.01.04 - Por regime de ingresso                *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_ingresso \"key\",\n");
    indicatorSQLBuffer.append("       ds_ingresso \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_01_04\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by ds_ingresso\n");
    indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.04", "Por regime de ingresso", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_04");
    indicador.setDescription("Contagem por regime de ingresso (forma de ingresso ativa da ficha do aluno) de todos os alunos "+
        "inscritos com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Regime de ingresso");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    //********************************************************
    //* ALU.02.01.05 - Por unidade curricular                *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // nvl falls back to the code when the unit has no abbreviation, so the chart key is never
    // null.
    indicatorSQLBuffer.append("select nvl(ds_dis_abr, cd_discip) \"key\",\n");
    indicatorSQLBuffer.append("       ds_discip ||' ('|| cd_discip ||')' \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_01_05\n");
    // :periodo is kept in the text for filtroPeriodo, which is attached below. Only indicators
    // whose SQL contains :periodo get that filter.
    indicatorSQLBuffer.append("where 1=1 :letivo :periodo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_discip, ds_discip, ds_dis_abr\n");
    indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.05", "Por unidade curricular", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_05");
    indicador.setDescription("Contagem por unidade curricular dos alunos inscritos no ano letivo de referência");
    indicador.addSeries(ChartType.LINE, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.LINE, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.LINE, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroPeriodo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Unidade curricular");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.01.06 - Por ano curricular                    *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select cd_a_s_cur \"key\",\n");
    indicatorSQLBuffer.append("       cd_a_s_cur \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_01_06\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_a_s_cur\n");
    // Ordered by key so that curricular years appear in sequence rather than by size.
    indicatorSQLBuffer.append("order by \"key\"\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.06", "Por ano curricular", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_06");
    indicador.setDescription("Contagem por ano curricular de todos os alunos "+
        "inscritos com histórico no ano lectivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Ano curricular");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.01.07 - Por área cientifica da unidade curric *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_area \"key\",\n");
    indicatorSQLBuffer.append("       ds_area \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_01_07\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :periodo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by ds_area\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.07", "Por área científica da unidade curricular", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_07");
    indicador.setDescription("Contagem por área científica da unidade curricular de todos os alunos "+
        "inscritos com histórico no ano lectivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroPeriodo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Área científica");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.01.08 - Por unidade orgânica                  *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_instituic \"key\",\n");
    indicatorSQLBuffer.append("       ds_instituic \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_01_08\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by ds_instituic\n");
    indicatorSQLBuffer.append("order by \"key\"\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.08", "Por unidade orgânica", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_08");
    indicador.setDescription("Contagem por unidade orgânica de todos os alunos "+
        "inscritos com histórico no ano lectivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Unidade orgânica");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.01.09 - Por departamento                      *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_depart \"key\",\n");
    indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_01_09\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    // :instituic is kept in the text for filtroInstituicao, which is attached below.
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso :instituic\n");
    indicatorSQLBuffer.append("group by ds_depart\n");
    indicatorSQLBuffer.append("order by \"key\"\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.01.09", "Por departamento", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_01_09");
    indicador.setDescription("Contagem por departamento de curso de todos os alunos "+
        "inscritos com histórico no ano lectivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.addFilter(filtroInstituicao);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Departamento");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos");
    // Two profile class names are joined with a comma and split back into a two-element list, so
    // either profile gives access.
    indicador.setRestrictToProfiles(Arrays.asList((CMEUserProfileRegenciasDeCurso.class.getSimpleName() +","+
                                                   CMEUserProfileInstituicoesFuncionario.class.getSimpleName()).
                                                  split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.02.01 - Por nível de formação                  *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select decode(grouping(ds_grau), 1, 'Total de cursos', ds_grau) \"key\",\n");
    indicatorSQLBuffer.append("       decode(grouping(ds_grau), 1, 'Total de cursos', ds_grau) \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from  (select cd_lectivo, cd_curso, cd_aluno,\n");
    indicatorSQLBuffer.append("              cd_act_cse, cd_act_cxa, cd_act_cur, cd_pub_cur,\n");
    indicatorSQLBuffer.append("              cd_grau, sexo,\n");
    indicatorSQLBuffer.append("              decode(instr("+ filtroNivelFormacao +", cd_grau), 0,\n");
    indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
    indicatorSQLBuffer.append("       from   cmenet_alu_02_02_01)\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cube (ds_grau)\n");
    indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.02.01", "Por nível de formação", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_02_01");
    indicador.setDescription("Contagem por nível de formação (tipo de grau de curso) de todos os alunos "+
        "inscritos no curso no 1º ano 1ª vez com histórico no ano lectivo de referência. "+
        "Para os cursos com mais que um tipo de grau é mostrado o definido como grau posterior");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Nível de formação");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos 1º ano 1ª vez");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.02.02 - Por área de formação                  *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select decode(grouping(ds_area_estudo), 1, 'Total de cursos', \n");
    indicatorSQLBuffer.append("                                           ds_area_estudo) \"key\",\n");
    indicatorSQLBuffer.append("       decode(grouping(ds_area_estudo), 1, 'Total de cursos',\n");
    indicatorSQLBuffer.append("                                           ds_area_estudo) \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_02_02\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cube (ds_area_estudo)\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.02.02", "Por área de formação", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_02_02");
    indicador.setDescription("Contagem por área de formação (área de estudos) de todos os alunos "+
        "inscritos no curso no 1º ano 1ª vez com histórico no ano lectivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Área de formação");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos 1º ano 1ª vez");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    //********************************************************
    //* ALU.02.02.03 - Por curso                             *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // Uses the abbreviation as key when present, falling back to cd_curso.
    indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
    indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_02_03\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
    indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.02.03", "Por curso", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_02_03");
    indicador.setDescription("Contagem por curso de todos os alunos inscritos no curso no 1º ano 1ª vez "+
    		"com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Curso");
    // Only the five largest courses are charted.
    indicador.setLimitTopRecords(5);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos 1º ano 1ª vez");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    //********************************************************
    //* ALU.02.02.04 - Por regime de ingresso                *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select cd_ingresso \"key\",\n");
    indicatorSQLBuffer.append("       ds_ingresso ||' ('|| cd_ingresso ||')' \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_02_04\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_ingresso, ds_ingresso\n");
    indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.02.04", "Por regime de ingresso", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_02_04");
    indicador.setDescription("Contagem por regime de ingresso (forma de ingresso ativa da ficha do aluno) de todos os alunos "+
        "inscritos no curso no 1º ano 1ª vez com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Regime de ingresso");
    indicador.setLimitTopRecords(5);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos 1º ano 1ª vez");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.02.05 - Por unidade orgânica                  *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_instituic \"key\",\n");
    indicatorSQLBuffer.append("       ds_instituic \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_02_05\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by ds_instituic\n");
    indicatorSQLBuffer.append("order by \"key\"\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.02.05", "Por unidade orgânica", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_02_05");
    indicador.setDescription("Contagem por unidade orgânica de todos os alunos "+
        "inscritos no curso no 1º ano 1ª vez com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Unidade orgânica");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos 1º ano 1ª vez");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.02.02.06 - Por departamento                      *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_depart \"key\",\n");
    indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'M', 1, 0)) \"value1\",\n");
    indicatorSQLBuffer.append("       sum(decode(sexo, 'F', 1, 0)) \"value2\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_02_02_06\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by ds_depart\n");
    indicatorSQLBuffer.append("order by \"key\"\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.02.02.06", "Por departamento", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_02_02_06");
    indicador.setDescription("Contagem por departamento de curso de todos os alunos "+
        "inscritos no curso no 1º ano 1ª vez com histórico no ano letivo de referência");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "Total género masculino", "Total de alunos género masculino", "value1");
    indicador.addSeries(ChartType.COLUMN, "Total género feminino", "Total de alunos género feminino", "value2");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Departamento");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    indicador.setGroupTitle("Inscritos|Total de inscritos 1º ano 1ª vez");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.03.04 - Rácio de alunos deslocados da residência *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // Counts per value of the deslocado column, giving one pie slice per distinct value.
    indicatorSQLBuffer.append("select deslocado \"key\",\n");
    indicatorSQLBuffer.append("       deslocado \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_03_04\n");
    indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append("       :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by deslocado\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.03.04", "Rácio de alunos deslocados da residência permanente", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_03_04");
    indicador.setDescription("Rácio entre alunos deslocados da residência permanente e os alunos que não estão deslocados da residência permanente."+
        " Considera alunos com histórico no ano letivo de referência."+
        " A validação se o aluno está deslocado da sua residência permanente é feita através do campo \"Deslocado da residência permanente\"");
    indicador.addSeries(ChartType.PIE, "Total alunos", "Total de alunos deslocados da residência permanente");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Deslocado");
    indicador.setGroupTitle("Rácios");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.03.05 - Rácio de alunos cuja resid. permanente   *
    //* é no estrangeiro                                     *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_residencia \"key\",\n");
    indicatorSQLBuffer.append("       ds_residencia \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    // Country code 1 is labelled 'Em Portugal' and any other code 'No estrangeiro'. A null
    // cd_pais_morada falls into 'No estrangeiro'.
    indicatorSQLBuffer.append("from ( select decode(cd_pais_morada, 1,\n");
    indicatorSQLBuffer.append("                     'Em Portugal',\n");
    indicatorSQLBuffer.append("                     'No estrangeiro') ds_residencia\n");
    indicatorSQLBuffer.append("       from   cmenet_alu_03_05\n");
    indicatorSQLBuffer.append("       where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
    indicatorSQLBuffer.append("       :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso )\n");
    indicatorSQLBuffer.append("group by ds_residencia\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.03.05", "Rácio de alunos cuja residência permanente é no estrangeiro", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_03_05");
    indicador.setDescription("Rácio entre alunos com residência no estrangeiro e os alunos que têm residência em Portugal."+
        " Considera alunos com histórico no ano letivo de referência."+
        " A validação da residência é feita através do país da morada principal");
    indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Residência");
    indicador.setGroupTitle("Rácios");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.03.06 - Rácio de alunos estrangeiros             *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_grau as \"id\",\n");
    indicatorSQLBuffer.append("       substr(ds_grau,1,1) as \"key\",\n");
    indicatorSQLBuffer.append("       ds_grau as \"desc\",\n");
    indicatorSQLBuffer.append("       sum(estrangeiros) as \"value\",\n");
    // "value1" is the foreign share within the grade. For example, 12 foreign out of 80 gives
    // round(0.15,2)*100 = 15. Rounding happens before the multiplication, so the percentage has
    // whole-number precision.
    indicatorSQLBuffer.append("       100*round(sum(estrangeiros) / sum(todos_ciclo),2) as \"value1\",\n");
    // "value2" divides by all students of the current year in cmenet_alu_03_05. The same
    // placeholders are repeated inside this subquery so that numerator and denominator use the
    // same filters. A zero denominator raises a division error in the database.
    indicatorSQLBuffer.append("       100*round(sum(estrangeiros) / (select count(*) from cmenet_alu_03_05\n");
    // The year is taken from the period containing sysdate, so filtroLetivo is not attached to
    // this indicator.
    indicatorSQLBuffer.append("                                      where cd_lectivo in (select cd_lectivo from tbperiodolectivo where sysdate between dt_inicio and dt_fim)\n");
    indicatorSQLBuffer.append("                                      :alu_atv_cse :alu_atv_cxa :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso),2) as \"value2\"\n");
    indicatorSQLBuffer.append("from (\n");
    indicatorSQLBuffer.append("  select ds_grau,\n");
    indicatorSQLBuffer.append("         count(*) as todos_ciclo,\n");
    // The null column keeps both union branches column-compatible. sum ignores nulls when the
    // branches are merged.
    indicatorSQLBuffer.append("         null as estrangeiros\n");
    indicatorSQLBuffer.append("    from cmenet_alu_03_05\n");
    indicatorSQLBuffer.append("   where cd_lectivo in (select cd_lectivo from tbperiodolectivo where sysdate between dt_inicio and dt_fim)\n");
    indicatorSQLBuffer.append("     :alu_atv_cse :alu_atv_cxa :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("   group by ds_grau   \n");
    indicatorSQLBuffer.append("  union\n");
    indicatorSQLBuffer.append("  select ds_grau,\n");
    indicatorSQLBuffer.append("         null as todos_ciclo,\n");
    indicatorSQLBuffer.append("         count(*) as estrangeiros\n");
    indicatorSQLBuffer.append("    from cmenet_alu_03_05\n");
    indicatorSQLBuffer.append("   where cd_lectivo in (select cd_lectivo from tbperiodolectivo where sysdate between dt_inicio and dt_fim)\n");
    indicatorSQLBuffer.append("     and cd_naciona <> 1\n");
    indicatorSQLBuffer.append("     :alu_atv_cse :alu_atv_cxa :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("   group by ds_grau   \n");
    indicatorSQLBuffer.append(") x\n");
    indicatorSQLBuffer.append("group by ds_grau\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.03.06", "Rácio de alunos estrangeiros", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_03_05");
    indicador.setDescription("Rácio entre alunos estrangeiros e os alunos portugueses."+
        " Considera alunos com histórico no ano letivo de referência.");
    indicador.addSeries(ChartType.COLUMN, "Total de alunos estrangeiros", "Total de alunos", "value");
    indicador.addSeries(ChartType.COLUMN, "% no ciclo", "", "value1");
    indicador.addSeries(ChartType.COLUMN, "% global", "", "value2");
    // Shown as a table, with the grid definition below supplying titles and a shared "Alunos
    // Estrangeiros" group header.
    indicador.setTableMode();
    indicador.setGridColumns("{\"key\":{\"title\":null,\"defaultTitle\":\"Código\",\"width\":null,\"groupTitle\":null},\"desc\":{\"title\":null,\"defaultTitle\":\"Descrição\",\"width\":null,\"groupTitle\":null},\"value\":{\"title\":\"Total\",\"defaultTitle\":\"Total de alunos estrangeiros\",\"width\":0,\"groupTitle\":\"Alunos Estrangeiros\"},\"value1\":{\"title\":\"% no ciclo\",\"defaultTitle\":\"% no ciclo\",\"width\":0,\"groupTitle\":\"Alunos Estrangeiros\"},\"value2\":{\"title\":\"% global\",\"defaultTitle\":\"% global\",\"width\":0,\"groupTitle\":\"Alunos Estrangeiros\"}}");
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Alunos Estrangeiros");
    indicador.setGroupTitle("Rácios");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.05.01.01 - Por estado                            *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // manu_sia_optico.devolve_estado_matricula converts the state code to text. Spaces are
    // replaced with newlines so long labels wrap on the chart.
    indicatorSQLBuffer.append("select replace(manu_sia_optico.devolve_estado_matricula(estado),\n");
    indicatorSQLBuffer.append("               ' ', '\n') \"key\",\n");
    indicatorSQLBuffer.append("       replace(manu_sia_optico.devolve_estado_matricula(estado),\n");
    indicatorSQLBuffer.append("               ' ', '\n') \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_05_01_01\n");
    // These views are not filtered by the student activity fragments, so only the course fragments
    // are replaced below.
    indicatorSQLBuffer.append("where 1=1 :letivo :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by estado\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.05.01.01", "Por estado", "CSE,SIAnet", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_05_01_01");
    indicador.setDescription("Contagem por estado das inscrições on-line realizadas no ano letivo de referência");
    indicador.addSeries(ChartType.PIE, "Total de inscrições", "Total de inscrições");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Inscrições");
    indicador.setDescriptionTitle("Estado");
    indicador.setGroupTitle("Monitorização|Inscrições on-line");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
      //********************************************************
      //* ALU.05.01.02 - Por dia                               *
      //********************************************************
      indicatorSQLBuffer = new StringBuffer();
      // Grouping is by dt_matricula itself, so if the column holds a time of day, one calendar
      // date can produce several rows with the same key.
      indicatorSQLBuffer.append("select to_char(dt_matricula, 'dd-mm-yyyy') \"key\",\n");
      indicatorSQLBuffer.append("       to_char(dt_matricula, 'dd-mm-yyyy') \"desc\",\n");
      indicatorSQLBuffer.append("       count(*) \"value\"\n");
      indicatorSQLBuffer.append("from   cmenet_alu_05_01_02\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by dt_matricula\n");
      indicatorSQLBuffer.append("order by dt_matricula asc\n");

      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

      indicador = new IndicatorSQL("ALU.05.01.02", "Por dia", "CSE,SIAnet", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_alu_05_01_02");
      indicador.setDescription("Contagem por dia das inscrições on-line realizadas no ano letivo de referência");
      indicador.addSeries(ChartType.LINE, "Total de inscrições", "Total de inscrições");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setyAxisTitle("Inscrições");
      indicador.setDescriptionTitle("Dia");
      // 365 allows up to one point per day of a year.
      indicador.setLimitTopRecords(365);
      indicador.setGroupTitle("Monitorização|Inscrições on-line");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

      alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.05.01.03 - Por dia / estado                      *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // The key joins the date and the state text with a newline, giving a two-line axis label.
    // Ordering by dt_estado keeps the series chronological.
    indicatorSQLBuffer.append("select to_char(dt_estado, 'dd-mm-yyyy') ||'\n'||\n");
    indicatorSQLBuffer.append("       replace(manu_sia_optico.devolve_estado_matricula(estado),\n");
    indicatorSQLBuffer.append("               ' ', '\n') \"key\",\n");
    indicatorSQLBuffer.append("       to_char(dt_estado, 'dd-mm-yyyy') ||'\n'||\n");
    indicatorSQLBuffer.append("       replace(manu_sia_optico.devolve_estado_matricula(estado),\n");
    indicatorSQLBuffer.append("               ' ', '\n') \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_05_01_03\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by dt_estado, estado\n");
    indicatorSQLBuffer.append("order by dt_estado asc, estado\n");

    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

    indicador = new IndicatorSQL("ALU.05.01.03", "Por dia / estado", "CSE,SIAnet", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_05_01_03");
    indicador.setDescription("Contagem por dia / estado das inscrições on-line realizadas no ano letivo de referência");
    indicador.addSeries(ChartType.LINE, "Total de inscrições", "Total de inscrições");
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Inscrições");
    indicador.setDescriptionTitle("Dia / estado");
    indicador.setLimitTopRecords(365);
    indicador.setGroupTitle("Monitorização|Inscrições on-line");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

    alunos.addIndicator(indicador);
    }

    if (config.getPacoteFull()) {
    //********************************************************
    //* ALU.05.02.01 - Por estado                            *
    //********************************************************
    indicatorSQLBuffer = new StringBuffer();
    // This query has no WHERE and no placeholders, so no replacement is done and no filters are
    // attached. It counts every request in the view.
    indicatorSQLBuffer.append("select ds_estado \"key\",\n");
    indicatorSQLBuffer.append("       ds_estado ||' ('|| cd_estado ||')' \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\"\n");
    indicatorSQLBuffer.append("from   cmenet_alu_05_02_01\n");
    indicatorSQLBuffer.append("group by cd_estado, ds_estado\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");

    indicatorSQL = indicatorSQLBuffer.toString();

    indicador = new IndicatorSQL("ALU.05.02.01", "Por estado", "CSE,CXAnet,DOCUMENTOSnet", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_alu_05_02_01");
    indicador.setDescription("Contagem por estado das requisições de documentos realizadas");
    indicador.addSeries(ChartType.PIE, "Total de requisições", "Total de requisições");
    indicador.setyAxisTitle("Documentos");
    indicador.setDescriptionTitle("Estado");
    indicador.setLimitTopRecords(10);
    indicador.setLegend(true);
    // No setRestrictToProfiles call, so only the area's default groups restrict this indicator.
    indicador.setGroupTitle("Monitorização|Requisição de documentos");

    alunos.addIndicator(indicador);
    }

    // The dashboard is attached after all indicators are added.
    DashBoard dashAlunos = new DashBoard("alunos", "ALU_DASH_01", "Alunos", "vertical");
    // The indicator IDs in this list must match IDs registered above. ALU.01.01.12 and ALU.06.x
    // exist only when getPacoteFull is true. The list uses ';' before the first ID and ',' between
    // the others; the meaning of the two separators is not defined in this class.
    dashAlunos.setIndicatorList("ALU.01.01.12;ALU.06.02,ALU.06.03");
    alunos.addDashBoard(dashAlunos);
  }


    /**
     * Builds the evaluations area of the statistics catalogue: assembles the SQL for each indicator, attaches
     * series, filters and display settings, and finally adds a dashboard.
     */
    private static void addAreaAvaliacoes() throws ConfigurationException {

        CMEnetConfiguration config = CMEnetConfiguration.getInstance();
        IndicatorSQL indicador;
        String indicatorSQL; // Query de definição do indicador
        StringBuffer indicatorSQLBuffer;
        // Área Avaliações
        Area avaliacoes = new Area("avaliacoes", "Avaliações");
        // The group names are split on commas, giving a two-element list. Spaces added around the
        // commas would become part of the group names.
        avaliacoes.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
        avaliacoes.setDatabaseURL(config.getSiGESURL());
        avaliacoes.setDatabaseUsername(config.getAlraTroUsername());
        avaliacoes.setDatabasePassword(config.getAlraTroPassword());
        // The area is registered with the shared catalogue instance before any indicator is added
        // to it. The later addIndicator calls mutate this same Area object.
        DashboardManager.getInstance("CMEnetCatalogInstance").addArea(avaliacoes);
        // Indicador AVA.01.01.01
        indicatorSQLBuffer = new StringBuffer();
        indicatorSQLBuffer.append("select ds_grau \"key\",\n");
        indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
        // Builds one pivot column per curricular year. decode(ano, i, 1, 0) counts a row only in
        // the column for its year. The first column has no leading comma, and the later ones start
        // with ", " so the select list stays valid for any numAnos of 1 or more.
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
            else
                indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
        }
        indicatorSQLBuffer.append("from  (select ano, cd_grau,\n");
        // instr returns 0 when cd_grau does not occur in the filtroNivelFormacao expression. In
        // that case the row keeps its own ds_grau. Any grade found there is grouped under the
        // single label 'Outros níveis'. This value is concatenated straight into the SQL, not
        // bound as a parameter.
        indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
        indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
        // "where 1=1" is always true, so every placeholder after it can be replaced by an "and
        // ..." fragment or by nothing without leaving a dangling WHERE.
        indicatorSQLBuffer.append("       from   cmenet_ava_01_01_01 where 1=1\n");
        // :letivo and :curso are not replaced in this method, so they reach IndicatorSQL exactly
        // as written. The filtroLetivo and filtroCurso filters added below are attached to the
        // same indicator.
        indicatorSQLBuffer.append("       :letivo :alu_atv_cse :alu_atv_cxa\n");
        // The closing parenthesis ends the inline view. The placeholders must stay inside it so
        // the filters apply before grouping by the relabelled ds_grau.
        indicatorSQLBuffer.append("       :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso)\n");
        indicatorSQLBuffer.append("group by ds_grau\n");
        // Keeps a group only if at least one year column is non-zero. The first term opens HAVING
        // and the rest are OR-ed onto it. With numAnos = 3 this yields "having sum(..1..) > 0 or
        // sum(..2..) > 0 or sum(..3..) > 0".
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
            else
                indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
        }
        // Sorts by year 1 first, then by each later year as a tie-breaker. The aliases must match
        // the ones generated by the select loop above.
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("order by \"value\" desc");
            else
                indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
        }
        // Preparar a query de definição do indicador
        indicatorSQL = indicatorSQLBuffer.toString();
        // String.replace substitutes every occurrence of a placeholder. That is why the repeated
        // ":cur_publico" in the query text is filled by the single call below. Placeholders
        // without a matching replace call are left in the text.
        indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
        indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
        indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
        indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
        indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
        // Preparar o indicador
        indicador = new IndicatorSQL("AVA.01.01.01", "Por nível de formação", "CSE", indicatorSQL);
        indicador.setEditable(false);
        indicador.setMaterializedViews("cme.cmenet_ava_01_01_01");
        // The adjacent string literals are joined at compile time. The text shown to users is the
        // concatenation, with no separator beyond the spaces written inside the literals.
        indicador.setDescription("Contagem por ano curricular e nível de formação (tipo de grau de curso) dos " + "alunos com histórico no ano letivo de referência. Para os cursos com mais que um " + "tipo de grau é mostrado o definido como grau posterior");
        // Series are added in year order and read the same aliases the SQL produces. "value" is
        // year 1 and "value" + (i - 1) is year i. For i = 4 the alias is "value3". A mismatch
        // between this loop and the select loop would leave a series pointing at a missing column.
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "º ano", "Total de alunos do " + i + "º ano", "value");
            else
                indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "º ano", "Total de alunos do " + i + "º ano", "value" + (i - 1));
        }
        indicador.addFilter(filtroLetivo);
        indicador.addFilter(filtroCurso);
        indicador.setyAxisTitle("Alunos");
        indicador.setDescriptionTitle("Nível de formação");
        // Only the first 10 rows of the ordered result are shown, so the ORDER BY above decides
        // which groups appear.
        indicador.setLimitTopRecords(10);
        indicador.setLegend(true);
        indicador.setGroupTitle("Caracterização|Alunos por ano curricular");
        // getSimpleName gives a single class name with no comma, so the split yields a one-element
        // list holding that name.
        indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
        avaliacoes.addIndicator(indicador);

        // Indicador AVA.01.01.02
        indicatorSQLBuffer = new StringBuffer();
        // Same per-year pivot as AVA.01.01.01, but it groups directly on ds_area_estudo without an
        // inline view, because no relabelling is done.
        indicatorSQLBuffer.append("select ds_area_estudo \"key\",\n");
        indicatorSQLBuffer.append("       ds_area_estudo \"desc\",\n");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
            else
                indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
        }
        indicatorSQLBuffer.append("from   cmenet_ava_01_01_02\n");
        // Placeholders sit directly in the outer WHERE here, since there is no inline view.
        indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
        indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
        indicatorSQLBuffer.append("group by ds_area_estudo\n");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
            else
                indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
        }
        // This loop adds leading spaces before each ORDER BY term. Whitespace inside SQL does not
        // change the result.
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       order by \"value\" desc");
            else
                indicatorSQLBuffer.append("       , \"value" + (i - 1) + "\" desc");
        }
        // Preparar a query de definição do indicador
        indicatorSQL = indicatorSQLBuffer.toString();
        indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
        indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
        indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
        indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
        indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
        // Preparar o indicador
        indicador = new IndicatorSQL("AVA.01.01.02", "Por área de formação", "CSE", indicatorSQL);
        indicador.setEditable(false);
        indicador.setMaterializedViews("cme.cmenet_ava_01_01_02");
        indicador.setDescription("Contagem por ano curricular e área de formação (área de estudos do " + "curso) dos alunos com histórico no ano letivo de referência");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "º ano", "Total de alunos do " + i + "º ano", "value");
            else
                indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "º ano", "Total de alunos do " + i + "º ano", "value" + (i - 1));
        }
        indicador.addFilter(filtroLetivo);
        indicador.addFilter(filtroCurso);
        indicador.setyAxisTitle("Alunos");
        indicador.setDescriptionTitle("Área de formação");
        indicador.setLimitTopRecords(10);
        indicador.setLegend(true);
        indicador.setGroupTitle("Caracterização|Alunos por ano curricular");
        indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
        avaliacoes.addIndicator(indicador);

        // Indicador AVA.01.01.03
        indicatorSQLBuffer = new StringBuffer();
        indicatorSQLBuffer.append("select ds_regime \"key\",\n");
        indicatorSQLBuffer.append("       ds_regime \"desc\",\n");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
            else
                indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
        }
        // The inline view only projects columns. The filters inside it run before the outer GROUP
        // BY on ds_regime.
        indicatorSQLBuffer.append("from  (select ano, cd_regime, ds_regime\n");
        indicatorSQLBuffer.append("       from   cmenet_ava_01_01_03 where 1=1\n");
        indicatorSQLBuffer.append("              :letivo :alu_atv_cse :alu_atv_cxa\n");
        indicatorSQLBuffer.append("              :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso)\n");
        indicatorSQLBuffer.append("group by ds_regime\n");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
            else
                indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
        }
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("order by \"value\" desc");
            else
                indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
        }
        // Preparar a query de definição do indicador
        indicatorSQL = indicatorSQLBuffer.toString();
        indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
        indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
        indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
        indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
        indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
        // Preparar o indicador
        indicador = new IndicatorSQL("AVA.01.01.03", "Por regime de frequência", "CSE", indicatorSQL);
        indicador.setEditable(false);
        indicador.setMaterializedViews("cme.cmenet_ava_01_01_03");
        indicador.setDescription("Contagem por ano curricular e regime de frequência dos alunos " + "com histórico no ano letivo de referência");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "º ano", "Total de alunos do " + i + "º ano", "value");
            else
                indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "º ano", "Total de alunos do " + i + "º ano", "value" + (i - 1));
        }
        indicador.addFilter(filtroLetivo);
        indicador.addFilter(filtroCurso);
        indicador.setyAxisTitle("Alunos");
        indicador.setDescriptionTitle("Regime de frequência");
        indicador.setLimitTopRecords(10);
        indicador.setLegend(true);
        indicador.setGroupTitle("Caracterização|Alunos por ano curricular");
        indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
        avaliacoes.addIndicator(indicador);

        // Indicador AVA.01.01.04
        indicatorSQLBuffer = new StringBuffer();
        // nvl falls back to cd_curso when the abbreviated name is null, so every group gets a
        // non-null key.
        indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
        indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
            else
                indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
        }
        indicatorSQLBuffer.append("from   cmenet_ava_01_01_04\n");
        indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
        indicatorSQLBuffer.append(":cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
        // nm_cur_abr is in the GROUP BY because it is used in the key expression. All
        // non-aggregated columns of the select list must appear here.
        indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
            else
                indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
        }
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicatorSQLBuffer.append("order by \"value\" desc");
            else
                indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
        }
        // Preparar a query de definição do indicador
        indicatorSQL = indicatorSQLBuffer.toString();
        indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
        indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
        indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
        indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
        indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
        // Preparar o indicador
        indicador = new IndicatorSQL("AVA.01.01.04", "Por curso", "CSE", indicatorSQL);
        indicador.setEditable(false);
        indicador.setMaterializedViews("cme.cmenet_ava_01_01_04");
        indicador.setDescription("Contagem por ano curricular e curso dos alunos com histórico no ano letivo de referência");
        for (int i = 1; i <= numAnos; i++) {
            if (i == 1)
                indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "º ano", "Total de alunos do " + i + "º ano", "value");
            else
                indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "º ano", "Total de alunos do " + i + "º ano", "value" + (i - 1));
        }
        indicador.addFilter(filtroLetivo);
        indicador.addFilter(filtroCurso);
        indicador.setyAxisTitle("Alunos");
        indicador.setDescriptionTitle("Curso");
        indicador.setLimitTopRecords(10);
        indicador.setLegend(true);
        indicador.setGroupTitle("Caracterização|Alunos por ano curricular");
        indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
        avaliacoes.addIndicator(indicador);
        // Indicador AVA.02.01.01
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select nvl(ds_dis_abr, cd_discip) \"key\",\n");
            indicatorSQLBuffer.append("       ds_discip ||' ('|| cd_discip ||')' \"desc\",\n");
            // Status 5 is excluded from the enrolment count. The series text below calls that
            // status "Anulado".
            indicatorSQLBuffer.append("       sum(case when cd_status <> 5 then 1 else 0 end) \"value\",\n");
            // "1=1 :aprovacoes" becomes "1=1 and ..." once filtroAprovacao is substituted, or
            // plain "1=1" when that fragment is empty. In the latter case every row counts as
            // approved. The same applies to :reprovacoes on the next line.
            indicatorSQLBuffer.append("       sum(case when 1=1 :aprovacoes then 1 else 0 end) \"value1\",\n");
            indicatorSQLBuffer.append("       sum(case when 1=1 :reprovacoes then 1 else 0 end) \"value2\"\n");
            indicatorSQLBuffer.append("from   cmenet_ava_02_01_01\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :periodo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("       :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("group by cd_discip, ds_discip, ds_dis_abr\n");
            // Orders by approvals, then failures, then enrolments. The top 10 rows therefore
            // favour units with the most approvals.
            indicatorSQLBuffer.append("order by \"value1\" desc, \"value2\" desc, \"value\" desc\n");
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            // This must run before the query is handed to IndicatorSQL. An unreplaced
            // ":aprovacoes" inside the CASE would leave invalid SQL.
            indicatorSQL = indicatorSQL.replace(":aprovacoes", filtroAprovacao);
            indicatorSQL = indicatorSQL.replace(":reprovacoes", filtroReprovacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.02.01.01", "Por unidade curricular", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_02_01_01");
            indicador.setDescription("Contabilizar, por unidade curricular, o total de inscrições, o total " + "de aprovações e o total de reprovações, dos alunos com histórico no ano letivo de referência");
            // The three series read the aliases value, value1 and value2 produced by the three
            // sums in the select list, in that order.
            indicador.addSeries(ChartType.LINE, "Total de inscrições", "Total de inscrições com status diferente de 5 \"Anulado\"", "value");
            indicador.addSeries(ChartType.LINE, "Total de aprovações", "Total de inscrição com status aprovado (status de disciplina " + "configurados como aprovação)", "value1");
            indicador.addSeries(ChartType.LINE, "Total de reprovações", "Total de inscrição com status reprovado (status de disciplina " + "configurados como reprovação)", "value2");
            indicador.addFilter(filtroLetivo);
            // Unlike the per-year indicators, this query also carries :periodo, so the period
            // filter is attached as well.
            indicador.addFilter(filtroPeriodo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("Unidade curricular");
            indicador.setLimitTopRecords(10);
            indicador.setGroupTitle("Aproveitamento|Total de aprovações / reprovações");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.02.01.02
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            // The key and description append the class (turma), so the same unit in two classes
            // yields two rows.
            indicatorSQLBuffer.append("select nvl(ds_dis_abr, cd_discip) ||'/'|| turma \"key\",\n");
            indicatorSQLBuffer.append("       ds_discip ||' ('|| cd_discip ||')/'|| turma \"desc\",\n");
            indicatorSQLBuffer.append("       sum(case when cd_status <> 5 then 1 else 0 end) \"value\",\n");
            indicatorSQLBuffer.append("       sum(case when 1=1 :aprovacoes then 1 else 0 end) \"value1\",\n");
            indicatorSQLBuffer.append("       sum(case when 1=1 :reprovacoes then 1 else 0 end) \"value2\"\n");
            indicatorSQLBuffer.append("from   cmenet_ava_02_01_02\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :periodo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("       :cur_ativo :cur_publico :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("group by cd_discip, ds_discip, ds_dis_abr, turma\n");
            indicatorSQLBuffer.append("order by \"value1\" desc, \"value2\" desc, \"value\" desc\n");
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":aprovacoes", filtroAprovacao);
            indicatorSQL = indicatorSQL.replace(":reprovacoes", filtroReprovacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.02.01.02", "Por UC/turma", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_02_01_02");
            indicador.setDescription("Contabilizar, por unidade curricular/turma, o total de inscrições, o total " + "de aprovações e o total de reprovações, dos alunos com histórico no ano letivo de referência");
            indicador.addSeries(ChartType.LINE, "Total de inscrições", "Total de inscrições com status diferente de 5 \"Anulado\"", "value");
            indicador.addSeries(ChartType.LINE, "Total de aprovações", "Total de inscrição com status aprovado (status de disciplina " + "configurados como aprovação)", "value1");
            indicador.addSeries(ChartType.LINE, "Total de reprovações", "Total de inscrição com status reprovado (status de disciplina " + "configurados como reprovação)", "value2");
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroPeriodo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("UC/Turma");
            indicador.setLimitTopRecords(10);
            indicador.setGroupTitle("Aproveitamento|Total de aprovações / reprovações");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.02.03.01
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select nvl(ds_dis_abr, cd_discip) \"key\",\n");
            indicatorSQLBuffer.append("       ds_discip ||' ('|| cd_discip ||')' \"desc\",\n");
            indicatorSQLBuffer.append("       count(*) \"value\"\n");
            indicatorSQLBuffer.append("from   cmenet_ava_02_03_01\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :periodo :alu_atv_cse :alu_atv_cxa\n");
            // This query lists :cur_publico only once, unlike the AVA.01 queries. The result is
            // the same because replace substitutes every occurrence.
            indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
            // Here :aprovacoes is appended to the WHERE clause instead of sitting inside a CASE,
            // so count(*) counts only rows matching the approval fragment.
            indicatorSQLBuffer.append(":aprovacoes\n");
            indicatorSQLBuffer.append("group by cd_discip, ds_discip, ds_dis_abr\n");
            indicatorSQLBuffer.append("order by \"value\" desc\n");
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":aprovacoes", filtroAprovacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.02.03.01", "Por unidade curricular", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_02_03_01");
            indicador.setDescription("Contagem por unidade curricular das aprovações " + "dos alunos com histórico no ano letivo de referência");
            // Only one series is added and no column alias is passed. The query returns a single
            // "value" column.
            indicador.addSeries(ChartType.BAR, "Total aprovações", "Total de aprovações à unidade curricular");
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroPeriodo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("Unidade curricular");
            // Only the top 5 units by approval count are shown.
            indicador.setLimitTopRecords(5);
            indicador.setGroupTitle("Aproveitamento|Total de aprovações na UC");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.02.03.03
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select ds_area \"key\",\n");
            indicatorSQLBuffer.append("       ds_area \"desc\",\n");
            indicatorSQLBuffer.append("       count(*) \"value\"\n");
            indicatorSQLBuffer.append("from   cmenet_ava_02_03_03\n");
            indicatorSQLBuffer.append("where 1=1 :letivo :periodo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append(":aprovacoes\n");
            indicatorSQLBuffer.append("group by ds_area\n");
            indicatorSQLBuffer.append("order by \"value\" desc\n");
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":aprovacoes", filtroAprovacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.02.03.03", "Por área científica", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_02_03_03");
            indicador.setDescription("Contagem por área científica da unidade curricular das aprovações " + "dos alunos com histórico no ano letivo de referência");
            indicador.addSeries(ChartType.BAR, "Total aprovações", "Total de aprovações às unidades curriculares da área científica");
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroPeriodo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("Área científica");
            indicador.setLimitTopRecords(5);
            indicador.setGroupTitle("Aproveitamento|Total de aprovações na UC");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.01.01
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
            indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
            // A row counts as "transitou" when ano_anterior < ano_atual and as "não transitou"
            // when they are equal. Rows where ano_anterior is greater, or either value is null,
            // fall into neither column.
            indicatorSQLBuffer.append("       sum(case when ano_anterior < ano_atual then 1 else 0 end) \"value\",\n");
            indicatorSQLBuffer.append("       sum(case when ano_anterior = ano_atual then 1 else 0 end) \"value1\"\n");
            indicatorSQLBuffer.append("from   cmenet_ava_03_01_01\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
            indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc\n");
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.01.01", "Por curso", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_03_01_01");
            indicador.setDescription("Contagem por curso dos alunos com histórico no ano " + "letivo de referência que transitaram de ano/não transitaram de ano");
            indicador.addSeries(ChartType.COLUMN, "Total alunos transitaram", "Total de alunos que transitaram de ano", "value");
            indicador.addSeries(ChartType.COLUMN, "Total alunos não transitaram", "Total de alunos que não transitaram de ano", "value1");
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("Curso");
            indicador.setLimitTopRecords(5);
            indicador.setLegend(true);
            indicador.setGroupTitle("Sucesso escolar|Transição de ano");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.02.02
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
            indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
            indicatorSQLBuffer.append("       count(*) \"value\"\n");
            indicatorSQLBuffer.append("from   cmenet_ava_03_02_02\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
            // :situacao is replaced with filtroDesitenteSituacao below, which restricts the count
            // to the configured dropout situations. If that fragment is empty, every row is
            // counted.
            indicatorSQLBuffer.append(":situacao\n");
            indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
            indicatorSQLBuffer.append("order by \"value\" desc\n");
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":situacao", filtroDesitenteSituacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.02.02", "Por curso", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_03_02_02");
            indicador.setDescription("Contagem por curso de alunos desistentes com histórico no ano lectivo " + "de referência. Consideram-se alunos desistentes os que têm como situação parcial ou final " + "uma das situações configuradas como \"Desistente\".");
            indicador.addSeries(ChartType.BAR, "Total desistentes", "Total de alunos desistentes");
            indicador.setyAxisTitle("Alunos");
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setDescriptionTitle("Curso");
            indicador.setLimitTopRecords(5);
            indicador.setGroupTitle("Sucesso escolar|Total de alunos que não concluíram curso");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.02.03
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select ds_grau \"key\",\n");
            indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
            indicatorSQLBuffer.append("       count(*) \"value\"\n");
            // The inner select keeps cd_curso, cd_act_cur and cd_pub_cur alongside the grade
            // columns. The outer query only groups by the relabelled ds_grau.
            indicatorSQLBuffer.append("from  (select cd_curso, cd_act_cur, cd_pub_cur, cd_grau,\n");
            // Same relabelling as in AVA.01.01.01: a grade found in filtroNivelFormacao is counted
            // under 'Outros níveis'.
            indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
            indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
            indicatorSQLBuffer.append("       from   cmenet_ava_03_02_03\n");
            indicatorSQLBuffer.append("       where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("              :situacao)\n");
            indicatorSQLBuffer.append("group by ds_grau\n");
            indicatorSQLBuffer.append("order by \"value\" desc\n");
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":situacao", filtroDesitenteSituacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.02.03", "Por nível de formação", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_03_02_03");
            indicador.setDescription("Contagem, por nível de formação (tipo de grau de curso), de " + "alunos desistentes com histórico no ano lectivo de referência. " + "Consideram-se alunos desistentes os que têm como situação " + "parcial ou final uma das situações configuradas como \"Desistente\". " + "Para os cursos com mais que um tipo de grau é mostrado o definido " + "como grau posterior");
            // A PIE series with a legend. The slices are the ds_grau groups, and the top 5 are
            // kept by setLimitTopRecords below.
            indicador.addSeries(ChartType.PIE, "Total desistentes", "Total de alunos desistentes");
            indicador.setLegend(true);
            indicador.setyAxisTitle("Alunos");
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setDescriptionTitle("Nível de formação");
            indicador.setLimitTopRecords(5);
            indicador.setGroupTitle("Sucesso escolar|Total de alunos que não concluíram curso");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.02.04
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select ds_depart \"key\",\n");
            indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
            indicatorSQLBuffer.append("       count(*) \"value\"\n");
            indicatorSQLBuffer.append("from   cmenet_ava_03_02_04\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("       :situacao\n");
            indicatorSQLBuffer.append("group by ds_depart\n");
            indicatorSQLBuffer.append("order by \"value\" desc\n");
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":situacao", filtroDesitenteSituacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.02.04", "Por departamento", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_03_02_04");
            indicador.setDescription("Contagem, por departamento de curso), de " + "alunos desistentes com histórico no ano lectivo de referência. " + "Consideram-se alunos desistentes os que têm como situação " + "parcial ou final uma das situações configuradas como \"Desistente\"");
            indicador.addSeries(ChartType.PIE, "Total desistentes", "Total de alunos desistentes");
            indicador.setLegend(true);
            indicador.setyAxisTitle("Alunos");
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setDescriptionTitle("Departamento");
            indicador.setLimitTopRecords(5);
            indicador.setGroupTitle("Sucesso escolar|Total de alunos que não concluíram curso");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.03.01
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
            indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
            // Same per-year pivot as the AVA.01.01.xx indicators, restricted by :situacao to
            // dropouts. It must stay in step with the series loop below.
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
                else
                    indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
            }
            indicatorSQLBuffer.append("from   cmenet_ava_03_03_01\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("       :situacao\n");
            indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
                else
                    indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
            }
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("order by \"value\" desc");
                else
                    indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
            }
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":situacao", filtroDesitenteSituacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.03.01", "Por curso, por ano curricular", "CSE", indicatorSQL);
            // Editing is disabled on the per-year indicators, whose column count depends on
            // numAnos. The non-pivot indicators leave the default.
            indicador.setEditable(false);
            indicador.setMaterializedViews("cme.cmenet_ava_03_03_01");
            indicador.setDescription("Contagem, por ano curricular e por curso, de " + "alunos desistentes com último histórico no ano letivo de referência");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicador.addSeries(ChartType.COLUMN, "Total de desistentes " + i + "º ano", "Total de alunos desistentes do " + i + "º ano", "value");
                else
                    indicador.addSeries(ChartType.COLUMN, "Total de desistentes " + i + "º ano", "Total de alunos desistentes do " + i + "º ano", "value" + (i - 1));
            }
            indicador.setLegend(true);
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("Curso");
            // No setLimitTopRecords call here, unlike the indicators above, so the result is not
            // capped by this code.
            indicador.setGroupTitle("Sucesso escolar|Total de desistências por ano curricular");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.03.02
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select ds_instituic \"key\",\n");
            indicatorSQLBuffer.append("       ds_instituic \"desc\",\n");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
                else
                    indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
            }
            indicatorSQLBuffer.append("from   cmenet_ava_03_03_02\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("       :situacao\n");
            indicatorSQLBuffer.append("group by ds_instituic\n");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
                else
                    indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
            }
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("order by \"value\" desc");
                else
                    indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
            }
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":situacao", filtroDesitenteSituacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.03.02", "Por UO, por ano curricular", "CSE", indicatorSQL);
            indicador.setEditable(false);
            indicador.setMaterializedViews("cme.cmenet_ava_03_03_02");
            indicador.setDescription("Contagem, por ano curricular e por unidade orgânica (UO), de " + "alunos desistentes com último histórico no ano letivo de referência");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicador.addSeries(ChartType.COLUMN, "Total de desistentes " + i + "º ano", "Total de alunos desistentes do " + i + "º ano", "value");
                else
                    indicador.addSeries(ChartType.COLUMN, "Total de desistentes " + i + "º ano", "Total de alunos desistentes do " + i + "º ano", "value" + (i - 1));
            }
            indicador.setLegend(true);
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("UO");
            indicador.setGroupTitle("Sucesso escolar|Total de desistências por ano curricular");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.03.03
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select ds_grau \"key\",\n");
            indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
                else
                    indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
            }
            indicatorSQLBuffer.append("from   cmenet_ava_03_03_03\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("       :situacao\n");
            indicatorSQLBuffer.append("group by ds_grau\n");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
                else
                    indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
            }
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("order by \"value\" desc");
                else
                    indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
            }
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":situacao", filtroDesitenteSituacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.03.03", "Por nível de formação, por ano curricular", "CSE", indicatorSQL);
            indicador.setEditable(false);
            indicador.setMaterializedViews("cme.cmenet_ava_03_03_03");
            indicador.setDescription("Contagem, por ano curricular e por nível de formação (tipo de grau de curso), de " + "alunos desistentes com último histórico no ano letivo de referência. " + "Para os cursos com mais que um tipo de grau é mostrado o definido " + "como grau posterior");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicador.addSeries(ChartType.COLUMN, "Total de desistentes " + i + "º ano", "Total de alunos desistentes do " + i + "º ano", "value");
                else
                    indicador.addSeries(ChartType.COLUMN, "Total de desistentes " + i + "º ano", "Total de alunos desistentes do " + i + "º ano", "value" + (i - 1));
            }
            indicador.setLegend(true);
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("Nível de formação");
            indicador.setGroupTitle("Sucesso escolar|Total de desistências por ano curricular");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.03.04
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            indicatorSQLBuffer.append("select ds_depart \"key\",\n");
            indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
                else
                    indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
            }
            indicatorSQLBuffer.append("from   cmenet_ava_03_03_04\n");
            indicatorSQLBuffer.append("where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
            indicatorSQLBuffer.append("       :situacao\n");
            indicatorSQLBuffer.append("group by ds_depart\n");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
                else
                    indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
            }
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicatorSQLBuffer.append("order by \"value\" desc");
                else
                    indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
            }
            // Preparar a query de definição do indicador
            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":situacao", filtroDesitenteSituacao);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.03.04", "Por departamento, por ano curricular", "CSE", indicatorSQL);
            indicador.setEditable(false);
            indicador.setMaterializedViews("cme.cmenet_ava_03_03_04");
            indicador.setDescription("Contagem, por ano curricular e por departamento de curso, de " + "alunos desistentes com último histórico no ano letivo de referência");
            for (int i = 1; i <= numAnos; i++) {
                if (i == 1)
                    indicador.addSeries(ChartType.COLUMN, "Total de desistentes " + i + "º ano", "Total de alunos desistentes do " + i + "º ano", "value");
                else
                    indicador.addSeries(ChartType.COLUMN, "Total de desistentes " + i + "º ano", "Total de alunos desistentes do " + i + "º ano", "value" + (i - 1));
            }
            indicador.setLegend(true);
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("Departamento");
            indicador.setGroupTitle("Sucesso escolar|Total de desistências por ano curricular");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Indicador AVA.03.04.01
        if (config.getPacoteFull()) {
            indicatorSQLBuffer = new StringBuffer();
            // The extra "id" column repeats the key expression. Only this indicator in the class
            // selects it.
            indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"id\",\n");
            indicatorSQLBuffer.append("       nvl(nm_cur_abr, cd_curso) \"key\",\n");
            indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
            // decode guards the division so that a course with 0 enrolments gives rate 0 instead
            // of a division-by-zero error. For example, 30 approved out of 40 enrolled gives
            // round(30 * 100 / 40, 2) = 75.
            indicatorSQLBuffer.append("       round(decode(inscritos, 0, 0,\n");
            indicatorSQLBuffer.append("       aprovados * 100/inscritos), 2) \"value\",\n");
            // Success rate over evaluated students, with the same zero guard. For example, 30
            // approved out of 36 evaluated gives 83.33.
            indicatorSQLBuffer.append("       round(decode(avaliados, 0, 0,\n");
            indicatorSQLBuffer.append("       aprovados * 100/avaliados), 2) \"value1\"\n");
            // The inline view computes the per-course counts first, so the outer ratios work on
            // totals, not on individual rows.
            indicatorSQLBuffer.append("from ( select cd_curso, nm_curso, nm_cur_abr,\n");
            indicatorSQLBuffer.append("              sum(case when cd_status not in (5) then 1\n");
            indicatorSQLBuffer.append("                       else 0 end) inscritos,\n");
            // The :aprovado and :avaliado placeholders sit inside "in (...)". Their replacements
            // must therefore be lists of status values, not "and ..." clauses like the other
            // fragments.
            indicatorSQLBuffer.append("              sum(case when cd_status in (:aprovado) then 1\n");
            indicatorSQLBuffer.append("                       else 0 end) aprovados,\n");
            indicatorSQLBuffer.append("              sum(case when cd_status in (:avaliado) then 1\n");
            indicatorSQLBuffer.append("                       else 0 end) avaliados\n");
            indicatorSQLBuffer.append("       from   cmenet_ava_03_04_01\n");
            indicatorSQLBuffer.append("       where  1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
            indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
            // :tipdis and :tipins restrict which rows enter the counts. They are replaced by the
            // CalcTaxa fragments below.
            indicatorSQLBuffer.append("       :tipdis :tipins\n");
            indicatorSQLBuffer.append("       group by cd_curso, nm_curso, nm_cur_abr )\n");
            indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc\n");
            indicatorSQL = indicatorSQLBuffer.toString();
            // ":aprovado" is replaced before the shared placeholders. None of the placeholder
            // names here is a prefix of another, so the order of these calls does not change the
            // result.
            indicatorSQL = indicatorSQL.replace(":aprovado", filtroAprovacaoCalcTaxa);
            indicatorSQL = indicatorSQL.replace(":avaliado", filtroAvaliacaoCalcTaxa);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
            indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
            indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
            indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
            indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
            indicatorSQL = indicatorSQL.replace(":tipdis", filtroTipDisCalcTaxa);
            indicatorSQL = indicatorSQL.replace(":tipins", filtroTipInsCalcTaxa);
            // Preparar o indicador
            indicador = new IndicatorSQL("AVA.03.04.01", "Por curso", "CSE", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_ava_03_04_01");
            indicador.setDescription("Obtenção da taxa de sucesso e da taxa de êxito por curso dos " + "alunos com histórico no ano letivo de referência");
            // The "value" column is aprovados / inscritos * 100 and "value1" is aprovados /
            // avaliados * 100. Both are percentages, which is why setUnitSuffix adds " %".
            indicador.addSeries(ChartType.COLUMN, "Taxa sucesso", "Taxa sucesso [total de alunos aprovados/total de alunos inscritos*100]", "value");
            indicador.addSeries(ChartType.COLUMN, "Total êxito", "Taxa êxito [total de alunos aprovados/total de alunos avaliados*100]", "value1");
            indicador.addFilter(filtroLetivo);
            indicador.addFilter(filtroCurso);
            indicador.setyAxisTitle("Alunos");
            indicador.setDescriptionTitle("Curso");
            indicador.setLimitTopRecords(10);
            indicador.setUnitSuffix(" %");
            indicador.setLegend(true);
            indicador.setGroupTitle("Sucesso escolar|Taxa sucesso/Taxa êxito");
            indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
            avaliacoes.addIndicator(indicador);
        }
        // Dashboard avaliações
        DashBoard dashAvaliacoes = new DashBoard("avaliacoes", "AVA_DASH_01", "Avaliações", "vertical");
        // The entries are separated by ";" and must match indicator ids registered above. Both are
        // always-registered indicators, so the list holds whether or not getPacoteFull() is true.
        dashAvaliacoes.setIndicatorList("AVA.01.01.02" + ";" + "AVA.01.01.04");
        avaliacoes.addDashBoard(dashAvaliacoes);

    }

  /**
   * Registers the "Bolsas" area with the shared DashboardManager instance, adds its indicators and
   * a dashboard. The static filter fields must be set before this runs, because their values are
   * copied into the SQL text here and later changes are not seen.
   */
  private static void addAreaBolsas() throws ConfigurationException {
    CMEnetConfiguration config    = CMEnetConfiguration.getInstance();
    Area                bolsas    = new Area("bolsas", "Bolsas");
    bolsas.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
    bolsas.setDatabaseURL(config.getSiGESURL());
    bolsas.setDatabaseUsername(config.getAlraTroUsername());
    bolsas.setDatabasePassword(config.getAlraTroPassword());

    // The area is registered before its indicators are added, so the same Area object collects
    // them afterwards.
    DashboardManager.getInstance("CMEnetCatalogInstance").addArea(bolsas);
    // One buffer is reused per indicator; it is replaced with a new one before each new query so
    // text does not carry over.
    StringBuffer                         indicatorSQLBuffer = new StringBuffer();
    String                               indicatorSQL;
    IndicatorSQL                         indicador;
    indicatorSQLBuffer.append("select ds_grau \"key\",\n");
    indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    // The "total" subquery must repeat the same placeholder filters as the outer query, or the
    // total drifts from the sum of the slices shown for the same filter choice.
    indicatorSQLBuffer.append("       (select count(*)\n");
    indicatorSQLBuffer.append("        from   cmenet_bol_01_01_01 where 1=1\n");
    indicatorSQLBuffer.append("        :letivo :alu_atv_cse :alu_atv_cxa :bolseiro\n");
    indicatorSQLBuffer.append("        :cur_ativo :cur_publico :exclusao_cursos :curso) \"total\"\n");
    indicatorSQLBuffer.append("from  (select cd_lectivo, cd_curso, cd_aluno,\n");
    indicatorSQLBuffer.append("              cd_act_cse, cd_act_cxa, cd_act_cur, cd_pub_cur,\n");
    indicatorSQLBuffer.append("              cd_inst_bolsa, cd_sit_bolsa,\n");
    indicatorSQLBuffer.append("              cd_grau,\n");
    // filtroNivelFormacao is concatenated straight into the SQL, so it must hold a valid SQL
    // string expression; left as "" the call becomes instr(, cd_grau) and the statement fails to
    // parse. A grade code not found in it (instr gives 0) keeps its own ds_grau, any other is
    // grouped as 'Outros níveis'.
    indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
    indicatorSQLBuffer.append("                     ds_grau, 'Outros n\u00edveis') ds_grau\n");
    indicatorSQLBuffer.append("       from   cmenet_bol_01_01_01 where 1=1\n");
    indicatorSQLBuffer.append("       :letivo :alu_atv_cse :alu_atv_cxa :bolseiro\n");
    indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso)\n");
    indicatorSQLBuffer.append("group by ds_grau\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");
    indicatorSQL = indicatorSQLBuffer.toString();
    // Only the placeholders held in static fields are replaced here; :letivo and :curso stay in
    // the text and are left for the filters added to the indicator below. Each field defaults to
    // "", so an unset filter drops out of the where clause.
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
    indicatorSQL = indicatorSQL.replace(":bolseiro", filtroBolseiro);
    indicador = new IndicatorSQL("BOL.01.01.01", "Por n\u00edvel de forma\u00e7\u00e3o", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_bol_01_01_01");
    indicador.setDescription("Contagem por n\u00edvel de forma\u00e7\u00e3o (tipo do grau do curso) de todos os alunos com apoio SAS no ano letivo de refer\u00eancia. Para os cursos com mais que um tipo de grau \u00e9 mostrado o definido como grau posterior");
    indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
    indicador.setLegend(true);
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("N\u00edvel de forma\u00e7\u00e3o");
    // Only the 10 highest records are shown; rows are ordered by "value" desc so these are the
    // largest groups.
    indicador.setLimitTopRecords(10);
    indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Total de alunos com apoio SAS");
    indicador.setHasTotalField(true);
    // getSimpleName() contains no comma, so the split always yields a one-element list with that
    // class name.
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
    bolsas.addIndicator(indicador);
    // Distribuição dos alunos com apoio SAS por área de formação do curso
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select ds_area_estudo \"key\",\n");
    indicatorSQLBuffer.append("       ds_area_estudo \"desc\",\n");
    indicatorSQLBuffer.append("       count(*) \"value\",\n");
    indicatorSQLBuffer.append("       (select count(*)\n");
    indicatorSQLBuffer.append("        from   cmenet_bol_01_01_02 where 1=1\n");
    indicatorSQLBuffer.append("        :letivo :alu_atv_cse :alu_atv_cxa :bolseiro\n");
    indicatorSQLBuffer.append("        :cur_ativo :cur_publico :exclusao_cursos :curso) \"total\"\n");
    indicatorSQLBuffer.append("from   cmenet_bol_01_01_02\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa :bolseiro\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by ds_area_estudo\n");
    indicatorSQLBuffer.append("order by \"value\" desc\n");
    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
    indicatorSQL = indicatorSQL.replace(":bolseiro", filtroBolseiro);
    indicador = new IndicatorSQL("BOL.01.01.02", "Por \u00e1rea de forma\u00e7\u00e3o", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_bol_01_01_02");
    indicador.setDescription("Contagem por \u00e1rea de forma\u00e7\u00e3o do curso (\u00e1rea de estudos) de todos os alunos com apoio SAS no ano letivo de refer\u00eancia");
    indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
    indicador.setLegend(true);
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("\u00c1rea de forma\u00e7\u00e3o");
    indicador.setLimitTopRecords(10);
    indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Total de alunos com apoio SAS");
    indicador.setHasTotalField(true);
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
    bolsas.addIndicator(indicador);
    // Distribuição dos alunos por curso e por ano no curso ao qual pertencem
    indicatorSQLBuffer = new StringBuffer();
    indicatorSQLBuffer.append("select cd_curso \"key\",\n");
    indicatorSQLBuffer.append("       nm_curso \"desc\",\n");
    // Builds one column per course year, named "value", "value1" … "value{numAnos-1}". With
    // numAnos = 5 the years 1..5 map to value..value4; the series loop further down must use the
    // same names.
    for (int i = 1; i <= numAnos; i++) {
      if (i == 1) {
        indicatorSQLBuffer.append("       sum(decode(ano, " + i + ", 1, 0)) \"value\"\n");
      } else {
        indicatorSQLBuffer.append("       , sum(decode(ano, " + i + ", 1, 0)) \"value" + (i - 1) + "\"\n");
      }
    }
    indicatorSQLBuffer.append("from   cmenet_bol_01_01_03\n");
    indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa :bolseiro\n");
    indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
    indicatorSQLBuffer.append("group by cd_curso, nm_curso\n");
    // A course is kept when any year has at least one student, so courses with no students in any
    // year do not appear.
    for (int i = 1; i <= numAnos; i++) {
      if (i == 1) {
        indicatorSQLBuffer.append("       having sum(decode(ano, " + i + ", 1, 0)) > 0\n");
      } else {
        indicatorSQLBuffer.append("       or sum(decode(ano, " + i + ", 1, 0)) > 0\n");
      }
    }
    // Sorts by year 1 first, then by each later year as a tiebreak, matching the column order
    // above.
    for (int i = 1; i <= numAnos; i++) {
      if (i == 1) {
        indicatorSQLBuffer.append("       order by \"value\" desc");
      } else {
        indicatorSQLBuffer.append("       , \"value" + (i - 1) + "\" desc");
      }
    }
    indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
    indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
    indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
    indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
    indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
    indicatorSQL = indicatorSQL.replace(":bolseiro", filtroBolseiro);
    indicador = new IndicatorSQL("BOL.01.01.03", "Por curso", "CSE", indicatorSQL);
    indicador.setMaterializedViews("cme.cmenet_bol_01_01_03");
    indicador.setDescription("Contagem por curso de todos os alunos com apoio SAS no ano letivo de refer\u00eancia");
    // Series field names must match the SQL column aliases built above: year 1 reads "value", year
    // i reads "value" + (i - 1).
    for (int i = 1; i <= numAnos; i++) {
      if (i == 1) {
        indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "\u00ba ano",
                            "Total de alunos do " + i + "\u00ba ano",
                            "value");
      } else {
        indicador.addSeries(ChartType.COLUMN, "Total de alunos " + i + "\u00ba ano",
                            "Total de alunos do " + i + "\u00ba ano",
                            "value" + (i - 1));
      }
    }
    indicador.addFilter(filtroLetivo);
    indicador.addFilter(filtroCurso);
    indicador.setyAxisTitle("Alunos");
    indicador.setDescriptionTitle("Curso");
    indicador.setLimitTopRecords(10);
    indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Total de alunos com apoio SAS");
    indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
    bolsas.addIndicator(indicador);
    // The average bolsa indicator is only added when getPacoteFull() is true.
    if (config.getPacoteFull()) {
      // Valor médio das bolsas por curso
      indicatorSQLBuffer = new StringBuffer();
      indicatorSQLBuffer.append("select cd_curso \"key\",\n");
      indicatorSQLBuffer.append("       nm_curso \"desc\",\n");
      indicatorSQLBuffer.append("       round(avg(vl_bolsa), 2) \"value\"\n");
      indicatorSQLBuffer.append("from   cmenet_bol_02_01_01\n");
      indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa :bolseiro\n");
      indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
      indicatorSQLBuffer.append("group by cd_curso, nm_curso\n");
      indicatorSQLBuffer.append("order by \"value\" desc\n");
      indicatorSQL = indicatorSQLBuffer.toString();
      indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
      indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
      indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
      indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
      indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
      indicatorSQL = indicatorSQL.replace(":bolseiro", filtroBolseiro);
      indicador = new IndicatorSQL("BOL.02.01.01", "Por curso", "CSE", indicatorSQL);
      indicador.setMaterializedViews("cme.cmenet_bol_02_01_01");
      indicador.setDescription("Contagem por curso de todos os alunos com apoio SAS e com valor de bolsa definido no ano letivo de refer\u00eancia");
      indicador.addSeries(ChartType.COLUMN, "Valor m\u00e9dio bolsa", "Valor m\u00e9dio da bolsa");
      indicador.addFilter(filtroLetivo);
      indicador.addFilter(filtroCurso);
      indicador.setUnitSuffix(" EUR");
      indicador.setyAxisTitle("Alunos");
      indicador.setDescriptionTitle("Curso");
      indicador.setLimitTopRecords(10);
      indicador.setGroupTitle("Alunos com apoio SAS|Valor bolsa");
      indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
      bolsas.addIndicator(indicador);
    }
    DashBoard dashBolsas = new DashBoard("bolsas", "BOL_DASH_01", "Bolsas", "vertical");
    // BOL.02.01.01 is not listed, so it never appears on this dashboard even when it is added
    // under getPacoteFull().
    dashBolsas.setIndicatorList("BOL.01.01.03;BOL.01.01.02,BOL.01.01.01");
    bolsas.addDashBoard(dashBolsas);
  }


	/**
	 * Registers the area and then adds its indicators and dashboard to it. The indicators inside
	 * the getPacoteFull blocks are added only when that configuration flag is true. The 01.01.x
	 * series and CAN.02.01.03 are always added.
	 */
	private static void addAreaCandidatos() throws ConfigurationException {

		CMEnetConfiguration config = CMEnetConfiguration.getInstance();

		// cria área de candidatos
		Area candidatos = new Area("candidatos", "Candidatos");
		// Access is limited by default to the groups Estatisticas and EstatisticasAdmin.
		// split(",") yields exactly those two entries, so spaces must not be added around the
		// comma.
		candidatos.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
		// The area's queries run against the AlraTro database connection read from
		// CMEnetConfiguration.
		candidatos.setDatabaseURL(config.getSiGESURL());
		candidatos.setDatabaseUsername(config.getAlraTroUsername());
		candidatos.setDatabasePassword(config.getAlraTroPassword());
		DashboardManager.getInstance("CMEnetCatalogInstance").addArea(candidatos);

		StringBuffer indicatorSQLBuffer = null;
		String indicatorSQL = null;

		// ==============
		// caracterização
		// ==============

		// CAN.01.01.01 - por área de formação
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append(
				"select ds_area_estudo \"key\",\n");
		indicatorSQLBuffer.append(
				"       ds_area_estudo \"desc\",\n");
		indicatorSQLBuffer.append(
				"       count(*) \"value\"\n");
		indicatorSQLBuffer.append(
				"from   cmenet_can_01_01_01\n");
		indicatorSQLBuffer.append(
				"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append(
				"group by ds_area_estudo\n");
		// Sorting by count descending together with setLimitTopRecords(10) keeps the ten largest
		// groups.
		indicatorSQLBuffer.append(
				"order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		// Only :cur_ativo, :cur_publico and :exclusao_cursos are replaced in the Java code.
		// :letivo stays in the SQL text alongside the filtroLetivo filter added below. Each
		// replace covers every occurrence of its placeholder, so the order of these three calls
		// does not matter.
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		IndicatorSQL indicador = new IndicatorSQL(
				"CAN.01.01.01",
				"Por área de formação",
				"CSS,CSE",
				indicatorSQL);
		// This name refers to the same view the from clause reads, but qualified with the cme
		// schema. Both must change together.
		indicador.setMaterializedViews("cme.cmenet_can_01_01_01");
		indicador.setDescription("Contagem por área de formação (área de estudos do curso no CSE associado ao curso de candidatura) dos cursos escolhidos como primeira opção dos candidatos com candidatura no ano letivo de referência");
		indicador.addSeries(
				ChartType.PIE,
				"Total de candidatos",
				"Total de candidatos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("Candidatos");
		indicador.setDescriptionTitle("Área de formação");
		// Only the first ten rows of the descending order are shown.
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização|Total de candidaturas 1ª opção");
		candidatos.addIndicator(indicador);

		// CAN.01.01.02 - por regime de candidatura
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append(
				"select nvl(ds_reg_abrv, cd_regime) \"key\",\n");
		indicatorSQLBuffer.append(
				"       ds_regime ||' ('|| cd_regime ||')' \"desc\",\n");
		indicatorSQLBuffer.append(
				"       count(*) \"value\"\n");
		indicatorSQLBuffer.append(
				"from   cmenet_can_01_01_02\n");
		indicatorSQLBuffer.append(
				"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append(
				"group by cd_regime, ds_regime, ds_reg_abrv\n");
		indicatorSQLBuffer.append(
				"order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL(
				"CAN.01.01.02",
				"Por regime de candidatura",
				"CSS,CSE",
				indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_can_01_01_02");
		indicador.setDescription("Contagem por regime de candidatura dos candidatos com candidatura no ano letivo de referência");
		indicador.addSeries(
				ChartType.PIE,
				"Total de candidatos",
				"Total de candidatos");
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("Candidatos");
		indicador.setDescriptionTitle("Regime de candidatura");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização|Total de candidaturas 1ª opção");
		candidatos.addIndicator(indicador);

		// CAN.01.01.03 - por curso
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append(
				"select nvl(nm_cur_abr, cd_curso) \"key\",\n");
		indicatorSQLBuffer.append(
				"       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
		indicatorSQLBuffer.append(
				"       count(*) \"value\"\n");
		indicatorSQLBuffer.append(
				"from   cmenet_can_01_01_03\n");
		indicatorSQLBuffer.append(
				"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
		// nm_cur_abr and nm_curso are grouped with cd_curso because they appear in the select
		// list. The code itself keeps the groups distinct.
		indicatorSQLBuffer.append(
				"group by cd_curso, nm_curso, nm_cur_abr\n");
		indicatorSQLBuffer.append(
				"order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL(
				"CAN.01.01.03",
				"Por curso",
				"CSS,CSE",
				indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_can_01_01_03");
		indicador.setDescription("Contagem por curso (CSE) dos candidatos com candidatura no ano letivo de referência. São considerados os cursos escolhidos como primeira opção");
		indicador.addSeries(
				ChartType.COLUMN,
				"Total de candidatos",
				"Total de candidatos");
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("Candidatos");
		indicador.setDescriptionTitle("Curso");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização|Total de candidaturas 1ª opção");
		candidatos.addIndicator(indicador);

		// CAN.01.01.04 - por género
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append(
				"select sexo \"key\",\n");
		indicatorSQLBuffer.append(
				"       sexo \"desc\",\n");
		indicatorSQLBuffer.append(
				"       count(*) \"value\"\n");
		indicatorSQLBuffer.append(
				"from   cmenet_can_01_01_04\n");
		indicatorSQLBuffer.append(
				"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append(
				"group by sexo\n");
		indicatorSQLBuffer.append(
				"order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL(
				"CAN.01.01.04",
				"Por género",
				"CSS,CSE",
				indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_can_01_01_04");
		indicador.setDescription("Contagem por género dos candidatos com candidatura no ano letivo de referência");
		indicador.addSeries(
				ChartType.PIE,
				"Total de candidatos",
				"Total de candidatos");
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("Candidatos");
		indicador.setDescriptionTitle("Género");
		// No top-record limit is set here, so every gender value returned is shown.
		indicador.setGroupTitle("Caracterização|Total de candidaturas 1ª opção");
		candidatos.addIndicator(indicador);

		// CAN.01.01.05 - por nacionalidade
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append(
				"select ds_naciona \"key\",\n");
		indicatorSQLBuffer.append(
				"       ds_naciona ||' ('|| cd_naciona ||')' \"desc\",\n");
		indicatorSQLBuffer.append(
				"       count(*) \"value\"\n");
		indicatorSQLBuffer.append(
				"from   cmenet_can_01_01_05\n");
		indicatorSQLBuffer.append(
				"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append(
				"group by cd_naciona, ds_naciona\n");
		indicatorSQLBuffer.append(
				"order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL(
				"CAN.01.01.05",
				"Por nacionalidade",
				"CSS,CSE",
				indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_can_01_01_05");
		indicador.setDescription("Contagem por nacionalidade dos candidatos com candidatura no ano letivo de referência");
		indicador.addSeries(
				ChartType.PIE,
				"Total de candidatos",
				"Total de candidatos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("Candidatos");
		indicador.setDescriptionTitle("Nacionalidade");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização|Total de candidaturas 1ª opção");
		candidatos.addIndicator(indicador);

		// CAN.01.01.06 - por naturalidade
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append(
				"select ds_natural \"key\",\n");
		// ds_cd_natural is used as the description, and cd_natural stays in the group by. Two
		// places with the same name but different codes therefore remain separate rows.
		indicatorSQLBuffer.append(
				"       ds_cd_natural \"desc\",\n");
		indicatorSQLBuffer.append(
				"       count(*) \"value\"\n");
		indicatorSQLBuffer.append(
				"from   cmenet_can_01_01_06\n");
		indicatorSQLBuffer.append(
				"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append(
				"group by cd_natural, ds_natural, ds_cd_natural\n");
		indicatorSQLBuffer.append(
				"order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL(
				"CAN.01.01.06",
				"Por naturalidade",
				"CSS,CSE",
				indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_can_01_01_06");
		indicador.setDescription("Contagem por naturalidade dos candidatos com candidatura no ano letivo de referência");
		indicador.addSeries(
				ChartType.PIE,
				"Total de candidatos",
				"Total de candidatos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("Candidatos");
		indicador.setDescriptionTitle("Naturalidade");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização|Total de candidaturas 1ª opção");
		candidatos.addIndicator(indicador);

		// The same flag is checked again before each full-package indicator, so each block can be
		// moved or removed independently.
		if (config.getPacoteFull() == true) {

			// CAN.01.02.01 - por área de formação
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select ds_area_estudo \"key\",\n");
			indicatorSQLBuffer.append(
					"       ds_area_estudo \"desc\",\n");
			indicatorSQLBuffer.append(
					"       count(*) \"value\"\n");
			indicatorSQLBuffer.append(
					"from   cmenet_can_01_02_01\n");
			indicatorSQLBuffer.append(
					"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
			indicatorSQLBuffer.append(
					"group by ds_area_estudo\n");
			indicatorSQLBuffer.append(
					"order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL(
					"CAN.01.02.01",
					"Por área de formação",
					"CSS,CSE",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_01_02_01");
			indicador.setDescription("Contagem por área de formação (área de estudos do curso no CSE associado ao curso de candidatura) dos cursos escolhidos pelos candidatos com candidatura no ano letivo de referência");
			indicador.addSeries(
					ChartType.PIE,
					"Total de candidatos",
					"Total de candidatos");
			indicador.setLegend(true);
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidatos");
			indicador.setDescriptionTitle("Área de formação");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracterização|Total de candidaturas (por opção)");
			candidatos.addIndicator(indicador);

		}

		if (config.getPacoteFull() == true) {

			// CAN.01.02.02 - por regime de candidatura
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select nvl(ds_reg_abrv, cd_regime) \"key\",\n");
			indicatorSQLBuffer.append(
					"       ds_regime ||' ('|| cd_regime ||')' \"desc\",\n");
			indicatorSQLBuffer.append(
					"       count(*) \"value\"\n");
			indicatorSQLBuffer.append(
					"from   cmenet_can_01_02_02\n");
			indicatorSQLBuffer.append(
					"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
			indicatorSQLBuffer.append(
					"group by cd_regime, ds_regime, ds_reg_abrv\n");
			indicatorSQLBuffer.append(
					"order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL(
					"CAN.01.02.02",
					"Por regime de candidatura",
					"CSS,CSE",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_01_02_02");
			indicador.setDescription("Contagem por regime de candidatura dos candidatos com candidatura no ano letivo de referência");
			indicador.addSeries(
					ChartType.PIE,
					"Total de candidatos",
					"Total de candidatos");
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidatos");
			indicador.setDescriptionTitle("Regime de candidatura");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracterização|Total de candidaturas (por opção)");
			candidatos.addIndicator(indicador);

		}

		if (config.getPacoteFull() == true) {

			// CAN.01.02.03 - por curso
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select nvl(nm_cur_abr, cd_curso) \"key\",\n");
			indicatorSQLBuffer.append(
					"       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
			indicatorSQLBuffer.append(
					"       count(*) \"value\"\n");
			indicatorSQLBuffer.append(
					"from   cmenet_can_01_02_03\n");
			indicatorSQLBuffer.append(
					"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
			indicatorSQLBuffer.append(
					"group by cd_curso, nm_curso, nm_cur_abr\n");
			indicatorSQLBuffer.append(
					"order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL(
					"CAN.01.02.03",
					"Por curso",
					"CSS,CSE",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_01_02_03");
			indicador.setDescription("Contagem por curso (CSE) dos candidatos com candidatura no ano letivo de referência");
			indicador.addSeries(
					ChartType.COLUMN,
					"Total de candidatos",
					"Total de candidatos");
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidatos");
			indicador.setDescriptionTitle("Curso");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracterização|Total de candidaturas (por opção)");
			candidatos.addIndicator(indicador);

		}

		if (config.getPacoteFull() == true) {

			// CAN.01.02.04 - por género
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select sexo \"key\",\n");
			indicatorSQLBuffer.append(
					"       sexo \"desc\",\n");
			indicatorSQLBuffer.append(
					"       count(*) \"value\"\n");
			indicatorSQLBuffer.append(
					"from   cmenet_can_01_02_04\n");
			indicatorSQLBuffer.append(
					"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
			indicatorSQLBuffer.append(
					"group by sexo\n");
			indicatorSQLBuffer.append(
					"order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL(
					"CAN.01.02.04",
					"Por género",
					"CSS,CSE",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_01_02_04");
			indicador.setDescription("Contagem por género dos candidatos com candidatura no ano letivo de referência");
			indicador.addSeries(
					ChartType.PIE,
					"Total de candidatos",
					"Total de candidatos");
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidatos");
			indicador.setDescriptionTitle("Género");
			indicador.setGroupTitle("Caracterização|Total de candidaturas (por opção)");
			candidatos.addIndicator(indicador);

		}

		if (config.getPacoteFull() == true) {

			// CAN.01.02.05 - por nacionalidade
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select ds_naciona \"key\",\n");
			indicatorSQLBuffer.append(
					"       ds_naciona ||' ('|| cd_naciona ||')' \"desc\",\n");
			indicatorSQLBuffer.append(
					"       count(*) \"value\"\n");
			indicatorSQLBuffer.append(
					"from   cmenet_can_01_02_05\n");
			indicatorSQLBuffer.append(
					"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
			indicatorSQLBuffer.append(
					"group by cd_naciona, ds_naciona\n");
			indicatorSQLBuffer.append(
					"order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL(
					"CAN.01.02.05",
					"Por nacionalidade",
					"CSS,CSE",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_01_02_05");
			indicador.setDescription("Contagem por nacionalidade dos candidatos com candidatura no ano letivo de referência");
			indicador.addSeries(
					ChartType.PIE,
					"Total de candidatos",
					"Total de candidatos");
			indicador.setLegend(true);
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidatos");
			indicador.setDescriptionTitle("Nacionalidade");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracterização|Total de candidaturas (por opção)");
			candidatos.addIndicator(indicador);

		}

		if (config.getPacoteFull() == true) {

			// CAN.01.02.06 - por naturalidade
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select ds_natural \"key\",\n");
			indicatorSQLBuffer.append(
					"       ds_cd_natural \"desc\",\n");
			indicatorSQLBuffer.append(
					"       count(*) \"value\"\n");
			indicatorSQLBuffer.append(
					"from   cmenet_can_01_02_06\n");
			indicatorSQLBuffer.append(
					"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
			indicatorSQLBuffer.append(
					"group by cd_natural, ds_natural, ds_cd_natural\n");
			indicatorSQLBuffer.append(
					"order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL(
					"CAN.01.02.06",
					"Por naturalidade",
					"CSS,CSE",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_01_02_06");
			indicador.setDescription("Contagem por naturalidade dos candidatos com candidatura no ano letivo de referência");
			indicador.addSeries(
					ChartType.PIE,
					"Total de candidatos",
					"Total de candidatos");
			indicador.setLegend(true);
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidatos");
			indicador.setDescriptionTitle("Naturalidade");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracterização|Total de candidaturas (por opção)");
			candidatos.addIndicator(indicador);

		}

		// ===========
		// ocupação de vagas
		// ===========

		if (config.getPacoteFull() == true) {

			// CAN.02.01.01 - por nível de formação
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select ds_grau \"key\",\n");
			indicatorSQLBuffer.append(
					"       ds_grau \"desc\",\n");
			// nvl makes a group whose nr_vagas are all null sum to 0 instead of null. Groups with
			// no vacancies then still sort and plot as zero.
			indicatorSQLBuffer.append(
					"       sum(nvl(nr_vagas, 0)) \"value\",\n");
			// Counts only the rows whose inscrito is exactly 'S'. Any other value, including null,
			// adds 0. With rows S, N and null, value1 is 1.
			indicatorSQLBuffer.append(
					"       sum(decode(inscrito, 'S', 1, 0)) \"value1\"\n");
			// The inner select relabels grades before grouping. The outer group by then merges all
			// the relabelled grades into one 'Outros níveis' row.
			indicatorSQLBuffer.append(
					"from  (select cd_lectivo, cd_candidato,\n");
			indicatorSQLBuffer.append(
					"              nr_vagas, inscrito,\n");
			indicatorSQLBuffer.append(
					"              cd_grau,\n");
			indicatorSQLBuffer.append(
					"              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
			indicatorSQLBuffer.append(
					"                     ds_grau, 'Outros níveis') ds_grau\n");
			indicatorSQLBuffer.append(
					"       from   cmenet_can_02_01_01\n");
			indicatorSQLBuffer.append(
					"       where  1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos)\n");
			indicatorSQLBuffer.append(
					"group by ds_grau\n");
			// value1 breaks ties between groups that have the same number of vacancies.
			indicatorSQLBuffer.append(
					"order by \"value\" desc, \"value1\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL(
					"CAN.02.01.01",
					"Por nível de formação",
					"CSS,CSE",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_02_01_01");
			indicador.setDescription("Contagem por nível de formação (tipo de grau de curso) do total de vagas ocupadas no ano letivo de referência (candidatos admitidos, que se inscreveram no ano letivo de referência e que tenham pelo menos uma UC inscrita nesse mesmo ano letivo). Para os cursos com mais que um tipo de grau é mostrado o definido como grau posterior");
			// The fourth argument names the result column this series reads. "value" holds
			// vacancies and "value1" holds enrolled candidates.
			indicador.addSeries(
					ChartType.COLUMN,
					"Total de vagas",
					"Total de vagas",
					"value");
			indicador.addSeries(
					ChartType.COLUMN,
					"Total de inscritos",
					"Total de inscritos",
					"value1");
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidatos");
			indicador.setDescriptionTitle("Nível de formação");
			indicador.setLimitTopRecords(10);
			indicador.setLegend(true);
			indicador.setGroupTitle("Ocupação de vagas|Total de vagas ocupadas");
			candidatos.addIndicator(indicador);

		}

		if (config.getPacoteFull() == true) {

			// CAN.02.01.02 - por área de formação
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select ds_area_estudo \"key\",\n");
			indicatorSQLBuffer.append(
					"       ds_area_estudo \"desc\",\n");
			indicatorSQLBuffer.append(
					"       sum(nvl(nr_vagas, 0)) \"value\",\n");
			indicatorSQLBuffer.append(
					"       sum(decode(inscrito, 'S', 1, 0)) \"value1\"\n");
			indicatorSQLBuffer.append(
					"from   cmenet_can_02_01_02\n");
			indicatorSQLBuffer.append(
					"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
			indicatorSQLBuffer.append(
					"group by ds_area_estudo\n");
			indicatorSQLBuffer.append(
					"order by \"value\" desc, \"value1\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL(
					"CAN.02.01.02",
					"Por área de formação",
					"CSS,CSE",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_02_01_02");
			indicador.setDescription("Contagem por área de formação (área de estudos do curso no CSE) do total vagas ocupadas no ano letivo de referência (candidatos admitidos, que se inscreveram no ano letivo de referência e que tenham pelo menos uma UC inscrita nesse mesmo ano letivo)");
			indicador.addSeries(
					ChartType.COLUMN,
					"Total de vagas",
					"Total de vagas",
					"value");
			indicador.addSeries(
					ChartType.COLUMN,
					"Total de inscritos",
					"Total de inscritos",
					"value1");
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidatos");
			indicador.setDescriptionTitle("Área de formação");
			indicador.setLimitTopRecords(10);
			indicador.setLegend(true);
			indicador.setGroupTitle("Ocupação de vagas|Total de vagas ocupadas");
			candidatos.addIndicator(indicador);

		}

		// CAN.02.01.03 - por curso
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append(
				"select nvl(nm_cur_abr, cd_curso) \"key\",\n");
		indicatorSQLBuffer.append(
				"       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
		indicatorSQLBuffer.append(
				"       sum(nvl(nr_vagas, 0)) \"value\",\n");
		indicatorSQLBuffer.append(
				"       sum(decode(inscrito, 'S', 1, 0)) \"value1\"\n");
		indicatorSQLBuffer.append(
				"from   cmenet_can_02_01_03\n");
		indicatorSQLBuffer.append(
				"where 1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append(
				"group by cd_curso, nm_curso, nm_cur_abr\n");
		indicatorSQLBuffer.append(
				"order by \"value\" desc, \"value1\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL(
				"CAN.02.01.03",
				"Por curso",
				"CSS,CSE",
				indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_can_02_01_03");
		indicador.setDescription("Contagem por curso do total de vagas ocupadas no ano letivo de referência (candidatos admitidos, que se inscreveram no ano letivo de referência e que tenham pelo menos uma UC inscrita nesse mesmo ano letivo)");
		indicador.addSeries(
				ChartType.COLUMN,
				"Total de vagas",
				"Total de vagas",
				"value");
		indicador.addSeries(
				ChartType.COLUMN,
				"Total de inscritos",
				"Total de inscritos",
				"value1");
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("Candidatos");
		indicador.setDescriptionTitle("Curso");
		indicador.setLimitTopRecords(10);
		indicador.setLegend(true);
		indicador.setGroupTitle("Ocupação de vagas|Total de vagas ocupadas");
		candidatos.addIndicator(indicador);

		// =============
		// monitorização
		// =============

		if (config.getPacoteFull() == true) {

			// CAN.06.01.01 - por estado
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append(
					"select cd_situacao \"key\",\n");
			indicatorSQLBuffer.append(
					"       ds_situacao ||' ('|| cd_situacao ||')' \"desc\",\n");
			indicatorSQLBuffer.append(
					"       count(*) \"value\"\n");
			indicatorSQLBuffer.append(
					"from   cmenet_can_06_01_01\n");
			// This query has only the :letivo placeholder. No course filters are replaced in it,
			// and it is tied to "CSS" alone, unlike the "CSS,CSE" indicators.
			indicatorSQLBuffer.append(
					"where 1=1 :letivo\n");
			indicatorSQLBuffer.append(
					"group by cd_situacao, ds_situacao\n");
			indicatorSQLBuffer.append(
					"order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicador = new IndicatorSQL(
					"CAN.06.01.01",
					"Por estado",
					"CSS",
					indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_can_06_01_01");
			indicador.setDescription("Contagem por estado das candidaturas realizadas no ano letivo de referência");
			indicador.addSeries(
					ChartType.PIE,
					"Total",
					"Total",
					"value");
			indicador.setLegend(true);
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("Candidaturas");
			indicador.setDescriptionTitle("Estado");
			indicador.setGroupTitle("Monitorização|Candidaturas");
			candidatos.addIndicator(indicador);

		}

		// "candidatos" must match the area name created above for the dashboard to attach to it.
		DashBoard dashCandidatos = new DashBoard(
				"candidatos",
				"CAN_DASH.01",
				"Candidatos", "vertical");
		// Both ids must match indicators that are registered on every run. CAN.01.01.01 and
		// CAN.01.01.04 sit outside the getPacoteFull blocks, so they are always present.
		dashCandidatos.setIndicatorList(
				"CAN.01.01.01,CAN.01.01.04");
		candidatos.addDashBoard(dashCandidatos);

	}


	/**
	 * Adiciona a area de cursos, com os seus indicadores e o seu dashboard
	 * 
	 * @throws ConfigurationException
	 */
	private static void addAreaCursos() throws ConfigurationException {

		CMEnetConfiguration config = CMEnetConfiguration.getInstance();

		Area cursos = new Area("cursos", "Cursos");
		// Splitting on the comma gives two group names, and the area is restricted to those groups
		// by default.
		cursos.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
		// Indicators in this area run against the AlraTro database, using the connection details
		// from the CMEnet configuration.
		cursos.setDatabaseURL(config.getSiGESURL());
		cursos.setDatabaseUsername(config.getAlraTroUsername());
		cursos.setDatabasePassword(config.getAlraTroPassword());
		DashboardManager.getInstance("CMEnetCatalogInstance").addArea(cursos);

		StringBuffer indicatorSQLBuffer = new StringBuffer();
		String indicatorSQL;
		IndicatorSQL indicador;

		indicatorSQLBuffer.append("select ds_grau \"key\",\n");
		indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from  (select cd_curso, cd_act_cur, cd_pub_cur, cd_grau,\n");
		// filtroNivelFormacao is pasted into the SQL as raw text, so it must hold a valid SQL
		// expression (for example a quoted literal). When instr finds cd_grau in that expression,
		// decode puts the course under 'Outros níveis'. When instr returns 0, the course keeps its
		// own ds_grau. For example, if the expression is 'AB' and cd_grau is 'B', instr gives 2
		// and the course is counted under 'Outros níveis'.
		indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
		indicatorSQLBuffer.append("                     ds_grau, 'Outros n\u00edveis') ds_grau\n");
		indicatorSQLBuffer.append("       from   cmenet_cur_01_01_01)\n");
		// The "1 = 1" keeps the WHERE clause valid when every filter string is empty. So each
		// non-empty filter must be a full predicate that starts with its own connector, such as
		// "and ...".
		indicatorSQLBuffer.append("where  1 = 1 :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append("group by ds_grau\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		// String.replace swaps every occurrence of the literal text. No placeholder name is a
		// prefix of another, so the order of these calls does not change the result.
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.01.01.01", "Por n\u00edvel de forma\u00e7\u00e3o", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_01_01_01");
		indicador
				.setDescription("Contagem por n\u00edvel de forma\u00e7\u00e3o (tipo de grau de curso) dos cursos. Para os cursos com mais que um tipo de grau \u00e9 mostrado o definido como grau posterior");
		indicador.addSeries(ChartType.BAR, "Total de cursos", "Total de cursos");
		indicador.setyAxisTitle("Cursos");
		indicador.setDescriptionTitle("N\u00edvel de forma\u00e7\u00e3o");
		// Only the ten largest groups are shown. This relies on the "value" desc ordering in the
		// SQL.
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Total de cursos");
		// The simple class name contains no comma, so the split yields a one-element list holding
		// just that profile name.
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		cursos.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select ds_area_estudo \"key\",\n");
		indicatorSQLBuffer.append("       ds_area_estudo \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_cur_01_01_02\n");
		indicatorSQLBuffer.append("where  1 = 1 :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append("group by ds_area_estudo\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.01.01.02", "Por \u00e1rea de forma\u00e7\u00e3o", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_01_01_02");
		indicador.setDescription("Contagem por \u00e1rea de forma\u00e7\u00e3o (\u00e1rea de estudos) dos cursos");
		indicador.addSeries(ChartType.PIE, "Total de cursos", "Total de cursos");
		indicador.setLegend(true);
		indicador.setyAxisTitle("Cursos");
		indicador.setDescriptionTitle("\u00c1rea de forma\u00e7\u00e3o");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Total de cursos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		cursos.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select ds_regime \"key\",\n");
		indicatorSQLBuffer.append("       ds_regime \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from  (select cd_curso, cd_regime, ds_regime,\n");
		// Picks a single regime per course: the one with the most history rows, with ties going to
		// the lowest cd_regime. This way each course is counted once. For example, a course with
		// 30 rows in regime A and 12 in regime B is counted only under A.
		indicatorSQLBuffer.append("              row_number() over (partition by cd_curso\n");
		indicatorSQLBuffer.append("                                 order by total desc, min_cod) as rn\n");
		indicatorSQLBuffer.append("       from  (select cd_curso, cd_regime, ds_regime,\n");
		indicatorSQLBuffer.append("                     count(*) total, min(cd_regime) min_cod\n");
		indicatorSQLBuffer.append("              from   cmenet_cur_01_01_03 where 1=1\n");
		indicatorSQLBuffer.append("              :letivo :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos\n");
		// The ranking runs on rows that have already passed the filters in the inner WHERE. So the
		// filters decide which histories vote for a course's regime, not just which courses are
		// shown.
		indicatorSQLBuffer.append("       group by cd_curso, cd_regime, ds_regime))\n");
		indicatorSQLBuffer.append("where  rn = 1\n");
		indicatorSQLBuffer.append("group by ds_regime\n");
		// Ordering by count(*) gives the same order as ordering by the "value" alias used
		// elsewhere.
		indicatorSQLBuffer.append("order by count(*) desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		// This query also carries the student-activity placeholders, which the other indicators
		// here do not use.
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.01.01.03", "Por regime de frequ\u00eancia de alunos", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_01_01_03");
		indicador
				.setDescription("Contagem por regime de frequ\u00eancia de alunos dos cursos, sendo a contagem realizada a partir dos hist\u00f3ricos dos alunos no ano letivo de refer\u00eancia");
		indicador.addSeries(ChartType.PIE, "Total de cursos", "Total de cursos");
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("Cursos");
		indicador.setDescriptionTitle("Regime de frequ\u00eancia");
		// Only the five largest regimes are kept. The limit depends on the ORDER BY putting the
		// biggest counts first.
		indicador.setLimitTopRecords(5);
		indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Total de cursos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		cursos.addIndicator(indicador);

		// The two indicators in these blocks exist only when the full package is configured. The
		// dashboard below does not list them, so it works either way.
		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();

			indicatorSQLBuffer.append("select ds_regime \"key\",\n");
			indicatorSQLBuffer.append("       ds_regime \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_cur_01_01_04\n");
			indicatorSQLBuffer.append("where  1 = 1 :cur_ativo :cur_publico :exclusao_cursos\n");
			indicatorSQLBuffer.append("group by ds_regime\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();

			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			indicador = new IndicatorSQL("CUR.01.01.04", "Por regime de frequ\u00eancia do curso", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_cur_01_01_04");
			indicador.setDescription("Contagem por regime de frequ\u00eancia dos cursos.");
			indicador.addSeries(ChartType.PIE, "Total de cursos", "Total de cursos");
			indicador.setyAxisTitle("Cursos");
			indicador.setDescriptionTitle("Regime de frequ\u00eancia");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Total de cursos");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName()
					.split(",")));
			cursos.addIndicator(indicador);
		}

		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();

			indicatorSQLBuffer.append("select ds_instituic \"key\",\n");
			indicatorSQLBuffer.append("       ds_instituic \"desc\",\n");
			// Each row counts as active in "value" when activo is 'S', or as inactive in "value1"
			// when it is 'N'. Any other value adds to neither series.
			indicatorSQLBuffer.append("       sum(decode(activo, 'S', 1, 0)) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(activo, 'N', 1, 0)) \"value1\"\n");
			indicatorSQLBuffer.append("from   cmenet_cur_01_01_05\n");
			// Only the exclusion filter applies here. Active and inactive courses must both reach
			// the query, because they are split into the two series above.
			indicatorSQLBuffer.append("where  1 = 1 :exclusao_cursos\n");
			indicatorSQLBuffer.append("group by ds_instituic\n");
			indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();

			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			indicador = new IndicatorSQL("CUR.01.01.05", "Por unidade org\u00e2nica", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_cur_01_01_04");
			indicador.setDescription("Contagem por unidade org\u00e2nica dos cursos.");
			// The last argument ties each series to the column alias in the SELECT. Renaming
			// "value" or "value1" in the SQL breaks this link.
			indicador.addSeries(ChartType.COLUMN, "Total cursos ativos", "Total de cursos ativos", "value");
			indicador.addSeries(ChartType.COLUMN, "Total cursos inativos", "Total de cursos inativos", "value1");
			indicador.setyAxisTitle("Cursos");
			indicador.setDescriptionTitle("Unidade org\u00e2nica");
			indicador.setLimitTopRecords(10);
			indicador.setLegend(true);
			indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Total de cursos");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName()
					.split(",")));
			cursos.addIndicator(indicador);
		}

		indicatorSQLBuffer = new StringBuffer();

		// Both the key and the label include the period, so one course shows as a separate bar for
		// each period. A course without a short name falls back to its code.
		indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) ||' - '|| periodo \"key\",\n");
		indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||') - '|| ds_periodo \"desc\",\n");
		// Mandatory ('S') and optional ('N') curricular units become two series in the same row.
		indicatorSQLBuffer.append("       sum(decode(obrigatoria, 'S', 1, 0)) \"value\",\n");
		indicatorSQLBuffer.append("       sum(decode(obrigatoria, 'N', 1, 0)) \"value1\"\n");
		indicatorSQLBuffer.append("from   cmenet_cur_01_02_01\n");
		indicatorSQLBuffer.append("where  1 = 1 :periodo :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr, periodo, ds_periodo\n");
		indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.01.02.01", "Por curso, per\u00edodo", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_01_02_01");
		indicador
				.setDescription("Contagem por curso e semestre (per\u00edodo de inscri\u00e7\u00e3o) das UC obrigat\u00f3rias e das UC opcionais (s\u00f3 considerar as UC ativas)");
		indicador.addSeries(ChartType.COLUMN, "Total de UC obrigat\u00f3rias", "Total de UC obrigat\u00f3rias", "value");
		indicador.addSeries(ChartType.COLUMN, "Total de UC opcionais", "Total de UC opcionais", "value1");
		// This filter is attached to the indicator. The ":periodo" text stays in the SQL for the
		// indicator to handle.
		indicador.addFilter(filtroPeriodo);
		indicador.setyAxisTitle("Unidades curriculares");
		indicador.setDescriptionTitle("Curso - per\u00edodo");
		indicador.setLimitTopRecords(5);
		indicador.setLegend(true);
		indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|Obrigatoriedade de UC no plano de estudos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		cursos.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();

		// The key uses the unit's short name, or its code when there is none. The grouping
		// includes the code, so two units with the same short name still stay separate rows.
		indicatorSQLBuffer.append("select nvl(ds_dis_abr, cd_discip) \"key\",\n");
		indicatorSQLBuffer.append("       ds_discip ||' ('|| cd_discip ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       sum(decode(obrigatoria, 'S', 1, 0)) \"value\",\n");
		indicatorSQLBuffer.append("       sum(decode(obrigatoria, 'N', 1, 0)) \"value1\"\n");
		indicatorSQLBuffer.append("from   cmenet_cur_01_03_01\n");
		indicatorSQLBuffer.append("where  1 = 1 :periodo :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append("group by cd_discip, ds_discip, ds_dis_abr\n");
		indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.01.03.01", "Por unidade curricular", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_01_03_01");
		indicador
				.setDescription("Contagem por UC da quantidade de ocorr\u00eancias que a UC \u00e9 utilizada em cursos diferentes (considerar a UC uma \u00fanica vez por curso)");
		indicador.addSeries(ChartType.COLUMN, "Total de UC obrigat\u00f3rias", "Total de UC obrigat\u00f3rias", "value");
		indicador.addSeries(ChartType.COLUMN, "Total de UC opcionais", "Total de UC opcionais", "value1");
		indicador.addFilter(filtroPeriodo);
		indicador.setyAxisTitle("Cursos");
		indicador.setDescriptionTitle("Unidade curricular");
		indicador.setLimitTopRecords(10);
		indicador.setLegend(true);
		indicador.setGroupTitle("Caracteriza\u00e7\u00e3o|UC comum a v\u00e1rios cursos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		cursos.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select ds_grau \"key\",\n");
		indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
		// nvl turns a missing vacancy count into 0. A group whose courses all lack vacancies then
		// shows 0 instead of a null value.
		indicatorSQLBuffer.append("       sum(nvl(nr_vagas, 0)) \"value\"\n");
		indicatorSQLBuffer.append("from  (select cd_curso, cd_act_cur, cd_pub_cur, cd_grau, nr_vagas,\n");
		indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
		indicatorSQLBuffer.append("                     ds_grau, 'Outros n\u00edveis') ds_grau\n");
		indicatorSQLBuffer.append("       from   cmenet_cur_02_01_01)\n");
		indicatorSQLBuffer.append("where  1 = 1 :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append("group by ds_grau\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.02.01.01", "Por n\u00edvel de forma\u00e7\u00e3o", "CSE,CSS", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_02_01_01");
		indicador
				.setDescription("Contagem por n\u00edvel de forma\u00e7\u00e3o (tipo de grau de curso) do total de vagas dos cursos (somat\u00f3rio das vagas para todos os contingentes definidos). Para os cursos com mais que um tipo de grau \u00e9 mostrado o definido como grau posterior");
		indicador.addSeries(ChartType.BAR, "Total de vagas", "Total de vagas");
		indicador.setyAxisTitle("Vagas");
		indicador.setDescriptionTitle("N\u00edvel de forma\u00e7\u00e3o");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Vagas|Total de vagas");
		// The vacancy indicators set no profile restriction, unlike the characterisation
		// indicators above.
		cursos.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select ds_area_estudo \"key\",\n");
		indicatorSQLBuffer.append("       ds_area_estudo \"desc\",\n");
		indicatorSQLBuffer.append("       sum(nvl(nr_vagas, 0)) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_cur_02_01_02\n");
		indicatorSQLBuffer.append("where  1 = 1 :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append("group by ds_area_estudo\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.02.01.02", "Por \u00e1rea de forma\u00e7\u00e3o", "CSE,CSS", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_02_01_02");
		indicador
				.setDescription("Contagem por \u00e1rea de forma\u00e7\u00e3o (\u00e1rea de estudos) do total de vagas  dos cursos (somat\u00f3rio das vagas para todos os contingentes definidos)");
		indicador.addSeries(ChartType.PIE, "Total de vagas", "Total de vagas");
		indicador.setLegend(true);
		indicador.setyAxisTitle("Vagas");
		indicador.setDescriptionTitle("\u00c1rea de forma\u00e7\u00e3o");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Vagas|Total de vagas");
		cursos.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
		indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       sum(nvl(nr_vagas, 0)) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_cur_02_01_03\n");
		indicatorSQLBuffer.append("where  1 = 1 :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.02.01.03", "Por curso", "CSE,CSS", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_02_01_03");
		indicador
				.setDescription("Contagem por curso do total de vagas (somat\u00f3rio das vagas para todos os contingentes definidos)");
		indicador.addSeries(ChartType.BAR, "Total de vagas", "Total de vagas");
		indicador.setyAxisTitle("Vagas");
		indicador.setDescriptionTitle("Curso");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Vagas|Total de vagas");
		cursos.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select nvl(ds_reg_abrv, cd_reg_cand) \"key\",\n");
		indicatorSQLBuffer.append("       ds_reg_cand ||' ('|| cd_reg_cand ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       sum(nvl(nr_vagas, 0)) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_cur_02_01_04\n");
		indicatorSQLBuffer.append("where  1 = 1 :cur_ativo :cur_publico :exclusao_cursos\n");
		indicatorSQLBuffer.append("group by cd_reg_cand, ds_reg_cand, ds_reg_abrv\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();

		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("CUR.02.01.04", "Por regime de candidatura", "CSE,CSS", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_cur_02_01_04");
		indicador
				.setDescription("Contagem por regime de candidatura do total de vagas (somat\u00f3rio das vagas para todos os contingentes definidos)");
		indicador.addSeries(ChartType.PIE, "Total de vagas", "Total de vagas");
		indicador.setyAxisTitle("Vagas");
		indicador.setDescriptionTitle("Regime de candidatura");
		indicador.setLimitTopRecords(5);
		indicador.setGroupTitle("Vagas|Total de vagas");
		cursos.addIndicator(indicador);

		DashBoard dashCursos = new DashBoard("cursos", "CUR_DASH_01", "Cursos", "vertical");
		// The dashboard refers to indicators only by their codes. Those codes must match codes
		// registered with the manager, or the dashboard cannot resolve them.
		dashCursos.setIndicatorList("CUR.01.01.01,CUR.01.01.03;CUR.01.01.02,ALU.02.01.03");
		cursos.addDashBoard(dashCursos);
	}


	/**
	 * Builds the graduates ("diplomados") area with its indicators and dashboard.
	 */
	private static void addAreaDiplomados() throws ConfigurationException {

		CMEnetConfiguration config = CMEnetConfiguration.getInstance();

		Area diplomados = new Area("diplomados", "Diplomados");
		// The comma-separated text becomes two group names, Estatisticas and EstatisticasAdmin.
		// Commas are the separator, so a group name can never contain one.
		diplomados.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
		diplomados.setDatabaseURL(config.getSiGESURL());
		diplomados.setDatabaseUsername(config.getAlraTroUsername());
		diplomados.setDatabasePassword(config.getAlraTroPassword());
		// The area is registered before any indicator is attached. The indicators are then added
		// to this same object.
		DashboardManager.getInstance("CMEnetCatalogInstance").addArea(diplomados);

		StringBuffer indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_naciona \"key\",\n");
		indicatorSQLBuffer.append("       ds_naciona ||' ('|| cd_naciona ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_dip_01_01_01\n");
		// Each query starts with "1=1" so every substituted fragment can be appended as-is. This
		// works only if each fragment is empty or begins with its own connective, such as "and
		// ...".
		indicatorSQLBuffer.append("where 1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by cd_naciona, ds_naciona\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		String indicatorSQL = indicatorSQLBuffer.toString();
		// Only seven placeholders are replaced here. :letivo and :curso stay in the SQL text,
		// alongside the filtroDipLetivo and filtroCurso filters added to the indicator. Every
		// query in this method follows the same pattern.
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		IndicatorSQL indicador = new IndicatorSQL("DIP.01.01.01", "Por nacionalidade", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_01_01_01");
		indicador.setDescription("Contagem por nacionalidade dos alunos diplomados no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos diplomados");
		indicador.setLegend(true);
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Nacionalidade");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização|Total de alunos");
		// getSimpleName() has no comma, so split(",") always yields a one-element list holding
		// that class name.
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_natural \"key\",\n");
		indicatorSQLBuffer.append("       ds_cd_natural \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_dip_01_01_02\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by cd_natural, ds_natural, ds_cd_natural\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL("DIP.01.01.02", "Por naturalidade", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_01_01_02");
		indicador.setDescription("Contagem por naturalidade (distrito quando Portugal e o país quando estrangeiro) dos alunos diplomados no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos diplomados");
		indicador.setLegend(true);
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Naturalidade");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização|Total de alunos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);
		
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select sexo \"key\",\n");
		indicatorSQLBuffer.append("       sexo \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_dip_01_01_03\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by sexo\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL("DIP.01.01.03", "Por género", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_01_01_03");
		indicador.setDescription("Contagem por género dos alunos diplomados no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos diplomados");
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Género");
		indicador.setGroupTitle("Caracterização|Total de alunos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select estatuto \"key\",\n");
		indicatorSQLBuffer.append("       estatuto \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		// Every row is classified into exactly one status. 'Normal' is checked first, so a row
		// with tipos = '1' is never counted as Trabalhador-estudante, even if it also matches
		// filtroTrabEstudante.
		indicatorSQLBuffer.append("from  (select case\n");
		indicatorSQLBuffer.append("                when (tipos = '1') then\n");
		indicatorSQLBuffer.append("                     'Normal'\n");
		// filtroTrabEstudante is concatenated straight into a CASE condition. It must therefore be
		// a valid boolean continuation after "1=1", for example "and ...". Otherwise this query
		// fails to parse.
		indicatorSQLBuffer.append("                when (1=1 " + filtroTrabEstudante + ") then\n");
		indicatorSQLBuffer.append("                     'Trabalhador-estudante'\n");
		indicatorSQLBuffer.append("                when (tipos <> '1') and\n");
		// The 'Outros' branch repeats the same fragment negated. Rows where that condition
		// evaluates to NULL match no branch, and estatuto is then NULL.
		indicatorSQLBuffer.append("                     not (1=1" + filtroTrabEstudante + ") then\n");
		indicatorSQLBuffer.append("                     'Outros'\n");
		indicatorSQLBuffer.append("              end estatuto\n");
		indicatorSQLBuffer.append("       from   cmenet_dip_01_01_04 where 1=1\n");
		indicatorSQLBuffer.append("       :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso)\n");
		indicatorSQLBuffer.append("group by estatuto\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL("DIP.01.01.04", "Por estatuto de aluno", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_01_01_04");
		indicador.setDescription("Contagem por estatuto dos alunos (tipo do aluno no histórico) diplomados no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos diplomados");
		indicador.setLegend(true);
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Estatuto");
		// Only the top 5 statuses are shown. The CASE above produces at most three labels plus a
		// possible NULL, so the limit does not cut anything.
		indicador.setLimitTopRecords(5);
		indicador.setGroupTitle("Caracterização|Total de alunos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);
		
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_sit_alu \"key\",\n");
		indicatorSQLBuffer.append("       ds_sit_alu ||' ('|| cd_sit_alu ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		// The student's situation is reduced in two parts that are joined with UNION. A student
		// whose rows all have cd_sit_alu = 1 collapses to a single row with situation 1. A student
		// with any other situation contributes only those non-1 rows, and any 1 row for that
		// student is dropped. For example, a student with rows {1, 1} counts once under 1, while a
		// student with {1, 3} counts once under 3.
		indicatorSQLBuffer.append("from  (select cd_lectivo, cd_curso, cd_aluno,\n");
		indicatorSQLBuffer.append("              max(1) cd_sit_alu, manu_cse.devolve_ds_sitalu(max(1)) ds_sit_alu\n");
		indicatorSQLBuffer.append("       from   cmenet_dip_01_01_05 where 1=1\n");
		indicatorSQLBuffer.append("       :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("       group by cd_lectivo, cd_curso, cd_aluno\n");
		// The first HAVING requires at least one row with situation 1. The second requires that
		// there are no other situations.
		indicatorSQLBuffer.append("       having (sum(decode(cd_sit_alu, 1, 1, 0)) > 0)\n");
		indicatorSQLBuffer.append("       and    (sum(decode(cd_sit_alu, 1, 0, 1)) = 0)\n");
		// UNION rather than UNION ALL removes duplicate (lectivo, curso, aluno, situação) rows. A
		// student with several identical non-1 rows is therefore counted once per situation.
		indicatorSQLBuffer.append("       union\n");
		indicatorSQLBuffer.append("       select cd_lectivo, cd_curso, cd_aluno, cd_sit_alu, ds_sit_alu\n");
		indicatorSQLBuffer.append("       from   cmenet_dip_01_01_05 where 1=1\n");
		indicatorSQLBuffer.append("       :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
		// This branch keeps only non-1 rows. The two branches never describe the same student, so
		// no student appears in both.
		indicatorSQLBuffer.append("       and    cd_sit_alu <> 1)\n");
		indicatorSQLBuffer.append("group by cd_sit_alu, ds_sit_alu\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL("DIP.01.01.05", "Por situação", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_01_01_05");
		indicador.setDescription("Contagem por situação de histórico dos alunos diplomados no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos diplomados");
		indicador.setLegend(true);
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Situação");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização|Total de alunos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);
		
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_regime \"key\",\n");
		indicatorSQLBuffer.append("       ds_regime \"desc\",\n");
		// One row per regime produces three counts. Each tipo_reg_estudo falls into exactly one of
		// them, so value + value1 + value2 equals the row count of that regime.
		indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'I', 1, 0)) \"value\",\n"); // Tempo integral
		indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'P', 1, 0)) \"value1\",\n"); // Tempo parcial
		indicatorSQLBuffer.append("       sum(decode(tipo_reg_estudo, 'I', 0, 'P', 0, 1)) \"value2\"\n"); // Outros regimes
		indicatorSQLBuffer.append("from   cmenet_dip_01_01_06\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by cd_regime, ds_regime\n");
		// The sort key is the full-time count first, and the other two counts only break ties.
		indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL("DIP.01.01.06", "Por regime de frequência", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_01_01_06");
		indicador.setDescription("Contagem por regime de frequência dos alunos diplomados no ano letivo de referência");
		// The fourth argument binds each series to a column alias from the SELECT. Renaming a
		// "valueN" alias in the SQL without changing it here breaks the series.
		indicador.addSeries(ChartType.COLUMN, "Total tempo integral", "Total de alunos diplomados em tempo integral", "value");
		indicador.addSeries(ChartType.COLUMN, "Total tempo parcial", "Total de alunos diplomados em tempo parcial", "value1");
		indicador.addSeries(ChartType.COLUMN, "Total outros regimes", "Total de alunos diplomados noutros regimes", "value2");
		indicador.setLegend(true);
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Regime de frequência");
		indicador.setLimitTopRecords(5);
		indicador.setLegend(true);
		indicador.setGroupTitle("Caracterização|Total de alunos");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);

		// This indicator and the others wrapped in getPacoteFull() are registered only for the
		// full package. Their ids do not exist otherwise.
		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			// This is the only query that also returns an "id" column. It uses the same value as
			// key and desc.
			indicatorSQLBuffer.append("select proveniencia \"id\",\n");
			indicatorSQLBuffer.append("       proveniencia \"key\",\n");
			indicatorSQLBuffer.append("       proveniencia \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_dip_01_01_08\n");
			indicatorSQLBuffer.append("where 1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
			indicatorSQLBuffer.append("group by proveniencia\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.01.01.08", "Por região proveniência", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_01_01_08");
			indicador.setDescription("Contagem por região proveniência dos alunos diplomados no ano letivo de referência. " + "Considera-se como região de proveniência a localidade (distrito) da morada principal do aluno. "
			        + "Se o aluno estiver deslocado é considerado a localidade (distrito) da morada secundária");
			indicador.addSeries(ChartType.PIE, "Total alunos", "Total de alunos");
			indicador.setLegend(true);
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Região proveniência");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracterização|Total de alunos");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}

		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_grau \"key\",\n");
		indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\",\n");
		// The scalar subquery repeats the full filter chain, so "total" counts the same filtered
		// rows as the outer query. Every row carries the overall total, for example 120 on each
		// grade line when 120 graduates match.
		indicatorSQLBuffer.append("       (select count(*)\n");
		indicatorSQLBuffer.append("        from   cmenet_dip_02_01_01 where 1=1\n");
		indicatorSQLBuffer.append("        :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append("        :cur_ativo :cur_publico :exclusao_cursos :curso) \"total\"\n");
		indicatorSQLBuffer.append("from  (select cd_grau,\n");
		// Grades whose cd_grau is found by instr inside filtroNivelFormacao are relabelled 'Outros
		// níveis'. Grades not found keep their own description. The fragment is inlined as SQL, so
		// it must be a valid expression such as a quoted literal.
		indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
		indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
		indicatorSQLBuffer.append("       from   cmenet_dip_02_01_01 where 1=1\n");
		indicatorSQLBuffer.append("       :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso)\n");
		// The grouping uses the relabelled ds_grau. All grades folded into 'Outros níveis'
		// therefore add up into one slice.
		indicatorSQLBuffer.append("group by ds_grau\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL("DIP.02.01.01", "Por nível de formação", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_02_01_01");
		indicador.setDescription("Contagem por nível de formação (tipo de grau de curso) dos alunos diplomados no ano letivo de referência. " + "Para os cursos com mais que um tipo de grau é mostrado o definido como grau posterior");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos diplomados");
		indicador.setLegend(true);
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Nível de formação");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Diplomados|Total de diplomados");
		// This tells the indicator that the query returns the "total" column built above. The
		// column and this flag must be kept together.
		indicador.setHasTotalField(true);
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);
		
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_area_estudo \"key\",\n");
		indicatorSQLBuffer.append("       ds_area_estudo \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\",\n");
		indicatorSQLBuffer.append("       (select count(*)\n");
		indicatorSQLBuffer.append("        from   cmenet_dip_02_01_02 where 1=1\n");
		indicatorSQLBuffer.append("        :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append("        :cur_ativo :cur_publico :exclusao_cursos :curso) \"total\"\n");
		indicatorSQLBuffer.append("from   cmenet_dip_02_01_02\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by ds_area_estudo\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL("DIP.02.01.02", "Por área de formação", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_02_01_02");
		indicador.setDescription("Contagem por área de formação (área de estudos) dos alunos diplomados no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos diplomados");
		indicador.setLegend(true);
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Área de formação");
		indicador.setLimitTopRecords(5);
		indicador.setGroupTitle("Diplomados|Total de diplomados");
		indicador.setHasTotalField(true);
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);
		
		indicatorSQLBuffer = new StringBuffer();
		// Courses without an abbreviation fall back to their code as the key.
		indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
		indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\",\n");
		indicatorSQLBuffer.append("       (select count(*)\n");
		indicatorSQLBuffer.append("        from   cmenet_dip_02_01_03 where 1=1\n");
		indicatorSQLBuffer.append("        :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append("        :cur_ativo :cur_publico :exclusao_cursos :curso) \"total\"\n");
		indicatorSQLBuffer.append("from   cmenet_dip_02_01_03\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
		indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
		indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
		indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		indicador = new IndicatorSQL("DIP.02.01.03", "Por curso", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_dip_02_01_03");
		indicador.setDescription("Contagem por curso dos alunos diplomados no ano letivo de referência");
		indicador.addSeries(ChartType.BAR, "Total de alunos", "Total de alunos diplomados");
		indicador.addFilter(filtroDipLetivo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Diplomados");
		indicador.setDescriptionTitle("Curso");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Diplomados|Total de diplomados");
		indicador.setHasTotalField(true);
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
		diplomados.addIndicator(indicador);
		
		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select total_anos \"key\",\n");
			indicatorSQLBuffer.append("       total_anos \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_dip_02_01_04\n");
			// The placeholders are in a different order from the other queries. The chained
			// replace calls do not depend on order, so the result is the same.
			indicatorSQLBuffer.append("where 1=1 :letivo :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append(":cur_ativo :cur_publico :exclusao_cursos :curso\n");
			indicatorSQLBuffer.append(":situacao :grau_curso\n");
			indicatorSQLBuffer.append("group by total_anos\n");
			// Rows are sorted by the year count itself, ascending, so the columns follow the
			// number of years instead of frequency.
			indicatorSQLBuffer.append("order by \"key\"\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.02.01.04", "Por anos para conclusão de curso", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_02_01_04");
			indicador.setDescription("Contagem por anos para conclusão do curso dos alunos diplomados no ano letivo de referência");
			indicador.addSeries(ChartType.COLUMN, "Total de alunos", "Total de alunos diplomados");
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Anos para conclusão de curso");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Diplomados|Total de diplomados");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}

		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select ds_grau \"key\",\n");
			indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
			// round(avg(...)) gives a whole number of years per grade. For example, an average of
			// 3.6 is shown as 4.
			indicatorSQLBuffer.append("       round(avg(total_anos)) \"value\"\n");
			indicatorSQLBuffer.append("from ( select total_anos, cd_grau,\n");
			indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
			indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_02_03_01\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by ds_grau\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.02.03.01", "Por nível de formação", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_02_03_01");
			// The series is a mean, not a count. A PIE of averages shows each grade's share of the
			// summed means, not its share of graduates.
			indicador.setDescription("Média de anos para conclusão do curso, por nível de formação (tipo de grau de curso), dos alunos diplomados no ano letivo de referência. " + "Para os cursos com mais que um tipo de grau é mostrado o definido como grau posterior");
			indicador.addSeries(ChartType.PIE, "Média anos", "Média de anos para conclusão do curso");
			indicador.setLegend(true);
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Nível de formação");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Diplomados|Número médio de inscrições até à conclusão do curso");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}
		
		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
			indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       round(avg(total_anos)) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_dip_02_03_03\n");
			indicatorSQLBuffer.append("where  1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("       :cur_ativo :cur_publico :exclusao_cursos :curso\n");
			indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.02.03.03", "Por curso", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_02_03_03");
			indicador.setDescription("Média de anos para conclusão do curso, por curso, dos alunos diplomados no ano letivo de referência");
			indicador.addSeries(ChartType.BAR, "Média anos", "Média de anos para conclusão do curso");
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Curso");
			// The suffix is appended to displayed values, so 4 reads as "4 anos".
			indicador.setUnitSuffix(" anos");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Diplomados|Número médio de inscrições até à conclusão do curso");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}

		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select ds_grau \"key\",\n");
			indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\",\n");
			// A graduate is counted in value1 when their total years equal the planned years of
			// their plan. Oracle's decode treats two NULLs as equal, so rows with both values NULL
			// are also counted. For example, 50 graduates of whom 30 finished exactly on plan give
			// value 50 and value1 30, a ratio of 0.6.
			indicatorSQLBuffer.append("       sum(decode(total_anos, total_anos_plano, 1, 0)) \"value1\"\n");
			indicatorSQLBuffer.append("from ( select total_anos, total_anos_plano, cd_grau,\n");
			indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
			indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_03_01_01\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by ds_grau\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.03.01.01", "Por nível de formação", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_03_01_01");
			indicador.setDescription("Rácio de alunos diplomados no número de anos do curso relativamente ao total de alunos diplomados, por nível de formação (tipo de grau de curso). " + "Para os cursos com mais que um tipo de grau é mostrado o definido como grau posterior");
			indicador.addSeries(ChartType.COLUMN, "Diplomados", "Total de alunos diplomados", "value");
			indicador.addSeries(ChartType.COLUMN, "Diplomados em N anos", "Total de alunos diplomados em N anos", "value1");
			indicador.setLegend(true);
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Nível de formação");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Rácios|Rácio diplomados em N anos / total de diplomados");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}
		
		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
			indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(total_anos, total_anos_plano, 1, 0)) \"value1\"\n");
			indicatorSQLBuffer.append("from ( select total_anos, total_anos_plano,\n");
			indicatorSQLBuffer.append("              cd_curso, nm_cur_abr, nm_curso\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_03_01_03\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by cd_curso, nm_cur_abr, nm_curso\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.03.01.03", "Por curso", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_03_01_03");
			indicador.setDescription("Rácio de alunos diplomados no número de anos do curso relativamente ao total de alunos diplomados, por curso");
			indicador.addSeries(ChartType.COLUMN, "Diplomados", "Total de alunos diplomados", "value");
			indicador.addSeries(ChartType.COLUMN, "Diplomados em N anos", "Total de alunos diplomados em N anos", "value1");
			indicador.setLegend(true);
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Curso");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Rácios|Rácio diplomados em N anos / total de diplomados");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}
		
		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select ds_depart \"key\",\n");
			indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(total_anos, total_anos_plano, 1, 0)) \"value1\"\n");
			indicatorSQLBuffer.append("from ( select total_anos, total_anos_plano,\n");
			indicatorSQLBuffer.append("              ds_depart\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_03_01_04\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by ds_depart\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.03.01.04", "Por departamento", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_03_01_04");
			indicador.setDescription("Rácio de alunos diplomados no número de anos do curso relativamente ao total de alunos diplomados, por departamento de curso");
			indicador.addSeries(ChartType.COLUMN, "Diplomados", "Total de alunos diplomados", "value");
			indicador.addSeries(ChartType.COLUMN, "Diplomados em N anos", "Total de alunos diplomados em N anos", "value1");
			indicador.setLegend(true);
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Departamento");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Rácios|Rácio diplomados em N anos / total de diplomados");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}

		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select ds_grau \"key\",\n");
			indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\",\n");
			// This uses the same equality test as the N-year indicators. The N+1 difference comes
			// only from the source view cmenet_dip_03_02_01, not from this expression.
			indicatorSQLBuffer.append("       sum(decode(total_anos, total_anos_plano, 1, 0)) \"value1\"\n");
			indicatorSQLBuffer.append("from ( select total_anos, total_anos_plano, cd_grau,\n");
			indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
			indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_03_02_01\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by ds_grau\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.03.02.01", "Por nível de formação", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_03_02_01");
			indicador.setDescription("Rácio de alunos diplomados no número de anos do curso + 1 relativamente ao total de alunos diplomados, por nível de formação (tipo de grau de curso). " + "Para os cursos com mais que um tipo de grau é mostrado o definido como grau posterior");
			indicador.addSeries(ChartType.COLUMN, "Diplomados", "Total de alunos diplomados", "value");
			indicador.addSeries(ChartType.COLUMN, "Diplomados em N+1 anos", "Total de alunos diplomados em N+1 anos", "value1");
			indicador.setLegend(true);
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Nível de formação");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Rácios|Rácio diplomados em N+1 anos / total de diplomados");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}
		
		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
			indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(total_anos, total_anos_plano, 1, 0)) \"value1\"\n");
			indicatorSQLBuffer.append("from ( select total_anos, total_anos_plano,\n");
			indicatorSQLBuffer.append("              cd_curso, nm_cur_abr, nm_curso\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_03_02_03\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by cd_curso, nm_cur_abr, nm_curso\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.03.02.03", "Por curso", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_03_02_03");
			indicador.setDescription("Rácio de alunos diplomados no número de anos do curso + 1 relativamente ao total de alunos diplomados, por curso");
			indicador.addSeries(ChartType.COLUMN, "Diplomados", "Total de alunos diplomados", "value");
			indicador.addSeries(ChartType.COLUMN, "Diplomados em N+1 anos", "Total de alunos diplomados em N+1 anos", "value1");
			indicador.setLegend(true);
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Curso");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Rácios|Rácio diplomados em N+1 anos / total de diplomados");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}
		
		if (config.getPacoteFull()) {
			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select ds_depart \"key\",\n");
			indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(total_anos, total_anos_plano, 1, 0)) \"value1\"\n");
			indicatorSQLBuffer.append("from ( select total_anos, total_anos_plano,\n");
			indicatorSQLBuffer.append("              ds_depart\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_03_02_04\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :situacao :grau_curso :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by ds_depart\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.03.02.04", "Por departamento", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_dip_03_02_04");
			indicador.setDescription("Rácio de alunos diplomados no número de anos do curso + 1 relativamente ao total de alunos diplomados, por departamento de curso");
			indicador.addSeries(ChartType.COLUMN, "Diplomados", "Total de alunos diplomados", "value");
			indicador.addSeries(ChartType.COLUMN, "Diplomados em N+1 anos", "Total de alunos diplomados em N+1 anos", "value1");
			indicador.setLegend(true);
			indicador.addFilter(filtroDipLetivo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Departamento");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Rácios|Rácio diplomados em N+1 anos / total de diplomados");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));
			diplomados.addIndicator(indicador);
		}
		
		// Graduates per year over the last numAnos years, one series per year
		if (config.getPacoteFull()) {
			// The start year is the first four characters of the reference academic year.
			// getAnoLectivo() must therefore begin with a four-digit year, or parseInt throws
			// NumberFormatException. For example, "202324" gives 2023.
			int anoInicial = Integer.parseInt(config.getAnoLectivo().substring(0, 4));
			// A row passes if either notification date falls between 1 January of (anoInicial -
			// numAnos) and 31 December of anoInicial. A NULL date is replaced by the lower bound,
			// so it always passes that half of the condition. With 2023 and 5, the range is
			// 2018-01-01 to 2023-12-31.
			String  filtro = "( (nvl(dt_not_par, to_date('01-01-'|| " + (anoInicial - numAnos) + ", 'dd-mm-yyyy')) " +
			                           "between to_date('01-01-'|| " + (anoInicial - numAnos) + ", 'dd-mm-yyyy') " +
			                           "and to_date('31-12-'|| " + anoInicial + ", 'dd-mm-yyyy')) or " +
			                           "(nvl(dt_not_fin, to_date('01-01-'|| " + (anoInicial - numAnos) + ", 'dd-mm-yyyy')) " +
			                           "between to_date('01-01-'|| " + (anoInicial - numAnos) + ", 'dd-mm-yyyy') " +
			                           "and to_date('31-12-'|| " + anoInicial + ", 'dd-mm-yyyy')) )";

			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
			indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\"\n");

			// This builds one count column per year, from anoInicial - numAnos + 1 to anoInicial.
			// The first column is named "value" and the rest "value1" onwards, matching the
			// aliases the series below refer to. With 2023 and 5, the columns are value=2019,
			// value1=2020, value2=2021, value3=2022 and value4=2023.
			for (int i = 1; i <= numAnos; i++) {
				if (i == 1) {
					indicatorSQLBuffer.append("     , sum(decode(ano, " + (anoInicial - numAnos + i) + ", 1, 0)) \"value\"\n");
				} else {
					indicatorSQLBuffer.append("       , sum(decode(ano, " + (anoInicial - numAnos + i) + ", 1, 0)) \"value" + (i - 1) + "\"\n");
				}
			}
			indicatorSQLBuffer.append("from ( select cd_curso, nm_cur_abr, nm_curso, ano\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_05_02_01\n");
			// The date window replaces the usual "1=1" start. :letivo is absent because the years
			// come from the window and not from a single reference year.
			indicatorSQLBuffer.append("       where " + filtro + " :situacao :grau_curso\n");
			indicatorSQLBuffer.append("              :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by cd_curso, nm_cur_abr, nm_curso\n");
			// The OR-ed HAVING keeps a course only if it has at least one graduate in some year of
			// the window. Courses with no graduates in the window are dropped.
			for (int i = 1; i <= numAnos; i++) {
				if (i == 1) {
					indicatorSQLBuffer.append("       having sum(decode(ano, " + (anoInicial - numAnos + i) + ", 1, 0)) > 0\n");
				} else {
					indicatorSQLBuffer.append("       or sum(decode(ano, " + (anoInicial - numAnos + i) + ", 1, 0)) > 0\n");
				}
			}
			// The ORDER BY is built with no trailing newline. The earliest year is the main sort
			// key, and later years only break ties.
			for (int i = 1; i <= numAnos; i++) {
				if (i == 1) {
					indicatorSQLBuffer.append("order by \"value\" desc");
				} else {
					indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
				}
			}
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.05.02.01", "Por curso", "CSE", indicatorSQL);
			// The SQL embeds year literals computed at build time, so it cannot be rebuilt from
			// user edits.
			indicador.setEditable(false);
			indicador.setMaterializedViews("cme.cmenet_dip_05_02_01");
			indicador.setDescription("Contagem, por curso, dos alunos diplomados por ano letivo. Os anos letivos são obtidos a partir do ano letivo de referência");
			for (int i = 1; i <= numAnos; i++) {
				// The label is the start year plus the last two digits of the next year. For
				// example, 2019 gives "2019-20". This relies on the next year having four digits.
				String ano = (anoInicial - numAnos + i) + "-" + (Integer.toString(anoInicial - numAnos + i + 1)).substring(2, 4);
				if (i == 1) {
					indicador.addSeries(ChartType.COLUMN, "Total de alunos " + ano, "Total de alunos do ano letivo " + ano, "value");
				} else {
					indicador.addSeries(ChartType.COLUMN, "Total de alunos " + ano, "Total de alunos do ano letivo " + ano, "value" + (i - 1));
				}
			}
			indicador.setLegend(true);
			// Only the course filter is attached. The reference-year filter does not apply,
			// because the years come from the window above.
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Curso");
			indicador.setLimitTopRecords(5);
			indicador.setGroupTitle("Histórico|Total de diplomados");
			diplomados.addIndicator(indicador);
		}
		
		if (config.getPacoteFull()) {
			// The window is recomputed exactly as in DIP.05.02.01, so both indicators cover the
			// same years.
			int anoInicial = Integer.parseInt(config.getAnoLectivo().substring(0, 4));
			String  filtro = "( (nvl(dt_not_par, to_date('01-01-'|| " + (anoInicial - numAnos) + ", 'dd-mm-yyyy')) " +
			                           "between to_date('01-01-'|| " + (anoInicial - numAnos) + ", 'dd-mm-yyyy') " +
			                           "and to_date('31-12-'|| " + anoInicial + ", 'dd-mm-yyyy')) or " +
			                           "(nvl(dt_not_fin, to_date('01-01-'|| " + (anoInicial - numAnos) + ", 'dd-mm-yyyy')) " +
			                           "between to_date('01-01-'|| " + (anoInicial - numAnos) + ", 'dd-mm-yyyy') " +
			                           "and to_date('31-12-'|| " + anoInicial + ", 'dd-mm-yyyy')) )";

			indicatorSQLBuffer = new StringBuffer();
			// Any row that grouping marks as a grouping row is labelled 'Total de cursos'. All
			// other rows show the grade description.
			indicatorSQLBuffer.append("select decode(grouping(ds_grau), 1, 'Total de cursos', ds_grau) \"key\",\n");
			indicatorSQLBuffer.append("       decode(grouping(ds_grau), 1, 'Total de cursos', ds_grau) \"desc\"\n");
			for (int i = 1; i <= numAnos; i++) {
				if (i == 1) {
					indicatorSQLBuffer.append("     , sum(decode(ano, " + (anoInicial - numAnos + i) + ", 1, 0)) \"value\"\n");
				} else {
					indicatorSQLBuffer.append("       , sum(decode(ano, " + (anoInicial - numAnos + i) + ", 1, 0)) \"value" + (i - 1) + "\"\n");
				}
			}	
			// The same instr relabelling as the level-of-training indicators folds the listed
			// grades into 'Outros níveis' before they are counted per year.
			indicatorSQLBuffer.append("from ( select decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
			indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau,\n");
			indicatorSQLBuffer.append("              ano\n");
			indicatorSQLBuffer.append("       from   cmenet_dip_05_02_01\n");
			indicatorSQLBuffer.append("       where " + filtro + " :situacao :grau_curso\n");
			indicatorSQLBuffer.append("              :alu_atv_cse :alu_atv_cxa\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :curso )\n");
			indicatorSQLBuffer.append("group by ds_grau\n");
			for (int i = 1; i <= numAnos; i++) {
				if (i == 1) {
					indicatorSQLBuffer.append("       having sum(decode(ano, " + (anoInicial - numAnos + i) + ", 1, 0)) > 0\n");
				} else {
					indicatorSQLBuffer.append("       or sum(decode(ano, " + (anoInicial - numAnos + i) + ", 1, 0)) > 0\n");
				}
			}	
			for (int i = 1; i <= numAnos; i++) {
				if (i == 1) {
					indicatorSQLBuffer.append("order by \"value\" desc");
				} else {
					indicatorSQLBuffer.append(", \"value" + (i - 1) + "\" desc");
				}
			}
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":situacao", filtroDipSituacao);
			indicatorSQL = indicatorSQL.replace(":grau_curso", filtroDipGrauCurso);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cse", filtroAluAtvCSE);
			indicatorSQL = indicatorSQL.replace(":alu_atv_cxa", filtroAluAtvCXA);
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
			indicador = new IndicatorSQL("DIP.05.02.02", "Por nível de formação", "CSE", indicatorSQL);
			indicador.setEditable(false);
			// This reads the same materialized view as DIP.05.02.01, so both refresh together.
			indicador.setMaterializedViews("cme.cmenet_dip_05_02_01");
			indicador.setDescription("Contagem, por nível de formação, dos alunos diplomados por ano letivo. Os anos letivos são obtidos a partir do ano letivo de referência");
			for (int i = 1; i <= numAnos; i++) {
				String ano = (anoInicial - numAnos + i) + "-" + (Integer.toString(anoInicial - numAnos + i + 1)).substring(2, 4);
				if (i == 1) {
					indicador.addSeries(ChartType.COLUMN, "Total de alunos " + ano, "Total de alunos do ano letivo " + ano, "value");
				} else {
					indicador.addSeries(ChartType.COLUMN, "Total de alunos " + ano, "Total de alunos do ano letivo " + ano, "value" + (i - 1));
				}
			}
			indicador.setLegend(true);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Diplomados");
			indicador.setDescriptionTitle("Curso");
			indicador.setLimitTopRecords(5);
			indicador.setLegend(true);
			indicador.setGroupTitle("Histórico|Total de diplomados");
			diplomados.addIndicator(indicador);
		}
		
		// The dashboard only references indicators by id. Both ids listed below are registered
		// inside getPacoteFull() blocks, so they exist only in the full package.
		DashBoard dashDiplomados = new DashBoard("diplomados", "DIP_DASH_01", "Diplomados", "vertical");

		// The ids are given as a comma-separated string with no spaces. They must match the ids
		// passed to IndicatorSQL exactly.
		dashDiplomados.setIndicatorList("DIP.03.01.01,DIP.05.02.01");

		diplomados.addDashBoard(dashDiplomados);

	}


	/**
	 * Builds the "docencia" area and registers it with its database connection, its indicators and
	 * its dashboard. The indicators from 8 onwards are added only when getPacoteFull() is true.
	 * Configuration read errors propagate as ConfigurationException.
	 */
	private static void addAreaDocencia() throws ConfigurationException {

		CMEnetConfiguration config = CMEnetConfiguration.getInstance();

		//#####Start AreaDocencia definition
		Area docencia = new Area("docencia", "Docência");

		// Splitting gives a list of two group names that restrict access to the area by default.
		docencia.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));

		// Every indicator in this area runs against the AlraTro database using these credentials
		// from the configuration.
		docencia.setDatabaseURL(config.getSiGESURL());
		docencia.setDatabaseUsername(config.getAlraTroUsername());
		docencia.setDatabasePassword(config.getAlraTroPassword());

		// The area is registered before its indicators and dashboard are attached to the same
		// object.
		DashboardManager.getInstance("CMEnetCatalogInstance").addArea(docencia);
		//#####End

		//#####Start = Definição do Indicador 1 para a Área Docencia
		StringBuffer indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select ds_depart \"key\",\n");
		indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_doc_01_01_01\n");
		// "1=1" keeps the where clause valid whether each placeholder becomes an "and ..."
		// condition or an empty string.
		indicatorSQLBuffer.append("where 1=1 :letivo :doc_ativo\n");
		indicatorSQLBuffer.append("group by ds_depart\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		String indicatorSQL = indicatorSQLBuffer.toString();
    // Only :doc_ativo is substituted here. :letivo stays in the text for filtroLetivo, which is
    // added to the indicator below.
    indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

		IndicatorSQL indicador1 = new IndicatorSQL("DOC.01.01.01", "Por departamento", "CSD,CSE", indicatorSQL);
		// Must name the view used in the from clause; the schema-qualified name is "cme." plus the
		// view name.
		indicador1.setMaterializedViews("cme.cmenet_doc_01_01_01");
		indicador1.setDescription(
      "Contagem por departamento (associado à UC) do total de unidades curriculares com distribuição de serviço docente no ano letivo de referência"
    );
		indicador1.addSeries(
      ChartType.BAR, "Total de UC", "Total de UC"
    );
    indicador1.addFilter(filtroLetivo);
		indicador1.setyAxisTitle("Unidades curriculares");
		indicador1.setDescriptionTitle("Departamento");
		// Only the first 10 rows of the descending order are shown.
		indicador1.setLimitTopRecords(10);
		indicador1.setGroupTitle("Caracterização|Total de UC lecionadas");

		docencia.addIndicator(indicador1);
		//#####End

		//#####Start = Definição do Indicador 2 para a Área Docencia
		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select ds_funcao_doc \"key\",\n");
		indicatorSQLBuffer.append("       ds_funcao_doc \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from  (select cd_lectivo, cd_docente, cd_funcao_doc, ds_funcao_doc,\n");
		// Ranks each teacher's functions within a year so that only one function per teacher is
		// counted. Without this, a teacher with several functions would be counted once per
		// function.
		indicatorSQLBuffer.append("              row_number() over (partition by cd_lectivo, cd_docente\n");
		// The most frequent function wins, and ties go to the lowest function code. Example: 3
		// rows with code 2 and 3 rows with code 1 give rn = 1 to code 1.
		indicatorSQLBuffer.append("                                 order by total desc, min_cod) as rn\n");
		indicatorSQLBuffer.append("       from  (select cd_lectivo, cd_docente, cd_funcao_doc, ds_funcao_doc,\n");
		// min_cod is always equal to cd_funcao_doc, because the inner query groups by that column.
		// It only serves as the tie-breaker in the ordering above.
		indicatorSQLBuffer.append("                     count(*) total, min(cd_funcao_doc) min_cod\n");
		indicatorSQLBuffer.append("              from   cmenet_doc_01_01_03 where 1=1\n");
		indicatorSQLBuffer.append("              :letivo :doc_ativo\n");
		indicatorSQLBuffer.append("              group by cd_lectivo, cd_docente, cd_funcao_doc, ds_funcao_doc))\n");
		// Keeps exactly one row per year and teacher, so the outer count(*) counts teachers, not
		// service lines.
		indicatorSQLBuffer.append("where  rn = 1\n");
		indicatorSQLBuffer.append("group by ds_funcao_doc\n");
		indicatorSQLBuffer.append("order by count(*) desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

		IndicatorSQL indicador2 = new IndicatorSQL("DOC.01.01.03", "Por função do docente", "CSD,CSE", indicatorSQL);
		indicador2.setMaterializedViews("cme.cmenet_doc_01_01_03");
		indicador2.setDescription(
      "Contagem por função do docente (função definida na distribuição de serviço docente) do total de docentes com distribuição de serviço docente no ano letivo de referência");
		indicador2.addSeries(
      ChartType.PIE, "Total de docentes", "Total de docentes"
    );
		indicador2.setLegend(true);
    indicador2.addFilter(filtroLetivo);
		indicador2.setyAxisTitle("Docentes");
		indicador2.setDescriptionTitle("Função do docente");
		indicador2.setGroupTitle("Caracterização|Total de UC lecionadas");

		docencia.addIndicator(indicador2);
		//#####End

		//#####Start = Definição do Indicador 3 para a Área Docencia
		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select ds_depart \"key\",\n");
		indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_doc_01_02_01\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :doc_ativo\n");
		indicatorSQLBuffer.append("group by ds_depart\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

		IndicatorSQL indicador3 = new IndicatorSQL("DOC.01.02.01", "Por departamento", "CSD,CSE", indicatorSQL);
		indicador3.setMaterializedViews("cme.cmenet_doc_01_02_01");
		indicador3.setDescription(
      "Contagem por departamento (associado à UC) do total de docentes com distribuição de serviço docente no ano letivo de referência"
    );
		indicador3.addSeries(
      ChartType.BAR, "Total de docentes", "Total de docentes"
    );
		indicador3.addFilter(filtroLetivo);
		indicador3.setyAxisTitle("Docentes");
		indicador3.setDescriptionTitle("Departamento");
		indicador3.setLimitTopRecords(10);
		indicador3.setGroupTitle("Caracterização|Total de docentes");

		docencia.addIndicator(indicador3);
		//#####End

		//#####Start = Definição do Indicador 4 para a Área Docencia
		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
		// The key uses the short course name, falling back to the code when it is null. The
		// description adds the code in parentheses, for example "Name (123)".
		indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_doc_01_02_02\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :doc_ativo\n");
		// nm_cur_abr is in the group by because it appears in the select through nvl.
		indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

		IndicatorSQL indicador4 = new IndicatorSQL("DOC.01.02.02", "Por curso", "CSD,CSE", indicatorSQL);
		indicador4.setMaterializedViews("cme.cmenet_doc_01_02_02");
		indicador4.setDescription(
      "Contagem por curso (curso associado à turma para o docente) do total de docentes com distribuição de serviço docente no ano letivo de referência"
    );
		// The fourth argument names the SQL column that feeds the series, here the "value" alias.
		indicador4.addSeries(
      ChartType.BAR, "Total", "Total", "value"
    );
		indicador4.addFilter(filtroLetivo);
		indicador4.setyAxisTitle("Docentes");
		indicador4.setDescriptionTitle("Curso");
		indicador4.setLimitTopRecords(5);
		indicador4.setGroupTitle("Caracterização|Total de docentes");

		docencia.addIndicator(indicador4);
		//#####End

		//#####Start = Definição do Indicador 5 para a Área Docencia
		indicatorSQLBuffer = new StringBuffer();

		// An extra "id" column carries the code, while key and desc show the description.
		indicatorSQLBuffer.append("select cd_grau \"id\",\n");
		indicatorSQLBuffer.append("       ds_grau \"key\",\n");
		indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_doc_01_02_03\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :doc_ativo\n");
		indicatorSQLBuffer.append("group by cd_grau, ds_grau\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

		IndicatorSQL indicador5 = new IndicatorSQL("DOC.01.02.03", "Por grau de habilitação", "CSD,CSE", indicatorSQL);
		indicador5.setMaterializedViews("cme.cmenet_doc_01_02_03");
		indicador5.setDescription(
      "Contagem por grau de habilitação do total de docentes com distribuição de serviço docente no ano letivo de referência"
    );
		indicador5.addSeries(
      ChartType.PIE, "Total de docentes", "Total de docentes"
    );
		indicador5.addFilter(filtroLetivo);
		indicador5.setyAxisTitle("Docentes");
		indicador5.setDescriptionTitle("Grau de habilitação");
		indicador5.setLimitTopRecords(10);
		indicador5.setGroupTitle("Caracterização|Total de docentes");

		docencia.addIndicator(indicador5);
		//#####End

		//#####Start = Definição do Indicador 6 para a Área Docencia
		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select cd_reg_contrato \"id\",\n");
		indicatorSQLBuffer.append("       ds_reg_contrato \"key\",\n");
		indicatorSQLBuffer.append("       ds_reg_contrato \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_doc_01_02_04\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :doc_ativo\n");
		indicatorSQLBuffer.append("group by cd_reg_contrato, ds_reg_contrato\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

		IndicatorSQL indicador6 = new IndicatorSQL("DOC.01.02.04", "Por regime contratual", "CSD", indicatorSQL);
		indicador6.setMaterializedViews("cme.cmenet_doc_01_02_04");
		indicador6.setDescription(
      "Contagem por regime contratual do total de docentes com distribuição de serviço docente no ano letivo de referência"
    );
		indicador6.addSeries(
      ChartType.PIE, "Total de docentes", "Total de docentes"
    );
		indicador6.addFilter(filtroLetivo);
		indicador6.setyAxisTitle("Docentes");
		indicador6.setDescriptionTitle("Regime contratual");
		indicador6.setLimitTopRecords(10);
		indicador6.setGroupTitle("Caracterização|Total de docentes");

		docencia.addIndicator(indicador6);
		//#####End

		//#####Start = Definição do Indicador 7 para a Área Docencia
		indicatorSQLBuffer = new StringBuffer();

		indicatorSQLBuffer.append("select cd_docente \"key\",\n");
		indicatorSQLBuffer.append("       nm_docente ||' ('|| cd_docente ||')' \"desc\",\n");
		// Sums hours instead of counting rows, so the value is a number of teaching hours, shown
		// with the " horas" suffix.
		indicatorSQLBuffer.append("       sum(horas) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_doc_01_03_01\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :doc_ativo\n");
		indicatorSQLBuffer.append("group by cd_docente, nm_docente\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
    indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

		IndicatorSQL indicador7 = new IndicatorSQL("DOC.01.03.01", "Por docente", "CSE", indicatorSQL);
		indicador7.setMaterializedViews("cme.cmenet_doc_01_03_01");
		indicador7.setDescription(
      "Somatório por docente do total de horas de docência (horas de período associadas na distribuição de serviço docente)"
    );
		indicador7.addSeries(
      ChartType.BAR, "Total", "Total", "value"
    );
		indicador7.addFilter(filtroLetivo);
		indicador7.setUnitSuffix(" horas");
		indicador7.setyAxisTitle("Horas de docência");
		indicador7.setDescriptionTitle("Docente");
		indicador7.setLimitTopRecords(10);
		indicador7.setGroupTitle("Caracterização|Total de horas de docência");

		docencia.addIndicator(indicador7);
		//#####End

		//#####Start = Definição do Indicador 8 para a Área Docencia
		if(config.getPacoteFull()){

			indicatorSQLBuffer = new StringBuffer();

			indicatorSQLBuffer.append("select ds_estado \"key\",\n");
			indicatorSQLBuffer.append("       ds_estado ||' ('|| cd_estado ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_doc_05_01_01\n");
			// :instituic is not replaced in the text and is resolved through filtroInstituicao.
			indicatorSQLBuffer.append("where 1=1 :letivo :instituic\n");
			indicatorSQLBuffer.append("group by cd_estado, ds_estado\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();

			IndicatorSQL indicador8 = new IndicatorSQL("DOC.05.01.01", "Por estado", "SMD", indicatorSQL);
			indicador8.setMaterializedViews("cme.cmenet_doc_05_01_01");
			indicador8.setDescription(
        "Contagem por estado de sumários do ano letivo de referência"
      );
			indicador8.addSeries(
        ChartType.PIE, "Total de sumários", "Total de sumários"
      );
			indicador8.setLegend(true);
			indicador8.addFilter(filtroLetivo);
			indicador8.addFilter(filtroInstituicao);
      indicador8.setyAxisTitle("Sumários");
      indicador8.setDescriptionTitle("Estado");
			indicador8.setGroupTitle("Monitorização|Sumários");
			// Splitting a single class name yields a one-element list, so only that profile can
			// see this indicator.
			indicador8.setRestrictToProfiles(Arrays.asList(
        CMEUserProfileInstituicoesFuncionario.class.getSimpleName().split(","))
      );

			docencia.addIndicator(indicador8);
		}
		//#####End

		//#####Start = Definição do Indicador 9 para a Área Docencia
    if(config.getPacoteFull()){

			indicatorSQLBuffer = new StringBuffer();

			indicatorSQLBuffer.append("select ds_estado \"key\",\n");
			indicatorSQLBuffer.append("       ds_estado ||' ('|| cd_estado ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_doc_05_02_01\n");
			// States 1 and 9 are excluded from the pauta counts.
			indicatorSQLBuffer.append("where  cd_estado not in (1, 9) :letivo :instituic :depart :curso\n");
			indicatorSQLBuffer.append("group by cd_estado, ds_estado\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();

			IndicatorSQL indicador9 = new IndicatorSQL("DOC.05.02.01", "Por estado", "LND", indicatorSQL);
			indicador9.setMaterializedViews("cme.cmenet_doc_05_02_01");
			indicador9.setDescription("Contagem por estado das pautas do ano letivo de referência");
			indicador9.addSeries(ChartType.PIE, "Total de pautas", "Total de pautas");
			indicador9.setLegend(true);
			indicador9.addFilter(filtroLetivo);
			indicador9.addFilter(filtroInstituicao);
			indicador9.addFilter(filtroDepartamento);
			indicador9.addFilter(filtroCurso);
			indicador9.setyAxisTitle("Pautas");
			indicador9.setDescriptionTitle("Estado");
			indicador9.setGroupTitle("Monitorização|Pautas");
			// The three profile class names are joined with commas and split again into a
			// three-element list.
			indicador9.setRestrictToProfiles(Arrays.asList(
        (CMEUserProfileRegenciasDeCurso.class.getSimpleName() +","+
         CMEUserProfileRegenciasDeDepartamento.class.getSimpleName() +","+
         CMEUserProfileInstituicoesFuncionario.class.getSimpleName()
        ).split(","))
      );

			docencia.addIndicator(indicador9);
		}
		//#####End

		//#####Start = Definição do Indicador 10 para a Área Docencia
    if(config.getPacoteFull()){

			indicatorSQLBuffer = new StringBuffer();

			indicatorSQLBuffer.append("select ds_grau \"key\",\n");
			indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
			// Pivots pauta states into columns: codes 2 to 8 map to value to value6, one per
			// series below. Example: a row with cd_estado 4 adds 1 to value2 and 0 to every other
			// column.
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 2, 1, 0)) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 3, 1, 0)) \"value1\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 4, 1, 0)) \"value2\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 5, 1, 0)) \"value3\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 6, 1, 0)) \"value4\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 7, 1, 0)) \"value5\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 8, 1, 0)) \"value6\"\n");
			indicatorSQLBuffer.append("from ( select cd_estado, ds_estado,\n");
			indicatorSQLBuffer.append("              cd_grau, \n");
			// filtroNivelFormacao is pasted in as raw SQL text, so it must be a valid SQL string
			// expression. Grades whose code is not found by instr (result 0) keep their own
			// description. Grades whose code is found are relabelled 'Outros níveis'.
			indicatorSQLBuffer.append("              decode(instr("+filtroNivelFormacao+", cd_grau), 0,\n");
			// The relabelled ds_grau shadows the view column, so the outer group by merges every
			// found grade into one 'Outros níveis' bar.
			indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
			indicatorSQLBuffer.append("       from   cmenet_doc_05_02_02 \n");
			// States 1 and 9 are dropped here and have no pivot column. Adding a state requires a
			// new decode column and a matching addSeries.
			indicatorSQLBuffer.append("       where  cd_estado not in (1, 9) :letivo\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :instituic :depart :curso )\n");
			indicatorSQLBuffer.append("group by ds_grau\n");
			// Rows are ranked by the first state, then each later state as a tie-breaker.
			// setLimitTopRecords keeps the first rows of this order.
			indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc, \"value3\" desc,\n");
			indicatorSQLBuffer.append("         \"value4\" desc, \"value5\" desc, \"value6\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();
			// These three placeholders are replaced as plain text before the IndicatorSQL is
			// built. Each field must be empty or an "and ..." fragment. The placeholders left
			// untouched (:letivo, :instituic, :depart, :curso) stay for the attached filters.
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			IndicatorSQL indicador10 = new IndicatorSQL("DOC.05.02.02", "Por nível de formação", "LND,CSD,CSE", indicatorSQL);
			indicador10.setMaterializedViews("cme.cmenet_doc_05_02_02");
			indicador10.setDescription(
        "Contagem, por nível de formação (tipo do grau do curso), o total de pautas referentes ao ano letivo de referência"
      );
			// The last argument must match a column alias in the SQL, from value to value6.
			indicador10.addSeries(
        ChartType.COLUMN, "Em lançamento", "Total de pautas em lançamento", "value"
      );
			indicador10.addSeries(
        ChartType.COLUMN, "Lançadas", "Total de pautas lançadas", "value1"
      );
			indicador10.addSeries(
        ChartType.COLUMN, "Em validação", "Total de pautas em validação", "value2"
      );
			indicador10.addSeries(
        ChartType.COLUMN, "Finalizadas", "Total de pautas finalizadas", "value3"
      );
			indicador10.addSeries(
        ChartType.COLUMN, "Exportadas", "Total de pautas exportadas", "value4"
      );
			indicador10.addSeries(
        ChartType.COLUMN, "Expiradas (lançamento)", "Total de pautas expiradas (lançamento)", "value5"
      );
			indicador10.addSeries(
        ChartType.COLUMN, "Canceladas", "Total de pautas canceladas", "value6"
      );
			indicador10.addFilter(filtroLetivo);
      indicador10.addFilter(filtroInstituicao);
      indicador10.addFilter(filtroDepartamento);
      indicador10.addFilter(filtroCurso);
			indicador10.setyAxisTitle("Pautas");
      indicador10.setDescriptionTitle("Nível de formação");
			indicador10.setLimitTopRecords(5);
			indicador10.setLegend(true);
			indicador10.setGroupTitle("Monitorização|Pautas");
			indicador10.setRestrictToProfiles(Arrays.asList(
        (CMEUserProfileRegenciasDeCurso.class.getSimpleName() +","+
         CMEUserProfileRegenciasDeDepartamento.class.getSimpleName() +","+
         CMEUserProfileInstituicoesFuncionario.class.getSimpleName()
        ).split(","))
      );

			docencia.addIndicator(indicador10);
		}
		//#####End

		//#####Start = Definição do Indicador 11 para a Área Docencia
    if(config.getPacoteFull()){

      indicatorSQLBuffer = new StringBuffer();

			indicatorSQLBuffer.append("select cd_curso \"key\",\n");
			indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 2, 1, 0)) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 3, 1, 0)) \"value1\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 4, 1, 0)) \"value2\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 5, 1, 0)) \"value3\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 6, 1, 0)) \"value4\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 7, 1, 0)) \"value5\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 8, 1, 0)) \"value6\"\n");
			indicatorSQLBuffer.append("from ( select cd_estado, ds_estado,\n");
			indicatorSQLBuffer.append("              cd_curso, nm_curso, nm_cur_abr\n");
			indicatorSQLBuffer.append("       from   cmenet_doc_05_02_03 \n");
			indicatorSQLBuffer.append("       where  cd_estado not in (1, 9) :letivo :instituic :depart :curso\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos )\n");
			indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
			indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc, \"value3\" desc,\n");
			indicatorSQLBuffer.append("         \"value4\" desc, \"value5\" desc, \"value6\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			IndicatorSQL indicador11 = new IndicatorSQL("DOC.05.02.03", "Por curso", "LND,CSD,CSE", indicatorSQL);
			indicador11.setMaterializedViews("cme.cmenet_doc_05_02_03");
			indicador11.setDescription(
        "Contagem, por curso, o total de pautas referentes ao ano letivo de referência"
      );
			indicador11.addSeries(
        ChartType.COLUMN, "Em lançamento", "Total de pautas em lançamento", "value"
      );
			indicador11.addSeries(
        ChartType.COLUMN, "Lançadas", "Total de pautas lançadas", "value1"
      );
			indicador11.addSeries(
        ChartType.COLUMN, "Em validação", "Total de pautas em validação", "value2"
      );
			indicador11.addSeries(
        ChartType.COLUMN, "Finalizadas", "Total de pautas finalizadas", "value3"
      );
			indicador11.addSeries(
        ChartType.COLUMN, "Exportadas", "Total de pautas exportadas", "value4"
      );
			indicador11.addSeries(
        ChartType.COLUMN, "Expiradas (lançamento)", "Total de pautas expiradas (lançamento)", "value5"
      );
			indicador11.addSeries(
        ChartType.COLUMN, "Canceladas", "Total de pautas canceladas", "value6"
      );
			indicador11.addFilter(filtroLetivo);
      indicador11.addFilter(filtroInstituicao);
      indicador11.addFilter(filtroDepartamento);
      indicador11.addFilter(filtroCurso);
			indicador11.setyAxisTitle("Pautas");
			indicador11.setDescriptionTitle("Curso");
			indicador11.setLimitTopRecords(5);
			indicador11.setLegend(true);
      indicador11.setGroupTitle("Monitorização|Pautas");
			indicador11.setRestrictToProfiles(Arrays.asList(
        (CMEUserProfileRegenciasDeCurso.class.getSimpleName() +","+
         CMEUserProfileRegenciasDeDepartamento.class.getSimpleName() +","+
         CMEUserProfileInstituicoesFuncionario.class.getSimpleName()
        ).split(","))
      );

			docencia.addIndicator(indicador11);
		}
		//#####End

		//#####Start = Definição do Indicador 12 para a Área Docencia
    if(config.getPacoteFull()){

      indicatorSQLBuffer = new StringBuffer();

			indicatorSQLBuffer.append("select ds_depart \"key\",\n");
			indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 2, 1, 0)) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 3, 1, 0)) \"value1\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 4, 1, 0)) \"value2\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 5, 1, 0)) \"value3\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 6, 1, 0)) \"value4\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 7, 1, 0)) \"value5\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 8, 1, 0)) \"value6\"\n");
			indicatorSQLBuffer.append("from ( select cd_estado, ds_estado,\n");
			indicatorSQLBuffer.append("              ds_depart\n");
			indicatorSQLBuffer.append("       from   cmenet_doc_05_02_04 \n");
			indicatorSQLBuffer.append("       where  cd_estado not in (1, 9) :letivo\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :instituic :depart :curso )\n");
			indicatorSQLBuffer.append("group by ds_depart\n");
			indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc, \"value3\" desc,\n");
			indicatorSQLBuffer.append("         \"value4\" desc, \"value5\" desc, \"value6\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			IndicatorSQL indicador12 = new IndicatorSQL("DOC.05.02.04", "Por departamento", "LND,CSD,CSE", indicatorSQL);
			indicador12.setMaterializedViews("cme.cmenet_doc_05_02_04");
			indicador12.setDescription(
        "Contagem, por departamento de curso, o total de pautas referentes ao ano letivo de referência"
      );
			indicador12.addSeries(
        ChartType.COLUMN, "Em lançamento", "Total de pautas em lançamento", "value"
      );
			indicador12.addSeries(
        ChartType.COLUMN, "Lançadas", "Total de pautas lançadas", "value1"
      );
			indicador12.addSeries(
        ChartType.COLUMN, "Em validação", "Total de pautas em validação", "value2"
      );
			indicador12.addSeries(
        ChartType.COLUMN, "Finalizadas", "Total de pautas finalizadas", "value3"
      );
			indicador12.addSeries(
        ChartType.COLUMN, "Exportadas", "Total de pautas exportadas", "value4"
      );
			indicador12.addSeries(
        ChartType.COLUMN, "Expiradas (lançamento)", "Total de pautas expiradas (lançamento)", "value5"
      );
			indicador12.addSeries(
        ChartType.COLUMN, "Canceladas", "Total de pautas canceladas", "value6"
      );
			indicador12.addFilter(filtroLetivo);
      indicador12.addFilter(filtroInstituicao);
      indicador12.addFilter(filtroDepartamento);
      indicador12.addFilter(filtroCurso);
			indicador12.setyAxisTitle("Pautas");
			indicador12.setDescriptionTitle("Departamento");
			indicador12.setLimitTopRecords(5);
			indicador12.setLegend(true);
      indicador12.setGroupTitle("Monitorização|Pautas");
			indicador12.setRestrictToProfiles(Arrays.asList(
        (CMEUserProfileRegenciasDeCurso.class.getSimpleName() +","+
         CMEUserProfileRegenciasDeDepartamento.class.getSimpleName() +","+
         CMEUserProfileInstituicoesFuncionario.class.getSimpleName()
        ).split(","))
      );

			docencia.addIndicator(indicador12);

      indicatorSQLBuffer = new StringBuffer();

			// The key is the short curricular-unit name, with the code as fallback when it is
			// null.
			indicatorSQLBuffer.append("select nvl(ds_dis_abr, cd_discip) \"key\",\n");
			indicatorSQLBuffer.append("       ds_discip \"desc\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 2, 1, 0)) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 3, 1, 0)) \"value1\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 4, 1, 0)) \"value2\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 5, 1, 0)) \"value3\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 6, 1, 0)) \"value4\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 7, 1, 0)) \"value5\",\n");
			indicatorSQLBuffer.append("       sum(decode(cd_estado, 8, 1, 0)) \"value6\"\n");
			indicatorSQLBuffer.append("from ( select cd_estado, ds_estado,\n");
			indicatorSQLBuffer.append("              ds_discip\n");
			indicatorSQLBuffer.append("       from   cmenet_doc_05_02_05 \n");
			indicatorSQLBuffer.append("       where  cd_estado not in (1, 9) :letivo\n");
			indicatorSQLBuffer.append("              :cur_ativo :cur_publico :exclusao_cursos :instituic :depart :curso )\n");
			// Rows are grouped by ds_discip only, so units that share a description are merged
			// into one row.
			indicatorSQLBuffer.append("group by ds_discip\n");
			indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc, \"value3\" desc,\n");
			indicatorSQLBuffer.append("         \"value4\" desc, \"value5\" desc, \"value6\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			IndicatorSQL indicador12a = new IndicatorSQL("DOC.05.02.05", "Por unidade curricular", "LND,CSD,CSE", indicatorSQL);
			indicador12a.setMaterializedViews("cme.cmenet_doc_05_02_05");
			indicador12a.setDescription(
        "Contagem, por departamento de curso, o total de pautas referentes ao ano letivo de referência"
      );
			indicador12a.addSeries(
        ChartType.COLUMN, "Em lançamento", "Total de pautas em lançamento", "value"
      );
			indicador12a.addSeries(
        ChartType.COLUMN, "Lançadas", "Total de pautas lançadas", "value1"
      );
			indicador12a.addSeries(
        ChartType.COLUMN, "Em validação", "Total de pautas em validação", "value2"
      );
			indicador12a.addSeries(
        ChartType.COLUMN, "Finalizadas", "Total de pautas finalizadas", "value3"
      );
			indicador12a.addSeries(
        ChartType.COLUMN, "Exportadas", "Total de pautas exportadas", "value4"
      );
			indicador12a.addSeries(
        ChartType.COLUMN, "Expiradas (lançamento)", "Total de pautas expiradas (lançamento)", "value5"
      );
			indicador12a.addSeries(
        ChartType.COLUMN, "Canceladas", "Total de pautas canceladas", "value6"
      );
			indicador12a.addFilter(filtroLetivo);
			indicador12a.addFilter(filtroInstituicao);
      indicador12a.addFilter(filtroDepartamento);
      indicador12a.addFilter(filtroCurso);
			indicador12a.setyAxisTitle("Pautas");
			indicador12a.setDescriptionTitle("Unidade curricular");
			indicador12a.setLimitTopRecords(5);
			indicador12a.setLegend(true);
			indicador12a.setGroupTitle("Monitorização|Pautas");
			indicador12a.setRestrictToProfiles(Arrays.asList(
        (CMEUserProfileRegenciasDeCurso.class.getSimpleName() +","+
         CMEUserProfileRegenciasDeDepartamento.class.getSimpleName() +","+
         CMEUserProfileInstituicoesFuncionario.class.getSimpleName()
        ).split(","))
      );

			docencia.addIndicator(indicador12a);
		}
		//#####End

		//#####Start DashBoard Docencia
		DashBoard dashDocencia = new DashBoard("docencia", "DOC_DASH_01", "Docência", "vertical");
		// The listed IDs must match indicator IDs registered in this area.
		dashDocencia.setIndicatorList("DOC.01.01.01;DOC.01.01.03,DOC.01.02.01");
		docencia.addDashBoard(dashDocencia);
		//#####End
	}


	private static void addAreaEmpregabilidade() {
	}


	/** Registers the 'Financeira' area (its indicators' SQL is not known, so none is added here). */
	private static void addAreaFinanceira() throws ConfigurationException {
		CMEnetConfiguration config = CMEnetConfiguration.getInstance();
		Area financeira = new Area("financeira", "Financeira");
		financeira.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
		financeira.setDatabaseURL(config.getSiGESURL());
		financeira.setDatabaseUsername(config.getAlraTroUsername());
		financeira.setDatabasePassword(config.getAlraTroPassword());
		DashboardManager.getInstance(CATALOG_ID).addArea(financeira);
	}


	/**
	 * Registers the FUC area. Indicator FUC.01.01.01 is always added. The per-level, per-course
	 * and per-department breakdowns are added only when config.getPacoteFull() is true.
	 */
	private static void addAreaFUC() throws ConfigurationException {

		CMEnetConfiguration config = CMEnetConfiguration.getInstance();

		Area fuc = new Area("fuc", "FUC");
		fuc.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
		fuc.setDatabaseURL(config.getSiGESURL());
		fuc.setDatabaseUsername(config.getAlraTroUsername());
		fuc.setDatabasePassword(config.getAlraTroPassword());
		// The area is registered before its indicators are attached. Indicators and dashboards are
		// then added to this same object.
		DashboardManager.getInstance("CMEnetCatalogInstance").addArea(fuc);

		StringBuffer indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select estado \"key\",\n");
		indicatorSQLBuffer.append("       estado \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_fuc_01_01_01\n");
		// "1=1" lets every appended filter fragment begin with its own connector, so an absent
		// fragment still leaves valid SQL. ":letivo" is kept in the text here, unlike the course
		// placeholders replaced in the fuller queries.
		indicatorSQLBuffer.append("where  1=1 :letivo\n");
		indicatorSQLBuffer.append("group by estado\n");
		// Sorting by count descending means setLimitTopRecords(10) keeps the ten most frequent
		// states.
		indicatorSQLBuffer.append("order by \"value\" desc\n");
		String indicatorSQL = indicatorSQLBuffer.toString();

		IndicatorSQL indicador = new IndicatorSQL("FUC.01.01.01", "Por estado", "FUC", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_fuc_01_01_01");
		indicador.setDescription("Contagem, por estado, de FUC");
		indicador.addSeries(ChartType.PIE, "Total de FUC", "Total de FUC");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.setyAxisTitle("FUC");
		indicador.setDescriptionTitle("Estado");
		indicador.setLimitTopRecords(10);
		indicador.setGroupTitle("Caracterização" + "|" + "Total de FUC");
		fuc.addIndicator(indicador);

		if (config.getPacoteFull()) {

			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select ds_grau \"key\",\n");
			indicatorSQLBuffer.append("       ds_grau \"desc\",\n");
			// Each column counts one state. With three 'Publicada' rows and one 'Validada' row,
			// value4 is 3 and value3 is 1. A state not listed here is counted in no column.
			indicatorSQLBuffer.append("       sum(decode(estado, 'Em edição', 1, 0)) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Inválida', 1, 0)) \"value1\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Em validação', 1, 0)) \"value2\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Validada', 1, 0)) \"value3\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Publicada', 1, 0)) \"value4\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Por criar', 1, 0)) \"value5\"\n");
			indicatorSQLBuffer.append("from ( select estado, cd_grau,\n");
			// The level list is concatenated into the SQL as raw text. A grade code found in it by
			// instr gets the label 'Outros níveis'. A code not found keeps its own ds_grau.
			// Grouping by the computed ds_grau then merges all listed codes into one row.
			indicatorSQLBuffer.append("              decode(instr(" + filtroNivelFormacao + ", cd_grau), 0,\n");
			indicatorSQLBuffer.append("                     ds_grau, 'Outros níveis') ds_grau\n");
			indicatorSQLBuffer.append("       from   cmenet_fuc_01_01_02\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos )\n");
			indicatorSQLBuffer.append("group by ds_grau\n");
			indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc,\n");
			indicatorSQLBuffer.append("         \"value3\" desc, \"value4\" desc, \"value5\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			// Course filters are substituted textually before the IndicatorSQL is built. They must
			// already hold valid SQL fragments at this point, since later changes to the static
			// fields do not reach this string.
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			indicador = new IndicatorSQL("FUC.01.01.02", "Por nível de formação", "FUC,CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_fuc_01_01_02");
			indicador.setDescription("Contagem, por nível de formação (tipo de grau de curso), de FUC. "
					+ "Para os cursos com mais que um tipo de grau mostrar o definido como grau posterior");
			// The last argument names the SQL column alias. "value" through "value5" must match
			// the aliases in the query above, or the series has no data.
			indicador.addSeries(ChartType.COLUMN, "Total de FUC em edição", "Total de FUC em edição", "value");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC inválidas", "Total de FUC inválidas", "value1");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC em validação", "Total de FUC em validação", "value2");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC validadas", "Total de FUC validadas", "value3");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC publicadas", "Total de FUC publicadas", "value4");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC por criar", "Total de FUC por criar", "value5");
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("FUC");
			indicador.setDescriptionTitle("Nível de formação");
			indicador.setLimitTopRecords(10);
			indicador.setLegend(true);
			indicador.setGroupTitle("Caracterização" + "|" + "Total de FUC");
			fuc.addIndicator(indicador);

		}

		if (config.getPacoteFull()) {

			indicatorSQLBuffer = new StringBuffer();
			// The key falls back to cd_curso when the short name is null. The grouping includes
			// cd_curso, so two courses with the same short name still form separate rows.
			indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
			indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Em edição', 1, 0)) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Inválida', 1, 0)) \"value1\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Em validação', 1, 0)) \"value2\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Validada', 1, 0)) \"value3\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Publicada', 1, 0)) \"value4\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Por criar', 1, 0)) \"value5\"\n");
			indicatorSQLBuffer.append("from ( select estado, cd_curso, nm_cur_abr, nm_curso\n");
			indicatorSQLBuffer.append("       from   cmenet_fuc_01_01_03\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos )\n");
			// Every non-aggregated select expression must appear here. nm_curso is needed for the
			// "desc" label.
			indicatorSQLBuffer.append("group by cd_curso, nm_cur_abr, nm_curso\n");
			// The chained descending sort decides ties on the earlier states. The top-10 limit
			// then keeps the courses with most FUC in edition first.
			indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc,\n");
			indicatorSQLBuffer.append("         \"value3\" desc, \"value4\" desc, \"value5\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			indicador = new IndicatorSQL("FUC.01.01.03", "Por curso", "FUC,CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_fuc_01_01_03");
			indicador.setDescription("Contagem, por curso, de FUC");
			// Unlike the level and department breakdowns, this one draws each state as a LINE
			// series.
			indicador.addSeries(ChartType.LINE, "Total de FUC em edição", "Total de FUC em edição", "value");
			indicador.addSeries(ChartType.LINE, "Total de FUC inválidas", "Total de FUC inválidas", "value1");
			indicador.addSeries(ChartType.LINE, "Total de FUC em validação", "Total de FUC em validação", "value2");
			indicador.addSeries(ChartType.LINE, "Total de FUC validadas", "Total de FUC validadas", "value3");
			indicador.addSeries(ChartType.LINE, "Total de FUC publicadas", "Total de FUC publicadas", "value4");
			indicador.addSeries(ChartType.LINE, "Total de FUC por criar", "Total de FUC por criar", "value5");
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("FUC");
			indicador.setDescriptionTitle("Curso");
			indicador.setLimitTopRecords(10);
			indicador.setLegend(true);
			indicador.setGroupTitle("Caracterização" + "|" + "Total de FUC");
			fuc.addIndicator(indicador);

		}

		if (config.getPacoteFull()) {

			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select ds_depart \"key\",\n");
			indicatorSQLBuffer.append("       ds_depart \"desc\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Em edição', 1, 0)) \"value\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Inválida', 1, 0)) \"value1\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Em validação', 1, 0)) \"value2\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Validada', 1, 0)) \"value3\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Publicada', 1, 0)) \"value4\",\n");
			indicatorSQLBuffer.append("       sum(decode(estado, 'Por criar', 1, 0)) \"value5\"\n");
			indicatorSQLBuffer.append("from ( select estado, ds_depart\n");
			indicatorSQLBuffer.append("       from   cmenet_fuc_01_01_04\n");
			indicatorSQLBuffer.append("       where  1=1 :letivo :cur_ativo :cur_publico :exclusao_cursos )\n");
			indicatorSQLBuffer.append("group by ds_depart\n");
			indicatorSQLBuffer.append("order by \"value\" desc, \"value1\" desc, \"value2\" desc,\n");
			indicatorSQLBuffer.append("         \"value3\" desc, \"value4\" desc, \"value5\" desc\n");
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			indicador = new IndicatorSQL("FUC.01.01.04", "Por departamento", "FUC,CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_fuc_01_01_04");
			indicador.setDescription("Contagem, por departamento de curso, de FUC");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC em edição", "Total de FUC em edição", "value");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC inválidas", "Total de FUC inválidas", "value1");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC em validação", "Total de FUC em validação", "value2");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC validadas", "Total de FUC validadas", "value3");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC publicadas", "Total de FUC publicadas", "value4");
			indicador.addSeries(ChartType.COLUMN, "Total de FUC por criar", "Total de FUC por criar", "value5");
			indicador.addFilter(filtroLetivo);
			indicador.setyAxisTitle("FUC");
			indicador.setDescriptionTitle("Departamento");
			indicador.setLimitTopRecords(10);
			indicador.setLegend(true);
			indicador.setGroupTitle("Caracterização" + "|" + "Total de FUC");
			fuc.addIndicator(indicador);

		}

		/*
		 * Dashboards
		 */

		DashBoard dashFuc = new DashBoard("fuc", "FUC_DASH_01", "Fichas Unidade Curricular", "vertical");
		// Only FUC.01.01.01 is listed. It is the one indicator registered regardless of
		// getPacoteFull(), so the dashboard never refers to an indicator that was not added.
		dashFuc.setIndicatorList("FUC.01.01.01");
		fuc.addDashBoard(dashFuc);

	}


	/**
	 * Registers the general area. It uses the same database settings and restricted groups as the
	 * FUC area, and it has no indicators of its own.
	 */
	private static void addAreaGlobal() throws ConfigurationException {

		CMEnetConfiguration config = CMEnetConfiguration.getInstance();

		Area global = new Area("geral", "Geral");
		global.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
		global.setDatabaseURL(config.getSiGESURL());
		global.setDatabaseUsername(config.getAlraTroUsername());
		global.setDatabasePassword(config.getAlraTroPassword());
		DashboardManager.getInstance("CMEnetCatalogInstance").addArea(global);

		/*
		 * Dashboards
		 */

		DashBoard dashGlobal = new DashBoard("global", "dashGlobal", "Global", "horizontal");
		// The list uses two separators: semicolons split it into three groups, and commas split
		// each group into two ids. None of these ids is defined in this class, so each must exist
		// in the catalog for the dashboard to show it.
		dashGlobal.setIndicatorList("ALU.01.01.12,FIN.03.00.01;ALU.06.01,FIN.06.00.01;ALU.03.06,FIN.06.00.02");
		global.addDashBoard(dashGlobal);
	}

	
	/**
	 * Adds the 'Mobilidade' area to the catalog
	 */
	private static void addAreaMobilidade() throws ConfigurationException {

		CMEnetConfiguration	config = CMEnetConfiguration.getInstance();
		Area				mobilidade = new Area("mobilidade", "Mobilidade");
		IndicatorSQL		indicador;
		String				indicatorSQL;
		StringBuffer		indicatorSQLBuffer;

		// Splitting on "," gives two group names, "Estatisticas" and "EstatisticasAdmin". A group
		// name containing a comma cannot be listed here.
		mobilidade.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));
		mobilidade.setDatabaseURL(config.getSiGESURL());
		mobilidade.setDatabaseUsername(config.getAlraTroUsername());
		mobilidade.setDatabasePassword(config.getAlraTroPassword());

		// The area is registered before its indicators and dashboard are attached. Later additions
		// go onto this same Area object.
		DashboardManager.getInstance("CMEnetCatalogInstance").addArea(mobilidade);

		indicatorSQLBuffer = new StringBuffer();
		// The aliases "key", "desc" and "value" are quoted to keep the lowercase names the
		// indicator reads. "desc" also needs quoting because it is an SQL keyword.
		indicatorSQLBuffer.append("select ds_tipo_prog \"key\",\n");
		indicatorSQLBuffer.append("       ds_tipo_prog ||' ('|| cd_tipo_prog ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_mob_01_01_01\n");
		// "where 1=1" lets every placeholder expand to either an empty string or an "and ..."
		// clause without breaking the syntax. Only :cur_ativo, :cur_publico and :exclusao_cursos
		// are substituted below; :letivo, :periodo and :curso stay in the text as written.
		indicatorSQLBuffer.append("where 1=1 :letivo :periodo :cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by cd_tipo_prog, ds_tipo_prog\n");
		// The ordering refers to the quoted alias, so the alias and this clause must change
		// together.
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
		// Each replace swaps every occurrence of the placeholder. With the default empty values
		// the clause disappears, so "where 1=1 :letivo ..." keeps only the remaining placeholders.
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		// The id must be unique within the area and must match the entries used in the dashboard
		// indicator list.
		indicador = new IndicatorSQL("MOB.01.01.01", "Por tipo de programa", "CSE", indicatorSQL);
		// The view is named with the cme schema, while the query reads the unqualified name.
		indicador.setMaterializedViews("cme.cmenet_mob_01_01_01");
		indicador.setDescription("Contagem por tipo de programa de alunos em mobilidade incoming no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.addFilter(filtroPeriodo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Alunos");
		indicador.setDescriptionTitle("Tipo de programa");
		indicador.setGroupTitle("Caracterização|Total de alunos incoming");
		// The simple class name has no comma, so the split yields a one-element list with just
		// that profile name.
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

		mobilidade.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_programa \"key\",\n");
		indicatorSQLBuffer.append("       ds_programa ||' ('|| cd_programa ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_mob_01_01_02\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :periodo :cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by cd_programa, ds_programa\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("MOB.01.01.02", "Por programa de mobilidade", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_mob_01_01_02");
		indicador.setDescription("Contagem por programa de mobilidade de alunos em mobilidade incoming no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.addFilter(filtroPeriodo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Alunos");
		indicador.setDescriptionTitle("Programa");
		indicador.setGroupTitle("Caracterização|Total de alunos incoming");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

		mobilidade.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_area_estudo \"key\",\n");
		indicatorSQLBuffer.append("       ds_area_estudo \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_mob_01_01_03\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :periodo :cur_ativo :cur_publico :exclusao_cursos :curso\n");
		// Grouping is by description alone, so areas that share a name are counted together. The
		// desc column carries no code suffix.
		indicatorSQLBuffer.append("group by ds_area_estudo\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("MOB.01.01.03", "Por área de formação", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_mob_01_01_03");
		indicador.setDescription("Contagem por área de formação (área de estudos) de alunos em mobilidade incoming no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.addFilter(filtroPeriodo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Alunos");
		indicador.setDescriptionTitle("Área de formação");
		indicador.setGroupTitle("Caracterização|Total de alunos incoming");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

		mobilidade.addIndicator(indicador);

		// The per-course indicators are built only when the full package is configured. Without
		// it, the area holds three incoming and three outgoing indicators.
		if (config.getPacoteFull()) {

			indicatorSQLBuffer = new StringBuffer();
			// The short course name is the key when present; otherwise the course code takes its
			// place. nm_cur_abr is in the group by so the key stays a grouped value.
			indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
			indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_mob_01_01_04\n");
			indicatorSQLBuffer.append("where 1=1 :letivo :periodo :cur_ativo :cur_publico :exclusao_cursos :curso\n");
			indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

			indicador = new IndicatorSQL("MOB.01.01.04", "Por curso", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_mob_01_01_04");
			indicador.setDescription("Contagem por curso de alunos em mobilidade incoming no ano letivo de referência");
			// The course indicators use a bar chart without a legend. The other indicators are
			// pies with setLegend(true).
			indicador.addSeries(ChartType.BAR, "Total de alunos", "Total de alunos");
			indicador.addFilter(filtroLetivo);
			indicador.addFilter(filtroPeriodo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Alunos");
			indicador.setDescriptionTitle("Curso");
			// Only the ten largest course counts are shown. The query already sorts by "value"
			// descending.
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracterização|Total de alunos incoming");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

			mobilidade.addIndicator(indicador);
		}

		// From here the indicators mirror the incoming ones, reading the cmenet_mob_01_02_* views
		// for outgoing students.
		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_tipo_prog \"key\",\n");
		indicatorSQLBuffer.append("       ds_tipo_prog ||' ('|| cd_tipo_prog ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_mob_01_02_01\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :periodo :cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by cd_tipo_prog, ds_tipo_prog\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("MOB.01.02.01", "Por tipo de programa", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_mob_01_02_01");
		indicador.setDescription("Contagem por tipo de programa de alunos em mobilidade outgoing no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.addFilter(filtroPeriodo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Alunos");
		indicador.setDescriptionTitle("Tipo de programa");
		indicador.setGroupTitle("Caracterização|Total de alunos outgoing");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

		mobilidade.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_programa \"key\",\n");
		indicatorSQLBuffer.append("       ds_programa ||' ('|| cd_programa ||')' \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_mob_01_02_02\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :periodo :cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by cd_programa, ds_programa\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
		
		indicador = new IndicatorSQL("MOB.01.02.02", "Por programa de mobilidade", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_mob_01_02_02");
		indicador.setDescription("Contagem por programa de mobilidade de alunos em mobilidade outgoing no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.addFilter(filtroPeriodo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Alunos");
		indicador.setDescriptionTitle("Programa");
		indicador.setGroupTitle("Caracterização|Total de alunos outgoing");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

		mobilidade.addIndicator(indicador);

		indicatorSQLBuffer = new StringBuffer();
		indicatorSQLBuffer.append("select ds_area_estudo \"key\",\n");
		indicatorSQLBuffer.append("       ds_area_estudo \"desc\",\n");
		indicatorSQLBuffer.append("       count(*) \"value\"\n");
		indicatorSQLBuffer.append("from   cmenet_mob_01_02_03\n");
		indicatorSQLBuffer.append("where 1=1 :letivo :periodo :cur_ativo :cur_publico :exclusao_cursos :curso\n");
		indicatorSQLBuffer.append("group by ds_area_estudo\n");
		indicatorSQLBuffer.append("order by \"value\" desc\n");

		indicatorSQL = indicatorSQLBuffer.toString();
		indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
		indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
		indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);

		indicador = new IndicatorSQL("MOB.01.02.03", "Por área de formação", "CSE", indicatorSQL);
		indicador.setMaterializedViews("cme.cmenet_mob_01_02_03");
		indicador.setDescription("Contagem por área de formação (área de estudos) de alunos em mobilidade outgoing no ano letivo de referência");
		indicador.addSeries(ChartType.PIE, "Total de alunos", "Total de alunos");
		indicador.setLegend(true);
		indicador.addFilter(filtroLetivo);
		indicador.addFilter(filtroPeriodo);
		indicador.addFilter(filtroCurso);
		indicador.setyAxisTitle("Alunos");
		indicador.setDescriptionTitle("Área de formação");
		// The outgoing "área de formação" pie is limited to the top five areas. The incoming one
		// has no limit.
		indicador.setLimitTopRecords(5);
		indicador.setGroupTitle("Caracterização|Total de alunos outgoing");
		indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

		mobilidade.addIndicator(indicador);

		if (config.getPacoteFull()){

			indicatorSQLBuffer = new StringBuffer();
			indicatorSQLBuffer.append("select nvl(nm_cur_abr, cd_curso) \"key\",\n");
			indicatorSQLBuffer.append("       nm_curso ||' ('|| cd_curso ||')' \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_mob_01_02_04\n");
			indicatorSQLBuffer.append("where 1=1 :letivo :periodo :cur_ativo :cur_publico :exclusao_cursos :curso\n");
			indicatorSQLBuffer.append("group by cd_curso, nm_curso, nm_cur_abr\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");
	
			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":cur_ativo", filtroCurAtivo);
			indicatorSQL = indicatorSQL.replace(":cur_publico", filtroCurPublico);
			indicatorSQL = indicatorSQL.replace(":exclusao_cursos", filtroCursosExcluir);
	
			indicador = new IndicatorSQL("MOB.01.02.04", "Por curso", "CSE", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_mob_01_02_04");
			indicador.setDescription("Contagem por curso da sua instituição de ensino" +
									 " de alunos em mobilidade outgoing no ano letivo de referência");
			indicador.addSeries(ChartType.BAR, "Total de alunos", "Total de alunos");
			indicador.addFilter(filtroLetivo);
			indicador.addFilter(filtroPeriodo);
			indicador.addFilter(filtroCurso);
			indicador.setyAxisTitle("Alunos");
			indicador.setDescriptionTitle("Curso");
			indicador.setLimitTopRecords(10);
			indicador.setGroupTitle("Caracterização|Total de alunos outgoing");
			indicador.setRestrictToProfiles(Arrays.asList(CMEUserProfileRegenciasDeCurso.class.getSimpleName().split(",")));

			mobilidade.addIndicator(indicador);
		}

		// The dashboard is given the "mobilidade" area id, matching the Area created above.
		DashBoard dashMobilidade = new DashBoard("mobilidade", "MOB_DASH_01", "Mobilidade", "vertical");
		// The list holds four of the indicator ids above, split by "," and ";" separators. The
		// course indicators and both "área de formação" indicators are not on this dashboard.
		// Renaming an indicator id means updating this string too.
		dashMobilidade.setIndicatorList("MOB.01.01.01,MOB.01.01.02;MOB.01.02.01,MOB.01.02.02");

		mobilidade.addDashBoard(dashMobilidade);
	}


    /**
     * Builds the human resources area and registers it under the "CMEnetCatalogInstance"
     * dashboard. The area is registered before its indicators are added, so they are added to the
     * same object the manager holds. The docente and não docente indicators exist only when the
     * full package is configured.
     */
    private static void addAreaRH() throws ConfigurationException {
        CMEnetConfiguration config = CMEnetConfiguration.getInstance();
        Area recursos = new Area("recursos", "Recursos humanos");
        // The comma-separated string yields a list of two groups, "Estatisticas" and
        // "EstatisticasAdmin".
        recursos.setDefaultGroupsToRestrict(Arrays.asList("Estatisticas,EstatisticasAdmin".split(",")));

        // The indicators of this area run against the AlraTro connection, not the dashboard's own.
        recursos.setDatabaseURL(config.getSiGESURL());
        recursos.setDatabaseUsername(config.getAlraTroUsername());
        recursos.setDatabasePassword(config.getAlraTroPassword());

        DashboardManager.getInstance("CMEnetCatalogInstance").addArea(recursos);

        StringBuffer indicatorSQLBuffer = new StringBuffer();

        //REH.01.01.01. Por grupo etário
        indicatorSQLBuffer.append("select descricao \"key\",\n");
        indicatorSQLBuffer.append("       descricao \"desc\",\n");
        indicatorSQLBuffer.append("       total \"value\"\n");
        // Each age band is a separate count joined by union. The constant ordem column keeps the
        // bands in age order, because the band labels would not sort correctly as text. It also
        // makes every row distinct, so union never merges two bands that happen to have equal
        // counts.
        indicatorSQLBuffer.append("from (select 1 ordem, '-18' descricao, count(*) total\n");
        indicatorSQLBuffer.append("      from   cmenet_reh_01_01_01\n");
        indicatorSQLBuffer.append("      where  idade < 18\n");
        indicatorSQLBuffer.append("      :fnc_ativo\n");
        indicatorSQLBuffer.append("      union\n");
        indicatorSQLBuffer.append("      select 2 ordem, '18-24' descricao, count(*) total\n");
        indicatorSQLBuffer.append("      from   cmenet_reh_01_01_01\n");
        // "between" includes both ends, so the bands are contiguous with no overlap: under 18, 18
        // to 24, and so on up to 65 and over. Changing a bound means changing the neighbouring
        // band too.
        indicatorSQLBuffer.append("      where  idade between 18 and 24\n");
        indicatorSQLBuffer.append("      :fnc_ativo\n");
        indicatorSQLBuffer.append("      union\n");
        indicatorSQLBuffer.append("      select 3 ordem, '25-34' descricao, count(*) total\n");
        indicatorSQLBuffer.append("      from   cmenet_reh_01_01_01\n");
        indicatorSQLBuffer.append("      where  idade between 25 and 34\n");
        indicatorSQLBuffer.append("      :fnc_ativo\n");
        indicatorSQLBuffer.append("      union\n");
        indicatorSQLBuffer.append("      select 4 ordem, '35-44' descricao, count(*) total\n");
        indicatorSQLBuffer.append("      from   cmenet_reh_01_01_01\n");
        indicatorSQLBuffer.append("      where  idade between 35 and 44\n");
        indicatorSQLBuffer.append("      :fnc_ativo\n");
        indicatorSQLBuffer.append("      union\n");
        indicatorSQLBuffer.append("      select 5 ordem, '45-54' descricao, count(*) total\n");
        indicatorSQLBuffer.append("      from   cmenet_reh_01_01_01\n");
        indicatorSQLBuffer.append("      where  idade between 45 and 54\n");
        indicatorSQLBuffer.append("      :fnc_ativo\n");
        indicatorSQLBuffer.append("      union\n");
        indicatorSQLBuffer.append("      select 6 ordem, '55-64' descricao, count(*) total\n");
        indicatorSQLBuffer.append("      from   cmenet_reh_01_01_01\n");
        indicatorSQLBuffer.append("      where  idade between 55 and 64\n");
        indicatorSQLBuffer.append("      :fnc_ativo\n");
        indicatorSQLBuffer.append("      union\n");
        indicatorSQLBuffer.append("      select 7 ordem, '+65' descricao, count(*) total\n");
        indicatorSQLBuffer.append("      from   cmenet_reh_01_01_01\n");
        indicatorSQLBuffer.append("      where  idade >= 65\n");
        // The closing parenthesis shares this line with the last placeholder. It must stay after
        // :fnc_ativo so the filter applies to the last band as well.
        indicatorSQLBuffer.append("      :fnc_ativo)\n");
        indicatorSQLBuffer.append("order by ordem\n");

        String indicatorSQL = indicatorSQLBuffer.toString();
        // Every occurrence is replaced, so all seven bands get the same filter.
        indicatorSQL = indicatorSQL.replace(":fnc_ativo", filtroFncAtivo);

        IndicatorSQL indicador = new IndicatorSQL("REH.01.01.01", "Por grupo etário", "CSD", indicatorSQL);
        indicador.setMaterializedViews("cme.cmenet_reh_01_01_01");
        indicador.setDescription("Contagem por grupo etário do total de funcionários (docentes e não docentes)");
        indicador.addSeries(ChartType.AREA, "Total de funcionários", "Total de funcionários");
        indicador.setyAxisTitle("Funcionários");
        indicador.setDescriptionTitle("Grupo etário");
        indicador.setGroupTitle("Caracterização|Total de recursos");

        recursos.addIndicator(indicador);


        //REH.01.01.02.Por habilitação
        indicatorSQLBuffer = new StringBuffer();

        indicatorSQLBuffer.append("select ds_habilitacao \"key\",\n");
        indicatorSQLBuffer.append("       ds_habilitacao \"desc\",\n");
        indicatorSQLBuffer.append("       count(*) \"value\"\n");
        indicatorSQLBuffer.append("from   cmenet_reh_01_01_02\n");
        // The 1=1 lets :fnc_ativo be replaced by a clause that starts with "and", or by nothing,
        // and still leave valid SQL.
        indicatorSQLBuffer.append("where  1=1 :fnc_ativo\n");
        indicatorSQLBuffer.append("group by ds_habilitacao\n");
        // Ascending order, yet only ten records are shown further down. Which categories are kept
        // therefore depends on how that limit picks from this order.
        indicatorSQLBuffer.append("order by \"value\"\n");

        indicatorSQL = indicatorSQLBuffer.toString();
        indicatorSQL = indicatorSQL.replace(":fnc_ativo", filtroFncAtivo);

        indicador = new IndicatorSQL("REH.01.01.02", "Por habilitação", "CSD", indicatorSQL);
        indicador.setMaterializedViews("cme.cmenet_reh_01_01_02");
        indicador.setDescription("Contagem por habilitação do total de funcionários (docentes e não docentes)");
        indicador.addSeries(ChartType.PIE, "Total de funcionários", "Total de funcionários");
        indicador.setLegend(true);
        indicador.setyAxisTitle("Funcionários");
        indicador.setDescriptionTitle("Habilitação");
        // Caps the pie at ten slices.
        indicador.setLimitTopRecords(10);
        indicador.setGroupTitle("Caracterização|Total de recursos");


        recursos.addIndicator(indicador);


        //REH.01.01.03. Por nacionalidade
        indicatorSQLBuffer = new StringBuffer();

        indicatorSQLBuffer.append("select ds_naciona \"key\",\n");
        indicatorSQLBuffer.append("       ds_naciona \"desc\",\n");
        indicatorSQLBuffer.append("       count(*) \"value\"\n");
        indicatorSQLBuffer.append("from   cmenet_reh_01_01_03\n");
        indicatorSQLBuffer.append("where  1=1 :fnc_ativo\n");
        indicatorSQLBuffer.append("group by ds_naciona\n");
        indicatorSQLBuffer.append("order by \"value\"\n");

        indicatorSQL = indicatorSQLBuffer.toString();
        indicatorSQL = indicatorSQL.replace(":fnc_ativo", filtroFncAtivo);

        indicador = new IndicatorSQL("REH.01.01.03", "Por nacionalidade", "CSD", indicatorSQL);
        indicador.setMaterializedViews("cme.cmenet_reh_01_01_03");
        indicador.setDescription("Contagem por nacionalidade do total de funcionários (docentes e não docentes)");
        indicador.addSeries(ChartType.PIE, "Total de funcionários", "Total de funcionários");
        indicador.setLegend(true);
        indicador.setyAxisTitle("Funcionários");
        indicador.setDescriptionTitle("Nacionalidade");
        indicador.setLimitTopRecords(10);
        indicador.setGroupTitle("Caracterização|Total de recursos");


        recursos.addIndicator(indicador);

        //REH.01.01.04. Por género
        indicatorSQLBuffer = new StringBuffer();

        indicatorSQLBuffer.append("select sexo \"key\",\n");
        indicatorSQLBuffer.append("       sexo \"desc\",\n");
        indicatorSQLBuffer.append("       count(*) \"value\"\n");
        indicatorSQLBuffer.append("from   cmenet_reh_01_01_04\n");
        indicatorSQLBuffer.append("where  1=1 :fnc_ativo\n");
        indicatorSQLBuffer.append("group by sexo\n");
        indicatorSQLBuffer.append("order by \"value\"\n");

        indicatorSQL = indicatorSQLBuffer.toString();
        indicatorSQL = indicatorSQL.replace(":fnc_ativo", filtroFncAtivo);

        indicador = new IndicatorSQL("REH.01.01.04", "Por género", "CSD", indicatorSQL);
        indicador.setMaterializedViews("cme.cmenet_reh_01_01_04");
        indicador.setDescription("Contagem por género do total de funcionários (docentes e não docentes)");
        indicador.addSeries(ChartType.PIE, "Total de funcionários", "Total de funcionários");
        indicador.setyAxisTitle("Funcionários");
        indicador.setDescriptionTitle("Género");
        indicador.setGroupTitle("Caracterização|Total de recursos");

        recursos.addIndicator(indicador);

        // Docente and não docente indicators are added only when the full package is enabled.
        if (config.getPacoteFull()) {
            //REH.02.01.03. Por categoria
            indicatorSQLBuffer = new StringBuffer();

            indicatorSQLBuffer.append("select cd_categoria \"key\",\n");
            // The code is appended to the description so that categories sharing a name stay
            // distinguishable. Both columns are grouped on for this reason.
            indicatorSQLBuffer.append("       ds_categoria ||' ('|| cd_categoria ||')' \"desc\",\n");
            indicatorSQLBuffer.append("       count(*) \"value\"\n");
            indicatorSQLBuffer.append("from   cmenet_reh_02_01_03\n");
            // Only :doc_ativo is replaced here. :letivo stays in the text, and filtroLetivo is
            // attached to this indicator below.
            indicatorSQLBuffer.append("where 1=1 :letivo :doc_ativo\n");
            indicatorSQLBuffer.append("group by cd_categoria, ds_categoria\n");
            indicatorSQLBuffer.append("order by \"value\" desc\n");

            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

            indicador = new IndicatorSQL("REH.02.01.03", "Por categoria", "CSD", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_reh_02_01_03");
            indicador.addSeries(ChartType.PIE, "Total de docentes", "Total de docentes");
            indicador.setLegend(true);
            indicador.addFilter(filtroLetivo);
            indicador.setyAxisTitle("Docentes");
            indicador.setDescriptionTitle("Categoria");
            // With descending order, the five largest categories are shown.
            indicador.setLimitTopRecords(5);
            indicador.setGroupTitle("Docentes|Total de docentes");

            recursos.addIndicator(indicador);
        }

		if (config.getPacoteFull()) {
			// REH.02.01.05. Por género
			indicatorSQLBuffer = new StringBuffer();

			indicatorSQLBuffer.append("select sexo \"key\",\n");
			indicatorSQLBuffer.append("       sexo \"desc\",\n");
			indicatorSQLBuffer.append("       count(*) \"value\"\n");
			indicatorSQLBuffer.append("from   cmenet_reh_02_01_05\n");
			indicatorSQLBuffer.append("where  1=1 :doc_ativo\n");
			indicatorSQLBuffer.append("group by sexo\n");
			indicatorSQLBuffer.append("order by \"value\" desc\n");

			indicatorSQL = indicatorSQLBuffer.toString();
			indicatorSQL = indicatorSQL.replace(":doc_ativo", filtroDocAtivo);

			// This indicator is tagged "CSP,CSD", while the other indicators carry a single code.
			indicador = new IndicatorSQL("REH.02.01.05", "Por género", "CSP,CSD", indicatorSQL);
			indicador.setMaterializedViews("cme.cmenet_reh_02_01_05");
			indicador.setDescription("Contagem por género do total de docentes");
			// This form of addSeries names the "value" column explicitly, unlike the
			// three-argument calls above.
			indicador.addSeries(ChartType.PIE, "Total", "Total", "value");
			indicador.setyAxisTitle("Docentes");
			indicador.setDescriptionTitle("Género");
			indicador.setLegend(true);
			indicador.setGroupTitle("Docentes|Total de docentes");

			recursos.addIndicator(indicador);
		}

        if (config.getPacoteFull()) {
            //REH.03.01.04. Por género
            indicatorSQLBuffer = new StringBuffer();

            indicatorSQLBuffer.append("select sexo \"key\",\n");
            indicatorSQLBuffer.append("       sexo \"desc\",\n");
            indicatorSQLBuffer.append("       count(*) \"value\"\n");
            indicatorSQLBuffer.append("from   cmenet_reh_03_01_04\n");
            indicatorSQLBuffer.append("where  1 = 1 :fnc_ativo\n");
            indicatorSQLBuffer.append("group by sexo\n");
            indicatorSQLBuffer.append("order by \"value\" desc\n");

            indicatorSQL = indicatorSQLBuffer.toString();
            indicatorSQL = indicatorSQL.replace(":fnc_ativo", filtroFncAtivo);

            // Não docentes use the functionary filter (:fnc_ativo) rather than the docente one.
            indicador = new IndicatorSQL("REH.03.01.04", "Por género", "CSP", indicatorSQL);
            indicador.setMaterializedViews("cme.cmenet_reh_03_01_04");
            indicador.setDescription("Contagem por género dos não docentes");
            indicador.addSeries(ChartType.PIE, "Total", "Total", "value");
            indicador.setyAxisTitle("Não docentes");
            indicador.setDescriptionTitle("Género");
            indicador.setLegend(true);
            indicador.setGroupTitle("Não docentes|Total de não docentes");

            recursos.addIndicator(indicador);
        }
    }


    /**
     * Registers every area in a fixed order. A ConfigurationException from any step stops the
     * remaining ones, so the areas after it are not defined.
     */
    public static void defineAreas() throws ConfigurationException {

        addAreaGlobal();
        addAreaCursos();
        addAreaCandidatos();
        addAreaAlunos();
        addAreaAvaliacoes();
        addAreaDiplomados();
        addAreaDocencia();
        addAreaBolsas();
        addAreaFinanceira();
        addAreaRH();
        addAreaMobilidade();
        addAreaEmpregabilidade();
        addAreaFUC();
    }
 

    /**
     * Rebuilds every shared static filter from the current configuration; callers read these
     * fields only after this has run, since the string defaults are empty.
     */
    private static void defineFilters() throws ConfigurationException {

        CMEnetConfiguration config = CMEnetConfiguration.getInstance();

        String periodos = config.getPeriodos();
        if (StringUtils.isNotEmpty(periodos))
            periodos = periodos.replaceAll(",", "','");

        // Definição dos filtros
        setFiltroAnoLetivo(config.getAnoLectivo());

        // The period list is excluded from 'P' and 'TP' in the choices, and the default is the
        // configured periods already quoted by the replace above.
        filtroPeriodo = new Filter("periodo", "Período", "Todos os períodos lectivos", "periodo in (':value')", "select cd_periodo id, ds_periodo value from tbperiodos where cd_periodo not in ('P', 'TP')", periodos);
        // Bound to a profile by its simple class name, so renaming that class changes the ID the
        // filter binds to.
        filtroCurso = new Filter("curso", "Curso", "Todos os cursos da instituição", "cd_curso = :value", "select cd_curso id, nm_curso value from cursos order by nm_curso").setBindToProfileID(CMEUserProfileRegenciasDeCurso.class.getSimpleName());
        filtroDepartamento = new Filter("depart", "Departamento", "Todos os departamentos da instituição", "cd_depart = :value", "select cd_depart id, ds_depart value from tbdepart order by ds_depart").setBindToProfileID(CMEUserProfileRegenciasDeDepartamento.class.getSimpleName());
        filtroInstituicao = new Filter("instituic", "Instituição", "Instituições", "cd_instituic = :value", "select cd_instituic id, ds_instituic value from tbinstituic order by ds_instituic").setBindToProfileID(CMEUserProfileInstituicoesFuncionario.class.getSimpleName());
        filtroPerfilConta = new Filter("perfil", "Perfil conta corrente", "Todos os perfis de conta corrente", "perfil = ':value'", "select 'A' id, calc.tipo_associado('A') value from dual union select 'C' id, calc.tipo_associado('C') value from dual union select 'P' id, calc.tipo_associado('P') value from dual union select 'F' id, calc.tipo_associado('F') value from dual union select 'E' id, calc.tipo_associado('E') value from dual");

        // Each flag appends a condition that keeps rows marked 'S' or unmarked; a null flag column
        // is treated as active.
        filtroAluAtvCSE = (config.getFiltraApenasAlunosActivosCSE().booleanValue() ? " and ( cd_act_cse = 'S' or cd_act_cse is null )" : "");
        filtroAluAtvCXA = (config.getFiltraApenasAlunosActivosCXA().booleanValue() ? " and ( cd_act_cxa = 'S' or cd_act_cxa is null )" : "");
        filtroCurAtivo = (config.getFiltraApenasCursosActivos().booleanValue() ? " and ( cd_act_cur = 'S' or cd_act_cur is null )" : "");
        filtroCurPublico = (config.getFiltraApenasCursosPublicos().booleanValue() ? " and ( cd_pub_cur = 'S' or cd_pub_cur is null )" : "");
        // Both the docente and funcionario conditions read the same setting, so they are always
        // switched on or off together.
        filtroDocAtivo = (config.getFiltraApenasFuncionariosActivos().booleanValue() ? " and ( cd_act_doc = 'S' or cd_act_doc is null )" : "");
        filtroFncAtivo = (config.getFiltraApenasFuncionariosActivos().booleanValue() ? " and ( cd_act_fun = 'S' or cd_act_fun is null )" : "");

        // Throws NumberFormatException if the setting is empty or not an integer; the result feeds
        // the historic year windows below, so it must be set before they are built.
        numAnos = Integer.parseInt(config.getNumeroAnosCurriculares());
        // The "or cd_curso is null" branch keeps rows with no course, which a plain "not in" would
        // drop.
        filtroCursosExcluir = (StringUtils.isNotBlank(config.getListaCursosAExcluir()) ? " and ( cd_curso not in (" + config.getListaCursosAExcluir() + ") or cd_curso is null )" : "");
        // The level code must stay quoted, since it is placed inside "in (...)" in
        // filtroDipGrauCurso.
        filtroNivelFormacao = "'F'";

        String tipoAlunoTrabalhadorEstudante = config.getListaTipoAlunoTrabalhadorEstudante();
        if (StringUtils.isNotEmpty(tipoAlunoTrabalhadorEstudante)) {
            // The configured list is concatenated as an SQL expression, so it must be a quoted
            // string literal; instr with commas around both sides matches whole codes only, e.g.
            // ',1,12,' contains ',12,' but not ',2,'.
            filtroTrabEstudante = " and ((instr(','|| tipos ||',', ','||"+ tipoAlunoTrabalhadorEstudante +"||',') > 0))";
        }
        else {
            // No type configured: the condition matches no rows
            filtroTrabEstudante = " and 1 != 1";
        }
        String instituicaoBolsaBolseiro = config.getListaInstituicaoBolsaBolseiro();
        String situacaoBolsaBolseiro = config.getListaSituacaoBolsaBolseiro();
        // Both lists are inserted verbatim into SQL "in" clauses, so each must already be a valid
        // comma-separated list of SQL literals.
        if (StringUtils.isNotEmpty(instituicaoBolsaBolseiro))
            filtroBolseiro = " and cd_inst_bolsa in (" + instituicaoBolsaBolseiro + ") ";
        // Uses += so that the situation condition is appended after the institution condition when
        // both are configured; with only the situation set it is appended to the empty default.
        if (StringUtils.isNotEmpty(situacaoBolsaBolseiro))
            filtroBolseiro += " and cd_sit_bolsa in (" + situacaoBolsaBolseiro + ") ";

        String situacaoAlunoDiplomado = config.getListaSituacaoAlunoDiplomado();
        if (StringUtils.isNotEmpty(situacaoAlunoDiplomado)) {
            filtroDipSituacao = " and ((cd_situa_par in ("+ situacaoAlunoDiplomado +")) or (cd_situa_fin in ("+ situacaoAlunoDiplomado +")))";
        }

        String statusAprovacao = config.getListaStatusAprovacao();
        if (StringUtils.isNotEmpty(statusAprovacao)) {
            filtroAprovacao = " and cd_status in (" + statusAprovacao + ")";
            filtroAprovacaoCalcTaxa = statusAprovacao;
        }
        else
            filtroAprovacaoCalcTaxa="-1";
        
        String statusReprovacao = config.getListaStatusReprovacao();
        if (StringUtils.isNotEmpty(statusReprovacao))
            filtroReprovacao = " and cd_status in (" + statusReprovacao + ")";
        
        String statusAvaliacao = config.getListaStatusAvaliacao();
        if (StringUtils.isNotEmpty(statusAvaliacao))
            filtroAvaliacaoCalcTaxa = statusAvaliacao;
        else
            filtroAvaliacaoCalcTaxa="-1";
        
        String tipDisCalcTaxa = config.getListaTipoDisCalcTaxa();
        if (StringUtils.isNotEmpty(tipDisCalcTaxa))
            filtroTipDisCalcTaxa = " and cd_tipdis in (" + tipDisCalcTaxa + ")";

        String tipInsCalcTaxa = config.getListaTipoInsCalcTaxa();
        if (StringUtils.isNotEmpty(tipInsCalcTaxa))
            filtroTipInsCalcTaxa = " and cd_tip_ins in (" + tipInsCalcTaxa + ")";

        String situacaoAlunoDesistente = config.getListaSituacaoAlunoDesistente();
        if (StringUtils.isNotEmpty(situacaoAlunoDesistente)) {
            filtroDesitenteSituacao = " and ((cd_situa_par in ("+ situacaoAlunoDesistente +")) or (cd_situa_fin in ("+ situacaoAlunoDesistente +")))";
        }

        filtroDipLetivo = new Filter("letivo", "Ano letivo", "Todos os anos letivos da instituição",
                "((nvl(dt_not_par, to_date('01-01-' || substr(':value', 1, 4), 'dd-mm-yyyy')-1) between to_date('01-01-' || substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-' || substr(':value', 1, 4), 'dd-mm-yyyy')) "
                + "or ((nvl(dt_not_fin, to_date('01-01-' || substr(':value', 1, 4), 'dd-mm-yyyy')-1) between to_date('01-01-' || substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-' || substr(':value', 1, 4), 'dd-mm-yyyy'))))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        // Excludes rows where either grau type equals the formation level; there is no leading
        // space, so it must follow text that ends in a space.
        filtroDipGrauCurso =       "and ((not tipo_grau_1 in ("+filtroNivelFormacao+")) "
                                 + "and (not tipo_grau_2 in ("+filtroNivelFormacao+")))";

        filtroLetivoCivil = new Filter("letivo_civil", "Ano letivo", "Todos os anos letivos da instituição",
                "(dt_vencimento between to_date('01-01-'|| substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroLetivoItem = new Filter("letivo_item", "Ano letivo", "Todos os anos letivos da instituição",
                "cd_lect_item = ':value'",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroLetivoReceb = new Filter("letivo_receb", "Ano letivo", "Todos os anos letivos da instituição",
                "(dt_recebimento between to_date('01-01-'|| substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroLetivoDivida = new Filter("letivo_divida", "Ano letivo", "Todos os anos letivos da instituição",
                "(dt_vencimento between to_date('01-01-'|| substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroRacioCivil = new Filter("racio_civil", "Ano letivo", "Todos os anos letivos da instituição",
                "(data between to_date('01-01-'|| substr(':value', 1, 4), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroRacioLetivo = new Filter("racio_letivo", "Ano letivo", "Todos os anos letivos da instituição",
                "(cd_lect_item = ':value')",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        // The range starts numAnos years before the selected year: with ':value' starting 2020 and
        // numAnos 5 it covers 01-01-2015 to 31-12-2020, six civil years in all.
        filtroHistCivil = new Filter("hist_civil", "Ano letivo", "Todos os anos letivos da instituição",
                "(data between to_date('01-01-'|| (substr(':value', 1, 4)-" + numAnos + "), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                config.getAnoLectivo());

        filtroHistCobrancaCivil = new Filter("hist_cob_civil", "Ano letivo", "Todos os anos letivos da instituição",
                "(dt_recebimento between to_date('01-01-'|| (substr(':value', 1, 4)-" + numAnos + "), 'dd-mm-yyyy') and to_date('31-12-'|| substr(':value', 1, 4), 'dd-mm-yyyy'))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc", config.getAnoLectivo());

        // Compares the first four characters of both codes, so the window spans numAnos+1
        // school-year codes; with 2020 and numAnos 5 it runs from 2015 to 2020 inclusive.
        filtroHistLetivo = new Filter("hist_letivo", "Ano letivo", "Todos os anos letivos da instituição",
                "(substr(cd_lect_item, 1, 4) between (substr(':value', 1, 4)-" + numAnos + ") and substr(':value', 1, 4))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc", config.getAnoLectivo());

        filtroHistCobrancaLetivo = new Filter("hist_cob_letivo", "Ano letivo", "Todos os anos letivos da instituição",
                "(substr(cd_lect_item, 1, 4) between (substr(':value', 1, 4)-" + numAnos + ") and substr(':value', 1, 4))",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc", config.getAnoLectivo());

    }


    /**
     * Filters and areas must be defined before configurations are loaded, because the loaded
     * dashboards refer to them.
     */
    public static void registerDashboards() throws BusinessException, ConfigurationException {

        defineFilters();
        defineAreas();

        IDashboardPersistence persistence = DIFIoCRegistry.getRegistry().getImplementation(IDashboardPersistence.class);
        persistence.loadConfigurations(DashboardManager.getInstance("CMEnetCatalogInstance"));

        Map<String, String> visibleConfigs = new LinkedHashMap<String, String>();
        visibleConfigs.put("cme", "CMEnet");
        visibleConfigs.put("netQAinstituicao", "netQA: Instituição");
        visibleConfigs.put("netQAcurso", "netQA: Curso");
        // The LinkedHashMap keeps the insertion order, so configurations are offered in the order
        // shown; the default "cme" must be one of these keys.
        DashboardManager.getInstance("CMEnetCatalogInstance").setVisibleConfigurationsAvailable(visibleConfigs);
        DashboardManager.getInstance("CMEnetCatalogInstance").setDefaultConfiguration("cme");
    }


    /**
     * Replaces the shared school-year filter used by all callers; the given year becomes its
     * default value.
     */
    public static void setFiltroAnoLetivo(String anoLetivo) {

        filtroLetivo = new Filter("letivo", "Ano letivo", "Todos os anos letivos da instituição", "cd_lectivo = ':value'",
                "select cd_lectivo id, calc.lect_formatado(cd_lectivo) value from tblectivo order by cd_lectivo desc",
                anoLetivo).setBindToProfileID("letivo");
    }
}
