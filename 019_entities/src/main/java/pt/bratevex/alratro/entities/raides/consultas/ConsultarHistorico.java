/*
 * Backs the RAIDES export history screen, where a year, a moment and a scope are chosen and the
 * matching students are listed. On first entry, execute fills those three filters with defaults,
 * taking the year list from getAnos and the moment and scope lists from getMomentos and
 * getAmbitos. The "historicoexportacoes" AJAX call then builds an Oracle query from the filters,
 * with addAmbito narrowing each subquery. Each row carries a link whose dialog calls
 * "traduzirhistoricoexportacao", which reuses the year and moment filters to return that student's
 * enrolment data.
 */
package pt.bratevex.alratro.entities.raides.consultas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Consultas RAIDES", service = "ConsultasRAIDESService")
@BusinessNode(name = "AlraTro BO/RAIDES/Consultas/Hist?rico de exporta??es")
@View(target = "raides/consultas/ConsultarHistorico.jsp")
@Callback
public class ConsultarHistorico extends AbstractALRATROStage {

	/**
	 * These values match the keys offered by getAmbitos; key "1" matches none of them, so
	 * addAmbito appends no condition and every type is kept.
	 */
	static final long      DIPLOMADOS          = 3;
	static final long      EM_MOBILIDADE       = 4;
	static final long      MATRICULADOS_INSCRITOS = 2;
	static final int       ONE                 = 1;

	@Parameter(linkToForm = "historicoExportacaoFilterForm", preventSQLInjection = true)
	protected Long         ambitoFilter;

	/**
	 * Holds the year as getAnos lists it: the diploma year, which is one less than the year stored
	 * for enrolment and mobility rows.
	 */
	@Parameter(linkToForm = "historicoExportacaoFilterForm", preventSQLInjection = true)
	protected Long         anoFilter;

	/**
	 * Sent by the translated-data dialog; traduzirHistoricoExportacao returns data only when both
	 * this and codCurso are set.
	 */
	@Parameter(preventSQLInjection = true)
	protected Long         codAluno;

	@Parameter(preventSQLInjection = true)
	protected Long         codCurso;

	@InjectMessages
	protected Map<String, String>	messages;

	/**
	 * Key "1" or "2" from getMomentos, compared directly against the MOMENTO column.
	 */
	@Parameter(linkToForm = "historicoExportacaoFilterForm")
	protected Long              momentoFilter;

	public ConsultarHistorico() {

		super();

	}

	/**
	 * Appends a TIPO_ALUNO condition to the subquery currently open in sql, so it must run before
	 * that subquery's closing parentheses. A null ambitoFilter throws NullPointerException at
	 * equals.
	 */
	private void addAmbito(StringBuffer sql) {

		if (ambitoFilter.equals(MATRICULADOS_INSCRITOS)) {
			sql.append(" AND TIPO_ALUNO = 'M' ");
		}
		else if (ambitoFilter.equals(DIPLOMADOS)) {
			sql.append(" AND TIPO_ALUNO = 'D' ");
		}
		else if (ambitoFilter.equals(EM_MOBILIDADE)) {
			sql.append(" AND TIPO_ALUNO = 'MB' ");
		}

	}

	/**
	 * Sets the defaults used by the first grid load: the latest year, the first moment and the
	 * first scope ("1", all types).
	 */
	@Execute
	public void execute() throws DataSetException {

		// getAnos is sorted ascending, so the last index holds the highest year; at least one year
		// row must exist, or get(-1) throws.
		int lastItem = getAnos().size() - 1;

		this.anoFilter = Long.valueOf(getAnos().get(lastItem).getKey());

		this.momentoFilter = Long.valueOf(getMomentos().get(0).getKey());

		this.ambitoFilter = Long.valueOf(getAmbitos().get(0).getKey());

	}

