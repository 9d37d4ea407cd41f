package pt.bratevex.alratro.cmenet.business.definitions;

import java.util.Arrays;

import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.ChartType;
import pt.bratevex.dif.dataminer.definition.DashBoard;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorSQL;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeCurso;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

public class Catalog {
  private static String   filtroAluAtvCSE               = "";
  private static String   filtroAluAtvCXA               = "";
  private static String   filtroBolseiro                = "";
  private static String   filtroCurAtivo                = "";
  private static String   filtroCurPublico              = "";
  private static Filter   filtroCurso;
  private static String   filtroCursosExcluir           = "";
  private static Filter   filtroLetivo;
  private static String   filtroNivelFormacao           = "";
  private static int      numAnos                       = 5;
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
}
