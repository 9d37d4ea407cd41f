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

/**
 * Catalog of statistics areas, indicators and dashboards registered in the DashboardManager.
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
  private static String filtroCurAtivo = "";
  private static String filtroCurPublico = "";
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
  private static String filtroDocAtivo = "";
  private static String filtroFncAtivo = "";
  private static Filter filtroHistCivil;
  private static Filter filtroHistCobrancaCivil;
  private static Filter filtroHistCobrancaLetivo;
  private static Filter filtroHistLetivo;
  private static Filter filtroInstituicao;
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

}
