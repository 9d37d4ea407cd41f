/*
 * Manages records in REG_DOCENTE, each linking a docente, a lectivo year and a type from
 * TBTIPO_REGENCIA to the code of a discipline, course, department, area or institution. AJAX
 * handlers fill the combo boxes: types, candidate codes to add, codes already recorded for
 * filtering, active staff, and institutions. A grid handler lists the records with the current
 * filters and, on a POST, adds one through CSDRules. The handlers share the form parameter fields
 * and inherited fields such as codeDocente, filtroDocente and filtroInstituicao, which init and
 * execute adjust. When the multi-institution setting is on, most queries are also limited to the
 * user's comma-separated instituicoes list.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractGestaoDocentes;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.DescRegenciaCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.DescTipoRegenciaCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Concrete stages extend this class. They inherit codeDocente, filtroDocente, filtroInstituicao,
 * alratro, context and stageMessages from AbstractGestaoDocentes, and the handlers here read and
 * write those fields.
 */
public abstract class AbstractRegencias extends AbstractGestaoDocentes {

	/**
	 * Code of the chosen discipline, course, department, area or institution. On a grid POST it is
	 * parsed from the body's "codeRegencia" before being passed to adicionarRegenciaDocente.
	 */
	@Parameter(linkToForm = "adicionarRegencia", constraints = "required")
	public Long addIdRegencia; // (discip, curso,...)

	/**
	 * Narrows the candidate list in getListaRegencias, where null or -1 means no narrowing. It
	 * also narrows the staff list in getListaDocentesADD, where null is compared as an empty
	 * string.
	 */
	@Parameter(linkToForm = "adicionarRegencia")
	public Long addInstituicao;

	/**
	 * Id of a TBTIPO_REGENCIA row. Its TIPO letter picks the branch in getListaRegencias, and its
	 * id is written directly into that SQL.
	 */
	@Parameter(linkToForm = "adicionarRegencia", constraints = "required", preventSQLInjection = true)
	public Long addTipoRegencia;

	/**
	 * Overwritten from the POST body in getRegencias before the add rule runs.
	 */
	@Parameter(linkToForm = "adicionarRegencia", constraints = "required")
	protected String addAnoLectivo;

	/**
	 * Taken from codeDocente when one is set, otherwise parsed from the POST body.
	 */
	@Parameter(linkToForm = "adicionarRegencia", constraints = "required")
	protected Long addDocente;

	/**
	 * Session-scoped, so the chosen year survives across requests. It filters the grid, and
	 * getListaRegencias uses it as the year whose existing records count against the type limit.
	 */
	@Parameter(linkToForm = "filtrosForm", scope = ParameterScope.SESSION, preventSQLInjection = true)
	protected String filtroAnoLectivo;

	/**
	 * Compared with "codeRegencia" in the grid; null or -1 applies no filter.
	 */
	@Parameter(linkToForm = "filtrosForm")
	protected Long filtroIdRegencia;

	/**
	 * Drives getListaRegenciasFiltro and filters the grid by type id; -1 counts as no filter in
	 * the grid only.
	 */
	@Parameter(linkToForm = "filtrosForm")
	protected Long filtroTipoRegencia;

	/**
	 * Read only by getInstituicaoFuncionario, and only when the multi-institution setting is off.
	 */
	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;

	/**
	 * One of "T", "A" or "I", the codes offered by getRestricaoDisciplinasOptions. It affects only
	 * type "D" in getListaRegencias, and execute sets it to "A" when empty.
	 */
	@Parameter(linkToForm = "adicionarRegencia", constraints = "required", preventSQLInjection = true)
	protected String restricaoDisciplinas;

	/**
	 * "I", compared case-insensitively, limits the staff combo to addInstituicao; any other value,
	 * such as "T", leaves it unfiltered.
	 */
	@Parameter(defaultValue = "I")
	protected String tipoInstituicaoDocenteFiltro;

	/** The CSD rules, with this stage's context. */
	public CSDRules getCSDRules() throws MissingContextException, RuleGroupException {
		// Used by getRegencias to run the add rule with this request's context.
		return CSDRules.getInstance(alratro, context);
	}

	@Execute
	public void execute() throws MissingContextException, DataSetException, RuleGroupException,
			NetpaUserPreferencesException, ConfigurationException {
		// Runs only when no year is set yet, for example from an earlier request in the session,
		// and the user is not a docente. A docente therefore keeps a null year, and the grid then
		// shows all years.
		if (filtroAnoLectivo == null
				&& !NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			RuleResult<TableLectivo> lectivoActual = getCSERules().getAnoLectivoActual();
			// If there is no current year, filtroAnoLectivo stays null and the grid is not
			// filtered by year.
			if (lectivoActual.getResult() != null)
				filtroAnoLectivo = lectivoActual.getResult().getCodeLectivo();
		}

		// With "A" as the default, the discipline candidate list shows only rows with ACTIVA = 'S'
		// until the user picks another option.
		if (StringUtils.isEmpty(restricaoDisciplinas)) {
			restricaoDisciplinas = "A";
		}
		// When the stage is tied to one docente, getRegencias already filters by codeDocente. The
		// free-text docente filter is cleared so it cannot combine with that filter.
		if (codeDocente != null) {
			filtroDocente = null;
		}
	}