	public List<Option<String>> getAmbitos() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("1", messages.get("todos")));
		result.add(new Option<String>("2", messages.get("matriculadosinscritos")));
		result.add(new Option<String>("3", messages.get("diplomados")));
		result.add(new Option<String>("4", messages.get("mobilidade")));

		return result;

	}

	/**
	 * Lists distinct years from the three student tables, using each year as both option key and
	 * label; UNION drops duplicates.
	 */
	public List<Option<String>> getAnos() throws DataSetException {

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT ANO FROM ( \n");
		// Enrolment and mobility years are lowered by one to line up with diploma years; for
		// example, a 2021 enrolment row is listed as 2020.
		sql.append(" SELECT ANO-1 ANO FROM ALUNO_MAT_INSC UNION \n");
		sql.append(" SELECT ANO FROM ALUNO_DIPLOMADO UNION \n");
		sql.append(" SELECT ANO-1 ANO FROM ALUNO_MOBILIDADE) \n");
		sql.append(" ORDER BY ANO \n");

		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		return Option.listToOptions(sqlDataSet.query().asList(), "ANO", "ANO");

	}

	/**
	 * Returns students whose record in the table for their type matches the year and moment
	 * filters, plus a per-row link to their translated data.
	 */
	@OnAJAX("historicoexportacoes")
	public IJSONResponse getHistoricoExportacoes() throws DataSetException {

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT CURSO CD_CURSO, \n");
		sql.append(" MANU_CSE.DEVOLVE_NM_CURSO(CURSO) NM_CURSO,  \n");
		sql.append(" CURSO ||' - '|| MANU_CSE.DEVOLVE_NM_CURSO(CURSO) CURSO, ALUNO CD_ALUNO,  \n");
		sql.append(" MANU_CSE.DEVOLVE_NM_ALUNO(CURSO, ALUNO) NM_ALUNO, \n");
		sql.append(" ALUNO ||' - '|| MANU_CSE.DEVOLVE_NM_ALUNO(CURSO, ALUNO) ALUNO, \n");
		sql.append(" MANU_RAIDES.DEVOLVE_NR_PROCESSO(CURSO, ALUNO, TIPO_ALUNO) NR_PROCESSO, \n");
        sql.append(" DECODE (TIPO_ALUNO, 'M', 'M/I', TIPO_ALUNO) TIPO_ALUNO \n");
		sql.append(" FROM ALUNO_RAIDES \n");
		sql.append(" WHERE (TIPO_ALUNO = 'M' AND ID_ALUNO  IN ");
		// The year shift from getAnos is undone here, so choosing 2020 matches enrolment year 2021
		// but diploma year 2020.
		sql.append(" (SELECT ID_ALUNO FROM ALUNO_MAT_INSC WHERE ANO = " + (anoFilter + 1));
		sql.append(" AND MOMENTO = " + momentoFilter);
		addAmbito(sql);
		sql.append(" )) \n");		
		sql.append(" OR (TIPO_ALUNO = 'D' AND ID_ALUNO  IN ");
		sql.append(" (SELECT ID_ALUNO FROM ALUNO_DIPLOMADO WHERE ANO = " + anoFilter);
		sql.append(" AND MOMENTO = " + momentoFilter);
		addAmbito(sql);
		sql.append(" )) \n");	
		sql.append(" OR (TIPO_ALUNO = 'MB' AND ID_ALUNO ");
		sql.append(" IN (SELECT ID_ALUNO FROM ALUNO_MOBILIDADE WHERE ANO = " + (anoFilter + 1));
		sql.append(" AND MOMENTO = " + momentoFilter);
		addAmbito(sql);
		sql.append(" )) \n");
		
		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		// The grid reads rows straight from the SQL dataset; setFields below picks the columns
		// sent, by their SQL aliases.
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet) sqlDataSet);

		// Adds a link per row that opens the translated-data dialog with the course and student
		// codes and names. The names are escaped before being placed inside single-quoted JavaScript.
		response.addCalculatedField("dadostraduzidos", new AbstractCalcField() {

			@InjectMessages
			private Map<String, String>	messages;

			// No sort column is supplied for this calculated field.
			@Override
			public String getOrderByField() {
				return null;
			}

			// Builds the link from the row's CD_CURSO, NM_CURSO, CD_ALUNO and NM_ALUNO aliases and
			// labels it with the stage's message, read through ConsultarHistorico.this.
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				GenericBeanAttributes registo = (GenericBeanAttributes) record;

				// HTML escaping runs first and JavaScript escaping second, so quotes and
				// backslashes left in the result cannot end the single-quoted arguments.
				return TagLibUtils.getLink("javascript:abrirDlgDadosTraduzidos('" + registo.getAttributeAsString("CD_CURSO") + "', '" + StringEscapeUtils.escapeJavaScript(StringEscapeUtils.escapeHtml(registo.getAttributeAsString("NM_CURSO"))) + "', '" + registo.getAttributeAsString("CD_ALUNO") + "', '" + StringEscapeUtils.escapeJavaScript(StringEscapeUtils.escapeHtml(registo.getAttributeAsString("NM_ALUNO"))) + "')", null, ConsultarHistorico.this.messages.get("verdadostraduzidos"), ConsultarHistorico.this.messages.get("verdadostraduzidos"), null, null);
			}
		});

		// These names must match the aliases in the SELECT above.
		String[] fields = {"CD_CURSO", "NM_CURSO", "CURSO", "CD_ALUNO", "NM_ALUNO", "ALUNO", "NR_PROCESSO", "TIPO_ALUNO"};

		response.setFields(fields);

		return response;

	}

	/**
	 * Offers the two moments as keys "1" and "2"; execute takes the first as the default.
	 */
	public List<Option<String>> getMomentos() throws DataSetException {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("1", messages.get("momento1")));
		result.add(new Option<String>("2", messages.get("momento2")));

		return result;

	}

	/**
	 * Returns the enrolment data of one student, joined from the export, personal and enrolment
	 * tables, for the year and moment chosen in the history filter.
	 */
	@OnAJAX("traduzirhistoricoexportacao")
	public IJSONResponse traduzirHistoricoExportacao() {

		if (codCurso != null && codAluno != null) {

			StringBuffer sql = new StringBuffer();

			sql.append(" SELECT A.ID_ALUNO, A.ID_EST_ENSINO, A.NR_PROCESSO, \n");
			sql.append(" M.ANO, A.NOME, A.NR_ID, A.DIG_CONF_ID, A.TIPO_ID, \n");
			sql.append(" A.DT_NASCIMENTO, A.SEXO, A.NACIONALIDADE, M.ESTADO_CIVIL, \n");
			sql.append(" A.DESLOCADO, A.PAIS_RESIDENCIA, M.DIST_RESIDENCIA, \n");
			sql.append(" M.CONC_RESIDENCIA, M.NVL_ESCOLAR_PAI, M.NVL_ESCOLAR_MAE, \n");
			sql.append(" M.SIT_PROF_PAI, M.SIT_PROF_MAE, M.SIT_PROF_ALU, M.PROFISSAO_PAI, \n");
			sql.append(" M.PROFISSAO_MAE, M.PROFISSAO_ALU, M.PRIMEIRA_VEZ, M.NR_INSCR_ANT, \n");
			sql.append(" M.INGRESSO, M.NT_INGRESSO, M.OPC_INGRESSO, M.CD_EST_FRQ_ANT, \n");
			sql.append(" M.NM_EST_FRQ_ANT, M.CD_GRAU_HAB_ANT, M.NM_GRAU_HAB_ANT, M.TIPO_ESTAB_SEC, \n");
			sql.append(" M.PAIS_HAB_ANT, M.ANO_CNC_HAB_ANT, M.CD_EST_HAB_ANT, M.NM_EST_HAB_ANT, \n");
			sql.append(" M.CD_CUR_HAB_ANT, M.NM_CUR_HAB_ANT, M.NR_INSCRICOES, M.CURSO, M.RAMO, \n");
			sql.append(" M.ANO_CURRICULAR, M.REGIME_FREQ, M.TEMPO_PARCIAL, M.ESTUD_TRAB, \n");
			sql.append(" M.BOLSEIRO, M.ANO_LECTIVO, A.PAIS_ENS_SEC \n");
			sql.append(" FROM ALUNO_RAIDES R, DADOS_ALUNO A, ALUNO_MAT_INSC M \n");
			sql.append(" WHERE A.ID_ALUNO = R.ID_ALUNO \n");
			sql.append(" AND A.ID_ALUNO = M.ID_ALUNO \n");
			sql.append(" AND A.ID_EST_ENSINO = M.ID_EST_ENSINO \n");
			sql.append(" AND R.CURSO = " + codCurso + " \n");
			sql.append(" AND R.ALUNO = " + codAluno + " \n");
			// Same shift as in getHistoricoExportacoes: the selected year plus one is the stored
			// enrolment year.
			sql.append(" AND M.ANO = " + (anoFilter + 1) + " \n");
			sql.append(" AND M.MOMENTO = " + momentoFilter);

			SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet) sqlDataSet);

			String[] fields = {"ID_ALUNO", "ID_EST_ENSINO", "NR_PROCESSO", "ANO", "NOME", "NR_ID", "DIG_CONF_ID", "TIPO_ID", "DT_NASCIMENTO", "SEXO", "NACIONALIDADE", "ESTADO_CIVIL", "DESLOCADO", "PAIS_RESIDENCIA", "DIST_RESIDENCIA", "CONC_RESIDENCIA", "NVL_ESCOLAR_PAI", "NVL_ESCOLAR_MAE", "SIT_PROF_PAI", "SIT_PROF_MAE", "SIT_PROF_ALU", "PROFISSAO_PAI", "PROFISSAO_MAE", "PROFISSAO_ALU", "PRIMEIRA_VEZ", "NR_INSCR_ANT", "INGRESSO", "NT_INGRESSO", "OPC_INGRESSO", "CD_EST_FRQ_ANT", "NM_EST_FRQ_ANT", "CD_GRAU_HAB_ANT", "NM_GRAU_HAB_ANT", "TIPO_ESTAB_SEC", "PAIS_HAB_ANT", "ANO_CNC_HAB_ANT", "CD_EST_HAB_ANT", "NM_EST_HAB_ANT", "CD_CUR_HAB_ANT", "NM_CUR_HAB_ANT", "NR_INSCRICOES", "CURSO", "RAMO", "ANO_CURRICULAR", "REGIME_FREQ", "TEMPO_PARCIAL", "ESTUD_TRAB", "BOLSEIRO", "ANO_LECTIVO", "PAIS_ENS_SEC"};

			response.setFields(fields);

			return response;

		}

		// Null is returned when either code is missing, and no query is run.
		return null;

	}

}
