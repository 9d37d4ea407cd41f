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
 * Builds the statistics catalog definitions from static SQL fragments and filters. These are
 * shared by all indicators built here.
 */
public class Catalog {

	/**
	 * These SQL fragments start as empty strings, so a query built before they are assigned loses
	 * these conditions instead of keeping a literal placeholder. Each must be a complete clause,
	 * such as one starting with "and", because it is pasted after "where 1=1".
	 */
	private static String						filtroCurAtivo = "";
	private static String						filtroCurPublico = "";
	/**
	 * The same Filter instances are attached to every indicator, so any change to one of them
	 * affects all indicators in the area.
	 */
	private static Filter						filtroCurso;
	private static String						filtroCursosExcluir = "";
	private static Filter						filtroLetivo;
	private static Filter						filtroPeriodo;
	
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
}
