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
 * Builds the "cursos" area of the CMEnet statistics catalog. Every indicator here follows one
 * pattern: build the SQL text, swap the filter placeholders for the static filter strings, then
 * register an IndicatorSQL on the area. The filter strings start empty, so an unset filter drops
 * its placeholder and adds no condition.
 */
public class Catalog {

	private static String filtroAluAtvCSE = "";

	private static String filtroAluAtvCXA = "";

	private static String filtroCurAtivo = "";

	private static String filtroCurPublico = "";

	private static String filtroCursosExcluir = "";

	private static Filter filtroLetivo;

	private static String filtroNivelFormacao = "";

	private static Filter filtroPeriodo;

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

}
