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

/**
 * Holds the static SQL fragments and Filter objects that every indicator query in this class is
 * assembled from. The String fragments start out empty, so a fragment that is never assigned
 * simply removes its placeholder from the query text.
 */
public class Catalog {

    private static String  filtroAluAtvCSE                = "";
    private static String  filtroAluAtvCXA                = "";
    private static String  filtroAprovacao                = "";
    private static String  filtroAprovacaoCalcTaxa        = "";
    private static String  filtroAvaliacaoCalcTaxa        = "";
    private static String  filtroCurAtivo                 = "";
    private static String  filtroCurPublico               = "";

    private static Filter filtroCurso;

    private static String  filtroCursosExcluir            = "";

    private static String  filtroDesitenteSituacao        = "";
    private static Filter filtroLetivo;
    private static String  filtroNivelFormacao            = "";
    private static Filter filtroPeriodo;
    private static String  filtroReprovacao               = "";
    private static String  filtroTipDisCalcTaxa           = "";
    private static String  filtroTipInsCalcTaxa           = "";
    /**
     * Sets how many curricular-year columns, chart series and HAVING terms the per-year indicators
     * generate. With 5, the columns are "value" for year 1 and "value1" to "value4" for years 2 to
     * 5. Changing it changes every per-year indicator at once.
     */
    private static int     numAnos                        = 5;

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

}
