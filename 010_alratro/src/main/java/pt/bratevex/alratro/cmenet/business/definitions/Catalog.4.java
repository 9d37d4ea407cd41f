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
 * Builds the "candidatos" statistics area for the "CMEnetCatalogInstance" dashboard manager. Every
 * indicator gets its SQL from this class's static filter fragments, which are spliced into the
 * query text before the IndicatorSQL is created.
 */
public class Catalog {

	/**
	 * These fragments are inserted verbatim into SQL text, so their content must be valid SQL at
	 * the point where the placeholders sit.
	 */
	private static String								filtroCurAtivo						= "";
	private static String								filtroCurPublico					= "";
	private static String								filtroCursosExcluir					= "";
	private static Filter								filtroLetivo;
	private static String								filtroNivelFormacao					= "";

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

}
