package pt.bratevex.alratro.cmenet.business.definitions;

import java.util.Arrays;

import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.ChartType;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorSQL;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Defines the dashboard areas of the catalog and their indicators.
 */
public class Catalog {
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
    /**
     * Attached only to REH.02.01.03, the one query that keeps a :letivo placeholder.
     */
    private static Filter filtroLetivo;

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

}
