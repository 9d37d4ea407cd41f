package pt.bratevex.alratro.cmenet.business.definitions;

import java.util.Arrays;

import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.ChartType;
import pt.bratevex.dif.dataminer.definition.DashBoard;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dataminer.definition.Filter;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorSQL;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Builds the dashboard catalog: the "fuc" and "geral" areas, their SQL indicators and dashboards,
 * all in the "CMEnetCatalogInstance" manager. The static filter fragments are spliced into the SQL
 * text as they stand when each area is built.
 */
public class Catalog {

	private static String					filtroCurAtivo					= "";
	private static String					filtroCurPublico				= "";
	private static String					filtroCursosExcluir				= "";
	private static Filter					filtroLetivo;
	private static String					filtroNivelFormacao				= "";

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
}