	/**
	 * Caso o docente esteja preenchido e tenha uma instituicao associada,
	 * devolve a instituição, caso contrário devolve null
	 * 
	 * @throws DataSetException
	 */
	public String getInstituicaoDocente() throws DataSetException {

		String instituicao = null;

		if (this.codeDocente != null) {
			// codeDocente is a Long, so only its digits are concatenated into the query.
			String sql = "SELECT CD_INSTITUICAO FROM VWDOCENTE WHERE CD_DOCENTE = " + this.codeDocente;
			SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sql, SQLDialect.ORACLE);
			GenericBeanAttributes beanAttributes = (GenericBeanAttributes) ds.query().singleValue();
			// No row gives null, and a row with an empty CD_INSTITUICAO is treated the same way.
			if (beanAttributes != null) {
				if (!StringUtils.isEmpty(beanAttributes.getAttributeAsString("CD_INSTITUICAO"))) {
					instituicao = beanAttributes.getAttributeAsString("CD_INSTITUICAO");
				}
			}
		}

		return instituicao;

	}

	/**
	 * Caso sejam filtros seja funcionário e tenha apenas uma instituição
	 * associada, devolve a instituição, caso contrário devolve null
	 * 
	 * @throws NetpaUserPreferencesException
	 * @throws HibernateException
	 * @throws InternalFrameworkException
	 * @throws IdentityManagerException
	 * @throws ALRATROException
	 */
	public String getInstituicaoFuncionario() throws NetpaUserPreferencesException, HibernateException, IdentityManagerException, InternalFrameworkException, ALRATROException, ConfigurationException {
		String instituicao = null;

		// Under multi-institution, a single institution is returned only when the preference list
		// has no comma. For example, "3" gives "3", while "3,7" or a null list gives null.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			if (instituicoes != null && !instituicoes.contains(",")) {
				instituicao = instituicoes;
			}
		}
		else if (funcionarioUser != null && funcionarioUser.getFuncionario() != null && funcionarioUser.getFuncionario().getTableInstituic() != null) {
			instituicao = funcionarioUser.getFuncionario().getTableInstituic().getCodeInstituic().toString();
		}

		return instituicao;

	}

	@OnAJAX("listaDocentesADD")
	public IJSONResponse getListaDocentesADD() throws DataSetException {

		// The combo is built over all Funcionarios, showing the person's name and the institution
		// description.
		JSONResponseDataSetComboBox result = new JSONResponseDataSetComboBox(Funcionarios.getDataSetInstance(),
				Funcionarios.FK().individuo().NOME(), Funcionarios.FK().tableInstituic().DESCINSTITUIC(), true);
		// A left outer join keeps staff without an institution, unless the institution filter
		// below is applied.
		result.addJoin(Funcionarios.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);

		// Only staff with activo = "S" are listed.
		result.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		result.setOrderByField(Funcionarios.FK().individuo().NOME());
		if ("I".equalsIgnoreCase(tipoInstituicaoDocenteFiltro)) {

			// When addInstituicao is null, the filter compares the institution code with an empty
			// string.
			result
					.addFilter(new Filter(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS,
							this.addInstituicao == null ? "" : this.addInstituicao.toString()));

		}

		return result;
	}

	@OnAJAX("listaInstituicoesAdd")
	public IJSONResponse getListaInstituicoesAdd() throws NetpaUserPreferencesException, DataSetException, ConfigurationException {

		JSONResponseComboBox response = new JSONResponseComboBox();

		Query<TableInstituic> query = alratro.getALRATRO().getTableInstituicDataSet().query();
		// Under multi-institution, only the user's institutions are offered. A null list is
		// replaced by "-1" so the IN filter still receives a value.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			if (instituicoes == null) {
				instituicoes = "-1";
			}
			query.addFilter(new Filter("codeInstituic", FilterType.IN, instituicoes));
		}
		query.sortBy("descInstituic");

		// A LinkedHashMap keeps the description order from the query in the JSON records.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (TableInstituic instituic : query.asList()) {
			map
					.put(instituic.getAttributeAsString("codeInstituic"), instituic
							.getAttributeAsString("descInstituic"));
		}
		response.setRecords(map);
		return response;
	}

	@OnAJAX("listaRegencias")
	public IJSONResponse getListaRegencias() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
		// With no type chosen there is nothing to list, so no response is built.
		if (addTipoRegencia == null)
			return null;

		String tipo = alratro.getCSD().getTableTipoRegenciaDataSet().query()
				.equals("id", addTipoRegencia.toString()).singleValue().getTipo();

		// Each branch selects code and "description (code)" pairs from its view, cross-joined with
		// the chosen type row. An item stays only if the type has no LIMITE, or if LIMITE is
		// greater than the number of REG_DOCENTE records for that item, type and filtroAnoLectivo.
		// For example, with LIMITE 2, an item already recorded twice gives 2 > 2, which is false,
		// so it is hidden; an item with one record is shown.
		StringBuffer sql = new StringBuffer();

		if ("D".equals(tipo)) {
			String filtroAtivas = "";
			// "T" or an empty value adds no condition; "A" keeps active disciplines; any other
			// value, such as "I", keeps inactive ones.
			if (StringUtils.isNotEmpty(restricaoDisciplinas) && !"T".equals(restricaoDisciplinas)) {
				if (restricaoDisciplinas.equals("A")) {
					filtroAtivas = "AND D.ACTIVA = 'S'\n";
				} else {
					filtroAtivas = "AND D.ACTIVA = 'N'\n";
				}
			}
			sql.append("SELECT CD_DISCIP CD_REGENCIA, DS_DISCIP ||' ('|| CD_DISCIP ||')' DS_REGENCIA\n");
			sql.append("FROM   VWDISCIP D, TBTIPO_REGENCIA TR\n");
			sql.append("WHERE  TR.ID = " + addTipoRegencia + "\n");
			sql.append("AND   (TR.LIMITE IS NULL OR\n");
			sql.append("       TR.LIMITE > (SELECT COUNT(*)\n");
			sql.append("                    FROM   REG_DOCENTE R\n");
			// Quotes in the year are doubled by escapeQuotes because the value sits inside a SQL
			// string literal.
			sql.append("                    WHERE  R.CD_LECTIVO  = '" + escapeQuotes(filtroAnoLectivo) + "'\n");
			sql.append("                    AND    R.CD_DISCIP   = D.CD_DISCIP\n");
			sql.append("                    AND    R.ID_TIPO_REG = TR.ID))\n");
			sql.append(filtroAtivas);
			// Keeps disciplines with no institution or with one in the user's list; a null list
			// becomes "-1".
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				sql.append("AND (D.CD_INSTITUIC IS NULL OR D.CD_INSTITUIC IN (" + instituicoes + "))\n");
			}
			// A specific institution narrows further; -1 means all institutions.
			if (addInstituicao != null && !addInstituicao.equals(-1L)) {
				sql.append("AND D.CD_INSTITUIC = " + addInstituicao + "\n");
			}
		} else if ("C".equals(tipo)) {
			sql.append("SELECT CD_CURSO CD_REGENCIA, NM_CURSO ||' ('|| CD_CURSO ||')' DS_REGENCIA\n");
			sql.append("FROM   VWCURSOS C, TBTIPO_REGENCIA TR\n");
			sql.append("WHERE  TR.ID = " + addTipoRegencia + "\n");
			sql.append("AND   (TR.LIMITE IS NULL OR\n");
			sql.append("       TR.LIMITE > (SELECT COUNT(*)\n");
			sql.append("                    FROM   REG_DOCENTE R\n");
			sql.append("                    WHERE  R.CD_LECTIVO  = '" + escapeQuotes(filtroAnoLectivo) + "'\n");
			sql.append("                    AND    R.CD_CURSO    = C.CD_CURSO\n");
			sql.append("                    AND    R.ID_TIPO_REG = TR.ID))\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				sql.append("AND (C.CD_INSTITUIC IS NULL OR C.CD_INSTITUIC IN (" + instituicoes + "))\n");
			}
			if (addInstituicao != null && !addInstituicao.equals(-1L)) {
				sql.append("AND C.CD_INSTITUIC = " + addInstituicao + "\n");
			}
		} else if ("E".equals(tipo)) {
			// Departments are tied to institutions through ASSOC_DEPART_INST, not through a column
			// on the view.
			sql.append("SELECT CD_DEPART CD_REGENCIA, DS_DEPART ||' ('|| CD_DEPART ||')' DS_REGENCIA\n");
			sql.append("FROM   VWDEPART D, TBTIPO_REGENCIA TR\n");
			sql.append("WHERE  TR.ID = " + addTipoRegencia + "\n");
			sql.append("AND   (TR.LIMITE IS NULL OR\n");
			sql.append("       TR.LIMITE > (SELECT COUNT(*)\n");
			sql.append("                    FROM   REG_DOCENTE R\n");
			sql.append("                    WHERE  R.CD_LECTIVO  = '" + escapeQuotes(filtroAnoLectivo) + "'\n");
			sql.append("                    AND    R.CD_DEPART   = D.CD_DEPART\n");
			sql.append("                    AND    R.ID_TIPO_REG = TR.ID))\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				// A department qualifies when it has no association at all, or when it is
				// associated with one of the user's institutions.
				sql.append("AND (D.CD_DEPART NOT IN (SELECT CD_DEPART\n");
				sql.append("                         FROM   ASSOC_DEPART_INST) OR\n");
				sql.append("     D.CD_DEPART IN (SELECT CD_DEPART\n");
				sql.append("                     FROM   ASSOC_DEPART_INST\n");
				sql.append("                     WHERE  CD_INSTITUIC IN (" + instituicoes + ")))\n");
			}
			if (addInstituicao != null && !addInstituicao.equals(-1L)) {
				// Keeps departments associated with the chosen institution in ASSOC_DEPART_INST.
				sql.append("AND CD_DEPART IN (SELECT CD_DEPART\n");
				sql.append("                  FROM   ASSOC_DEPART_INST\n");
				sql.append("                  WHERE CD_INSTITUIC = " + addInstituicao + ")\n");
			}
		} else if ("A".equals(tipo)) {
			sql.append("SELECT CD_AREA CD_REGENCIA, DS_AREA ||' ('|| CD_AREA ||')' DS_REGENCIA\n");
			sql.append("FROM   VWAREAS A, TBTIPO_REGENCIA TR\n");
			sql.append("WHERE  TR.ID = " + addTipoRegencia + "\n");
			sql.append("AND   (TR.LIMITE IS NULL OR\n");
			sql.append("       TR.LIMITE > (SELECT COUNT(*)\n");
			sql.append("                    FROM   REG_DOCENTE R\n");
			sql.append("                    WHERE  R.CD_LECTIVO  = '" + escapeQuotes(filtroAnoLectivo) + "'\n");
			sql.append("                    AND    R.CD_AREA     = A.CD_AREA\n");
			sql.append("                    AND    R.ID_TIPO_REG = TR.ID))\n");
			// Unlike the other kinds, areas are always restricted to active ones, with no user
			// option.
			sql.append("AND    A.ATIVA = 'S'\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				sql.append("AND (A.CD_INSTITUIC IS NULL OR A.CD_INSTITUIC IN (" + instituicoes + "))\n");
			}
			if (addInstituicao != null && !addInstituicao.equals(-1L)) {
				sql.append("AND A.CD_INSTITUIC = " + addInstituicao + "\n");
			}
		} else if ("I".equals(tipo)) {
			sql.append("SELECT CD_INSTITUIC CD_REGENCIA, DS_INSTITUIC ||' ('|| CD_INSTITUIC ||')' DS_REGENCIA\n");
			sql.append("FROM   VWINSTITUIC A, TBTIPO_REGENCIA TR\n");
			sql.append("WHERE  TR.ID = " + addTipoRegencia + "\n");
			sql.append("AND   (TR.LIMITE IS NULL OR\n");
			sql.append("       TR.LIMITE > (SELECT COUNT(*)\n");
			sql.append("                    FROM   REG_DOCENTE R\n");
			// REG_DOCENTE stores the institution in CD_INSTITUICAO, compared here with the view's
			// CD_INSTITUIC.
			sql.append("                    WHERE  R.CD_LECTIVO     = '" + escapeQuotes(filtroAnoLectivo) + "'\n");
			sql.append("                    AND    R.CD_INSTITUICAO = A.CD_INSTITUIC\n");
			sql.append("                    AND    R.ID_TIPO_REG    = TR.ID))\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				sql.append("AND (A.CD_INSTITUIC IS NULL OR A.CD_INSTITUIC IN (" + instituicoes + "))\n");
			}
			if (addInstituicao != null && !addInstituicao.equals(-1L)) {
				sql.append("AND A.CD_INSTITUIC = " + addInstituicao + "\n");
			}
		}
		if (sql.toString() == null) {
			return null;
		}

		// The raw SQL is run, then the rows are wrapped in a ListDataSet keyed by CD_REGENCIA so
		// they can be sorted in memory by description.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> docentes = new ListDataSet<GenericBeanAttributes>(
				GenericBeanAttributes.class, "CD_REGENCIA", ds.query().asList(), ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = docentes.query();
		query.sortBy("DS_REGENCIA", SortMode.ASCENDING);

		JSONResponseComboBox result = new JSONResponseComboBox();

		// Keyed by code: if two rows share a CD_REGENCIA, the later one replaces the earlier, and
		// insertion order keeps the sort.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_REGENCIA"), generic.getAttributeAsString("DS_REGENCIA"));
		}

		result.setRecords(map);

		return result;
	}

	/**
	 * Unlike getListaRegencias, this lists only codes already recorded in REG_DOCENTE for the
	 * filter type. It applies no limit or active checks and uses filtroInstituicao instead of
	 * addInstituicao.
	 */
	@OnAJAX("listaRegenciasFiltro")
	public IJSONResponse getListaRegenciasFiltro() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
		if (filtroTipoRegencia == null)
			return null;

		// The same TIPO letters choose the view as in getListaRegencias.
		String tipo = alratro.getCSD().getTableTipoRegenciaDataSet().query()
				.equals("id", filtroTipoRegencia.toString()).singleValue().getTipo();

		StringBuffer sql = new StringBuffer();

		String docente = null;
		// When the stage is tied to one docente, only codes from that docente's records are
		// listed.
		if (codeDocente != null) {
			docente = codeDocente.toString();
		}

		if ("D".equals(tipo)) {
			sql.append("SELECT CD_DISCIP CD_REGENCIA, DS_DISCIP ||' ('|| CD_DISCIP ||')' DS_REGENCIA\n");
			sql.append("FROM   VWDISCIP\n");
			sql.append("WHERE  CD_DISCIP IN (SELECT CD_DISCIP\n");
			sql.append("                     FROM   REG_DOCENTE\n");
			// With no year selected, "1 = 1" keeps the following AND lines valid while matching
			// every year.
			sql.append("                     WHERE  " + (filtroAnoLectivo == null ? "1 = 1" : "CD_LECTIVO  = '" + escapeQuotes(filtroAnoLectivo) + "'") + "\n");
			sql.append("                     AND    ID_TIPO_REG = " + filtroTipoRegencia + "\n");
			if (docente != null) {
				sql.append("                 AND    CD_DOCENTE = " + docente + "\n");
			}
			// Records without a discipline code are left out of the subquery.
			sql.append("                     AND    CD_DISCIP IS NOT NULL)\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				// Items with no institution, or with one in the user's list, remain.
				sql.append("AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( " + instituicoes + " ) )\n");
			}
			// filtroInstituicao is inherited; null or -1 skips this condition.
			if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
				sql.append("AND CD_INSTITUIC = " + filtroInstituicao + "\n");
			}
		} else if ("C".equals(tipo)) {
			sql.append("SELECT CD_CURSO CD_REGENCIA, NM_CURSO ||' ('||CD_CURSO ||')' DS_REGENCIA\n");
			sql.append("FROM   VWCURSOS\n");
			sql.append("WHERE  CD_CURSO IN (SELECT CD_CURSO\n");
			sql.append("                    FROM   REG_DOCENTE\n");
			sql.append("                    WHERE  " + (filtroAnoLectivo == null ? "1 = 1" : "CD_LECTIVO = '" + escapeQuotes(filtroAnoLectivo) + "'") + "\n");
			sql.append("                    AND    ID_TIPO_REG = " + filtroTipoRegencia + "\n");
			if (docente != null) {
				sql.append("                AND    CD_DOCENTE = " + docente + "\n");
			}
			sql.append("                    AND    CD_CURSO IS NOT NULL)\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				sql.append("AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( " + instituicoes + " ) )\n");
			}
			if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
				sql.append("AND CD_INSTITUIC = " + filtroInstituicao + "\n");
			}
		} else if ("E".equals(tipo)) {
			sql.append("SELECT CD_DEPART CD_REGENCIA, DS_DEPART ||' ('|| CD_DEPART ||')' DS_REGENCIA\n");
			sql.append("FROM   VWDEPART\n");
			sql.append("WHERE  CD_DEPART IN (SELECT CD_DEPART\n");
			sql.append("                     FROM   REG_DOCENTE\n");
			sql.append("                     WHERE  " + (filtroAnoLectivo == null ? "1 = 1" : "CD_LECTIVO = '" + escapeQuotes(filtroAnoLectivo) + "'") + "\n");
			sql.append("                     AND    ID_TIPO_REG = " + filtroTipoRegencia + "\n");
			if (docente != null) {
				sql.append("                 AND    CD_DOCENTE = " + docente + "\n");
			}
			sql.append("                     AND    CD_DEPART IS NOT NULL)\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				// As in getListaRegencias, departments are matched through ASSOC_DEPART_INST:
				// either unassociated, or associated with one of the user's institutions.
				sql.append("AND ( CD_DEPART NOT IN (SELECT CD_DEPART FROM ASSOC_DEPART_INST) OR\n");
				sql.append("      CD_DEPART IN (SELECT CD_DEPART FROM ASSOC_DEPART_INST\n");
				sql.append("                    WHERE CD_INSTITUIC IN (" + instituicoes + ")) )\n");
			}
			if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
				sql.append("AND CD_DEPART IN (SELECT CD_DEPART FROM ASSOC_DEPART_INST\n");
				sql.append("                  WHERE CD_INSTITUIC = " + filtroInstituicao + ")\n");
			}
		} else if ("A".equals(tipo)) {
			sql.append("SELECT CD_AREA CD_REGENCIA, DS_AREA ||' ('|| CD_AREA ||')' DS_REGENCIA\n");
			sql.append("FROM   VWAREAS\n");
			sql.append("WHERE  CD_AREA IN (SELECT CD_AREA\n");
			sql.append("                   FROM   REG_DOCENTE\n");
			sql.append("                   WHERE  " + (filtroAnoLectivo == null ? "1 = 1" : "CD_LECTIVO = '" + escapeQuotes(filtroAnoLectivo) + "'") + "\n");
			sql.append("                   AND    ID_TIPO_REG = " + filtroTipoRegencia + "\n");
			if (docente != null) {
				sql.append("               AND    CD_DOCENTE = " + docente + "\n");
			}
			sql.append("                   AND    CD_AREA IS NOT NULL)\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				sql.append("AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( " + instituicoes + " ) )\n");
			}
			if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
				sql.append("AND CD_INSTITUIC = " + filtroInstituicao + "\n");
			}
		} else if ("I".equals(tipo)) {
			sql.append("SELECT CD_INSTITUIC CD_REGENCIA, DS_INSTITUIC ||' ('|| CD_INSTITUIC ||')' DS_REGENCIA\n");
			sql.append("FROM   VWINSTITUIC\n");
			// REG_DOCENTE's CD_INSTITUICAO is matched against the view's CD_INSTITUIC.
			sql.append("WHERE  CD_INSTITUIC IN (SELECT CD_INSTITUICAO \n");
			sql.append("                   FROM   REG_DOCENTE\n");
			sql.append("                   WHERE  " + (filtroAnoLectivo == null ? "1 = 1" : "CD_LECTIVO = '" + escapeQuotes(filtroAnoLectivo) + "'") + "\n");
			sql.append("                   AND    ID_TIPO_REG = " + filtroTipoRegencia + "\n");
			if (docente != null) {
				sql.append("               AND    CD_DOCENTE = " + docente + "\n");
			}
			sql.append("                   AND    CD_INSTITUICAO IS NOT NULL)\n");
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				sql.append("AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( " + instituicoes + " ) )\n");
			}
			if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
				sql.append("AND CD_INSTITUIC = " + filtroInstituicao + "\n");
			}
		}
		if (sql.toString() == null) {
			return null;
		}

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> docentes = new ListDataSet<GenericBeanAttributes>(
				GenericBeanAttributes.class, "CD_REGENCIA", ds.query().asList(), ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = docentes.query();
		query.sortBy("DS_REGENCIA", SortMode.ASCENDING);

		JSONResponseComboBox result = new JSONResponseComboBox();

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_REGENCIA"), generic.getAttributeAsString("DS_REGENCIA"));
		}

		result.setRecords(map);

		return result;
	}

	@OnAJAX("listaTiposRegencia")
	public IJSONResponse getListaTiposRegencia() throws DataSetException {
		StringBuffer sql = new StringBuffer();
		// Each description is followed, in parentheses, by what the database function
		// MANU_CSD.TIPO_REGENCIA returns for the row's TIPO.
		sql.append("SELECT ID, DESCRICAO ||' ('|| MANU_CSD.TIPO_REGENCIA(TIPO) ||')' DESCRICAO\n");
		sql.append("FROM VWTBTIPO_REGENCIA\n");
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		// Rows are keyed by ID, so the combo value is the type id that later arrives as
		// addTipoRegencia.
		ListDataSet<GenericBeanAttributes> lista = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class,
				"ID", ds.query().asList(), ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = lista.query();
		query.sortBy("DESCRICAO", SortMode.ASCENDING);

		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("ID"), generic.getAttributeAsString("DESCRICAO"));
		}
		result.setRecords(map);

		return result;
	}

	@OnAJAX("listaTiposRegenciaFiltro")
	public IJSONResponse getListaTiposRegenciaFiltro() throws DataSetException {
		// This is the same query and output as getListaTiposRegencia, served under a separate AJAX
		// name for the filter combo, whose value becomes filtroTipoRegencia.
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ID, DESCRICAO ||' ('|| MANU_CSD.TIPO_REGENCIA(TIPO) ||')' DESCRICAO\n");
		sql.append("FROM VWTBTIPO_REGENCIA\n");
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> lista = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class,
				"ID", ds.query().asList(), ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = lista.query();
		query.sortBy("DESCRICAO", SortMode.ASCENDING);

		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("ID"), generic.getAttributeAsString("DESCRICAO"));
		}
		result.setRecords(map);

		return result;
	}

	@OnAJAX("regencias")
	public IJSONResponse getRegencias() throws DataSetException, TooManyContextParamsException,
			MissingContextException, FlowException, NetpaUserPreferencesException, ConfigurationException,
			RuleGroupException {

		// The grid columns mix plain RegDocente attributes with joined paths; the joins below make
		// those paths resolvable.
		String[] fields = new String[] { "idRegDoc",
				RegDocente.FK().tableLectivo().CODELECTIVO(), RegDocente.FK().funcionarios().CODEFUNCIONARIO(),
				RegDocente.FK().funcionarios().individuo().NOME(), RegDocente.FK().tableTipoRegencia().ID(),
				RegDocente.FK().tableTipoRegencia().DESCRICAO(), RegDocente.FK().tableTipoRegencia().TIPO(),
				"codeRegencia", "dataInicial", "dataFinal",
				"numberHoras", "factorPond", RegDocente.FK().tableDiscip().DESCDISCIP() };

		JSONResponseDataSetGrid<RegDocente> response = new JSONResponseDataSetGrid<RegDocente>(alratro.getCSD()
				.getRegDocenteDataSet(), fields);
		// Funcionario, person and type use normal joins, so records missing any of them do not
		// appear.
		response.addJoin(RegDocente.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(RegDocente.FK().funcionarios().individuo(), JoinType.NORMAL);
		response.addJoin(RegDocente.FK().tableTipoRegencia(), JoinType.NORMAL);
		// Outer joins keep records that lack a discipline, course, department, area or institution
		// link.
		response.addJoin(RegDocente.FK().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(RegDocente.FK().cursosByCdCurso(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(RegDocente.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(RegDocente.FK().tableAreas(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(RegDocente.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		// docenteCalc joins the funcionario code and name with " - " and is the grid's fixed first
		// sort key.
		response.addCalculatedField("docenteCalc", new ConcatenateFields(RegDocente.FK().funcionarios()
				.CODEFUNCIONARIO()
				+ "," + RegDocente.FK().funcionarios().individuo().NOME(), " - "));
		response.addCalculatedField("descTipoRegenciaCalc", new DescTipoRegenciaCalcField(stageMessages));
		response.addCalculatedField("descRegenciaCalc", new DescRegenciaCalcField(stageMessages));
		response.addCalculatedField("anoLectivo", new AnoLectivoCalcField(
				RegDocente.FK().tableLectivo().CODELECTIVO()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "docenteCalc"));
		// Within each docente, the default order is descending year code, and the user can change
		// it.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, RegDocente.FK().tableLectivo().CODELECTIVO()));
		// A docente-bound stage sees only that docente's records.
		if (this.codeDocente != null) {
			response.addFilter(new Filter(
					RegDocente.FK().funcionarios().CODEFUNCIONARIO(),
					FilterType.EQUALS, codeDocente.toString()));
		}
		if (filtroAnoLectivo != null) {
			response.addFilter(new Filter(RegDocente.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS,
					filtroAnoLectivo));
		}

		// A numeric text matches the funcionario code exactly, after normalising through Long, so
		// "007" becomes "7". A non-numeric text makes new Long throw, and the catch switches to a
		// name LIKE '%text%' match.
		if (filtroDocente != null) {
			try {
				filtroDocente = new Long(filtroDocente).toString();
				response.addFilter(new Filter(
						RegDocente.FK().funcionarios().CODEFUNCIONARIO(),
						FilterType.EQUALS,
						filtroDocente));
			} catch (Exception e) {
				response
						.addFilter(new Filter(
								RegDocente.FK().funcionarios().individuo()
										.NOME(), FilterType.LIKE, "%" + filtroDocente
										+ "%"));
			}
		}
		
		if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)){
			// This raw SQL works on the root alias this_. For a record to pass, each of its
			// discipline, course, department and area codes must be either null or belong to the
			// chosen institution. For example, a record with only CD_DISCIP set passes when that
			// discipline's CD_INSTITUIC equals filtroInstituicao.
			response.addFilter(new Filter(FilterType.SQL,"( (this_.CD_DISCIP IS NULL OR this_.CD_DISCIP IN (SELECT CD_DISCIP FROM VWDISCIP WHERE CD_INSTITUIC = "+filtroInstituicao+"))  AND " +
					"(this_.CD_CURSO IS NULL OR this_.CD_CURSO IN (SELECT CD_CURSO FROM VWCURSOS WHERE CD_INSTITUIC = "+filtroInstituicao+"))  AND " +
					"(this_.CD_DEPART IS NULL OR this_.CD_DEPART IN (SELECT CD_DEPART FROM ASSOC_DEPART_INST WHERE CD_INSTITUIC = "+filtroInstituicao+"))  AND " +
					"(this_.CD_AREA IS NULL OR this_.CD_AREA IN (SELECT CD_AREA FROM VWAREAS WHERE CD_INSTITUIC = "+filtroInstituicao+")) ) "));
		} else {
			// With no specific institution, under multi-institution each linked item must have no
			// institution or one in the user's list; a null list becomes "-1".
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
				if (instituicoes == null) {
					instituicoes = "-1";
				}
				response.addFilter(new Filter(FilterType.SQL,
					"( (this_.CD_DISCIP IS NULL OR this_.CD_DISCIP IN (SELECT CD_DISCIP FROM VWDISCIP WHERE CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( " + instituicoes + " )))  AND " +
					"(this_.CD_CURSO IS NULL OR this_.CD_CURSO IN (SELECT CD_CURSO FROM VWCURSOS WHERE CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( " + instituicoes + " )))  AND " +
					"(this_.CD_DEPART IS NULL OR this_.CD_DEPART IN (SELECT CD_DEPART FROM ASSOC_DEPART_INST WHERE CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( " + instituicoes + " )))  AND " +
					"(this_.CD_AREA IS NULL OR this_.CD_AREA IN (SELECT CD_AREA FROM VWAREAS WHERE CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( " + instituicoes + " ))) ) "));
			}
		}
		// -1 from the combo means any type.
		if (filtroTipoRegencia != null && !filtroTipoRegencia.equals(-1L)) {
			response.addFilter(new Filter(RegDocente.FK().tableTipoRegencia().ID(), FilterType.EQUALS,
					filtroTipoRegencia.toString()));
		}
		if (filtroIdRegencia != null && !filtroIdRegencia.equals(-1L)) {
			response.addFilter(new Filter("codeRegencia", FilterType.EQUALS, filtroIdRegencia
					.toString()));
		}

		// The POST branch below performs the add itself and sets the action response that the grid
		// returns.
		response.setHandleRESTActions(true, true, false, true, null);
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			// The POST body uses the same attribute paths as the grid columns.
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			addAnoLectivo = params.get(RegDocente.FK().tableLectivo().CODELECTIVO());
			// A docente-bound stage always adds for codeDocente and ignores the body's funcionario
			// code. Long.parseLong throws NumberFormatException when a numeric field is missing or
			// not a number.
			if (codeDocente == null) {
				addDocente = Long.parseLong(params
						.get(RegDocente.FK().funcionarios().CODEFUNCIONARIO()));
			}
			else {
				addDocente = codeDocente;
			}
			addTipoRegencia = Long.parseLong(params.get(RegDocente.FK().tableTipoRegencia().ID()));
			addIdRegencia = Long.parseLong(params.get("codeRegencia"));
			// Validation and insertion are done by the CSD rule, and failure comes back in the
			// RuleResult, not as an exception.
			RuleResult<RegDocente> actionResult = getCSDRules().adicionarRegenciaDocente(addAnoLectivo, addDocente,
					addTipoRegencia, addIdRegencia);
			if (!actionResult.isSuccess()) {
				String exception = "";
				// The failure message is translated from the rule's exception into the request
				// language; it stays empty when there is no exception.
				if (actionResult.getException() != null) {
					exception = HibernateUtil.getMessage(actionResult.getException(), context.getLanguage())
							.getMessage();
				}
				response.setActionResponse(new RESTfullResponse(exception, false, null));
			} else {
				// On success, the new row is re-read through the grid's own query by idRegDoc, so
				// it carries the same columns and calculated fields as listed rows.
				response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(
						actionResult.getResult().getIdRegDoc().toString())));
			}
		}

		return response;
	}

	/**
	 * Codes for restricaoDisciplinas: "T" adds no activity filter, "A" selects ACTIVA = 'S', and
	 * "I" falls into the ACTIVA = 'N' branch of getListaRegencias.
	 */
	public List<Option<String>> getRestricaoDisciplinasOptions() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("T", stageMessages.get("todas")));
		result.add(new Option<String>("A", stageMessages.get("ativas")));
		result.add(new Option<String>("I", stageMessages.get("inativas")));

		return result;
	}

	/**
	 * Despite its name, this returns the choices for the tipoInstituicaoDocenteFiltro field, whose
	 * "I" value restricts the staff combo to addInstituicao.
	 */
	public List<Option<String>> getTipoInstituicaoDocenteFiltro() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("I", stageMessages.get("instituicao")));
		result.add(new Option<String>("T", stageMessages.get("todas")));

		return result;
	}

	/**
	 * Doubles single quotes so the value can sit inside a SQL string literal; for example, O'X
	 * becomes O''X, and null stays null.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		// A docente user, when isSIGESBORunning is false, is always bound to their own funcionario
		// code, whatever the request sent.
		if (!AbstractALRATROStage.isSIGESBORunning() && NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			super.codeDocente = new Long(
					NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario());
		} else if (Long.valueOf(-1L).equals(super.codeDocente)) {
			super.codeDocente = null;
		}
	}

}
