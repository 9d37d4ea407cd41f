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
 * Static builder for the "diplomados" statistics area. Every filter fragment below is static
 * shared state and is read at build time. Any value assigned after addAreaDiplomados() runs does
 * not reach SQL that was already built.
 */
public class Catalog {

	private static String		filtroAluAtvCSE				= "";
	private static String		filtroAluAtvCXA				= "";
	private static String		filtroCurAtivo				= "";
	private static String		filtroCurPublico			= "";
	private static Filter		filtroCurso					= null;
	private static String		filtroCursosExcluir			= "";
	private static String		filtroDipGrauCurso			= "";
	private static Filter		filtroDipLetivo				= null;
	private static String		filtroDipSituacao			= "";
	private static String		filtroNivelFormacao			= "";
	private static String		filtroTrabEstudante			= "";
	/**
	 * Width of the historical window used by DIP.05.02.01 and DIP.05.02.02. It sets both the
	 * number of year columns and the date range. With 5 and a reference year of 2023, the columns
	 * are value..value4 for 2019 to 2023, and the date filter spans 2018-01-01 to 2023-12-31.
	 */
	private static int          numAnos						= 5;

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

}
