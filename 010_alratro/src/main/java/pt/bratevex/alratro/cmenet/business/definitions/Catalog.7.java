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
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeDepartamento;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Static catalog of dashboard areas and their SQL-backed indicators, registered in the
 * "CMEnetCatalogInstance" dashboard manager.
 */
public class Catalog {

	/**
	 * The SQL fragments below are pasted verbatim into indicator queries in place of their
	 * placeholders. An empty string removes that condition.
	 */
	private static String					filtroCurAtivo				= "";
	private static String					filtroCurPublico			= "";
	/**
	 * Filters attached to indicators whose SQL contains their placeholder, for example :letivo,
	 * :instituic, :depart and :curso.
	 */
	private static Filter					filtroCurso;
	private static String					filtroCursosExcluir	= "";
	private static Filter					filtroDepartamento;
	private static String					filtroDocAtivo			= "";
	private static Filter					filtroInstituicao;
	private static Filter					filtroLetivo;
	private static String					filtroNivelFormacao 	= "";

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
}
