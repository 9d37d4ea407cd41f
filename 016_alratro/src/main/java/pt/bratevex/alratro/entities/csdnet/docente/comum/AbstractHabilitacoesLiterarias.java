/*
 * Serves a teacher-service screen for academic qualification records (HabilitLiter). An AJAX grid
 * endpoint lists, filters and sorts these records, and it also creates a new one when it receives
 * a POST with a JSON body. Several combo-box endpoints and option lists fill the detail form's
 * lookups, and they cascade from institution to course to specialty to area of study using the
 * campo*Ajax parameters. execute calls the parent's execute and then sets filtroAtual, which the
 * grid later unboxes. marcarHabilitacaoComoAtual handles a form submit that moves the current flag
 * (codeActual "S") to a single level of one employee, inside one transaction.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked2;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.comum.calcFields.ExternalSystemCalcField;
import pt.bratevex.alratro.entities.csdnet.docente.dadosdocente.calcfields.HabilitacoesLiterariasActionsCalcField;
import pt.bratevex.alratro.model.data.csd.TableEspcAcad;
import pt.bratevex.alratro.model.data.cse.TableAreaEstudo;
import pt.bratevex.alratro.model.data.csp.HabilitLiter;
import pt.bratevex.alratro.model.data.csp.HabilitLiterId;
import pt.bratevex.alratro.model.data.csp.TableClassQual;
import pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp;
import pt.bratevex.alratro.model.data.alratro.TableCursosProv;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Members used here but not declared here (alratro, messages, context, codeDocente, filtroDocente,
 * getIsDocente, getCodeDocenteFilled, getCodigoDocente) come from the AbstractServicoDocente
 * parent chain.
 */
public abstract class AbstractHabilitacoesLiterarias extends
		AbstractServicoDocente
{

	/**
	 * The campo*Ajax parameters carry the values already chosen in the form when a lookup AJAX
	 * call is made, and they only narrow the dependent combo boxes.
	 */
	@Parameter
	protected Long campoCursoAjax;

	@Parameter
	protected Long campoEspecialidadeAjax;

	@Parameter
	protected String campoHabilitacaoAjax;

	@Parameter
	protected Long campoInstituicaoAjax;

	@Parameter
	protected String campoPaisAjax;

	/**
	 * When true, the grid shows only rows whose codeActual is "S". execute overwrites this value
	 * on every run, whatever the filter form sent.
	 */
	@Parameter(linkToForm = "filterForm")
	protected Boolean filtroAtual;

	/**
	 * The hlcampo* fields are bound to the detail form, and their constraints are checked by the
	 * framework. The grid's POST branch does not read them; it builds the record from the JSON
	 * body instead.
	 */
	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "required,numeric")
	protected Long hlcampoAnoObtencao;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected String hlcampoArea;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected String hlcampoAtual;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected Long hlcampoClassificacao;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected Long hlcampoCurso;

	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "date")
	protected Date hlcampoDataEquivalencia;

	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "date")
	protected Date hlcampoDataInscricao;

	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "date, required")
	protected Date hlcampoDataObtencao;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected Date hlcampoDataObtencaoReconhecimentGo;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected Date hlcampoDataValidadeReconhecimento;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected String hlcampoDescricaoHabilitacao;

	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "required")
	protected Long hlcampoDocente;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected Long hlcampoEspecialidade;

	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "required")
	protected String hlcampoEstado;

	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "required")
	protected String hlcampoHabilitacao;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected Long hlcampoInstituicao;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected String hlcampoObservacoes;

	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "required")
	protected String hlcampoPais;

	@Parameter(linkToForm = "habilitacoesliterariasDet")
	protected Long hlcampoReconhecimentoEsp;

	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "required")
	protected String hlcampoTipo;

	/**
	 * Defaults to "D". The rules tie the value "D" to hlcampoDataObtencao and "A" to
	 * hlcampoAnoObtencao, which matches the two options returned by getTipoData.
	 */
	@Parameter(linkToForm = "habilitacoesliterariasDet", constraints = "required", defaultValue = "D")
	@Rules({
			@Rule(value = "D", ruleId = "dependent", parameters = "hlcampoDataObtencao"),
			@Rule(value = "A", ruleId = "dependent", parameters = "hlcampoAnoObtencao") })
	protected String hltipoDataObtencao;

	/**
	 * Holds the employee code and the level code as one string, which marcarHabilitacaoComoAtual
	 * splits.
	 */
	@Parameter(linkToForm = "formMarcarAtual")
	protected String idMarcarAtual;

	@Override
	@Execute
	public void execute() throws DataSetException, ConfigurationException,
			ALRATROException, NetpaUserPreferencesException,
			InternalFrameworkException, IdentityManagerException
	{
		// The parent's execute runs first, so the teacher identity and code state that the checks
		// below read are already in place.
		super.execute();
		try
		{
			// A user who is not a teacher and has no teacher selected sees only current
			// qualifications by default, while everyone else sees all of them. If the preferences
			// exception is thrown, filtroAtual keeps its previous value, and since the grid
			// unboxes it, that value must not be null.
			if (!getIsDocente() && !getCodeDocenteFilled())
				filtroAtual = true;
			else
				filtroAtual = false;
		}
		catch (NetpaUserPreferencesException e)
		{
		}
	}

	/**
	 * Uses the same condition as execute: when the list can span several teachers, rows are
	 * grouped by the person's full name, and null means no grouping.
	 */
	public String getColunaAgrupadora() throws NetpaUserPreferencesException,
			ConfigurationException
	{
		if (!getCodeDocenteFilled() && !getIsDocente())
			return "funcionarios_individuo_nameCompleto";
		else
			return null;

	}

	@OnAJAX("habilitacoesliterarias")
	public IJSONResponse getHabilitacoesLiterarias() throws HibernateException,
			IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, DataSetException,
			ParseException, ConfigurationException, FlowException,
			RuleGroupException, MissingContextException
	{
		// These are the columns sent to the grid. The calculated fields below decode codeTipo,
		// estado and codeActual from this list, so those three entries must stay in it.
		String[] fields = new String[] {
				HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(),
				HabilitLiter.FK().funcionarios().individuo().NAMECOMPLETO(),
				HabilitLiter.FK().id().CODENIVEL(),
				HabilitLiter.FK().tableHabilitacoes().CODEHABILITACAO(),
				HabilitLiter.FK().tableHabilitacoes().DESCHABILITACAO(),
				HabilitLiter.FK().tableNaciona().CODENACIONA(),
				HabilitLiter.FK().tableNaciona().DESCPAIS(),
				HabilitLiter.FK().tableInstProv().CODEINSTITUICAO(),
				HabilitLiter.FK().tableInstProv().DESCINSTITUICAO(),
				HabilitLiter.FK().tableCursosProv().CODECURSO(),
				HabilitLiter.FK().tableCursosProv().DESCCURSO(),
				HabilitLiter.FK().tableEspcAcad().CODEESPCACAD(),
				HabilitLiter.FK().tableEspcAcad().DESCESPCACAD(),
				HabilitLiter.FK().tableReconhecimentoEsp().CODIGO(),
				HabilitLiter.FK().tableReconhecimentoEsp().NOME(),
				HabilitLiter.FK().tableAreaEstudo().CODEAREAESTUDO(),
				"dateInscricao",
				"estado",
				"dateReconhecimento",
				"dateValdReconhecimento",
				HabilitLiter.FK().tableAreaEstudo().DESCAREAESTUDO(),
				"dateObtencao",
				HabilitLiter.FK().tableClassQual().CODECLASSQUAL(),
				HabilitLiter.FK().tableClassQual().DESCCLASSQUAL(),
				"dateEquivalencia",
				"codeTipo", "codeActual",
				"descricao", "observacoes" };

		JSONResponseDataSetGrid<HabilitLiter> response = new JSONResponseDataSetGrid<HabilitLiter>(
				(IDataSet) alratro.getCSP().getHabilitLiterDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		// Each Decode turns a stored single-letter code into message text. For example, a codeTipo
		// of "R" is shown as messages.get("descReconhecida").
		Map<String, String> tipos = new HashMap<String, String>();
		tipos.put("N", messages.get("descNacional"));
		tipos.put("E", messages.get("descEstrangeira"));
		tipos.put("R", messages.get("descReconhecida"));

		response.addCalculatedField("descTipo", new Decode("codeTipo", tipos));

		Map<String, String> estados = new HashMap<String, String>();
		estados.put("I", messages.get("descInscrito"));
		estados.put("C", messages.get("descConcluido"));
		estados.put("N", messages.get("descCancelado"));

		response.addCalculatedField("descEstado", new Decode("estado", estados));

		// descAtual compares codeActual against "S" and uses the yes and no texts, while
		// descAtualDetail decodes only the "S" and "N" codes through its map.
		response.addCalculatedField("descAtual", new Checked2("codeActual", "S", messages.get("sim"), messages.get("nao")));

		Map<String, String> simnao = new HashMap<String, String>();
		simnao.put("N", messages.get("nao"));
		simnao.put("S", messages.get("sim"));
		response.addCalculatedField("descAtualDetail", new Decode("codeActual", simnao));

		response.addCalculatedField("accoes", new HabilitacoesLiterariasActionsCalcField(messages));

		// The normal joins cover the employee, the person, the qualification type and the country,
		// so a row lacking any of these is excluded. The optional lookups below use left outer
		// joins, so rows whose link is null are still listed.
		response.addJoin(HabilitLiter.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(HabilitLiter.FK().funcionarios().individuo(),
				JoinType.NORMAL);
		response.addJoin(HabilitLiter.FK().tableHabilitacoes(), JoinType.NORMAL);
		response.addJoin(HabilitLiter.FK().tableNaciona(), JoinType.NORMAL);

		response.addJoin(HabilitLiter.FK().tableInstProv(),
				JoinType.LEFT_OUTER_JOIN);

		response.addJoin(HabilitLiter.FK().tableCursosProv(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(HabilitLiter.FK().tableEspcAcad(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(HabilitLiter.FK().tableReconhecimentoEsp(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(HabilitLiter.FK().tableAreaEstudo(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(HabilitLiter.FK().tableClassQual(),
				JoinType.LEFT_OUTER_JOIN);

		response.addCalculatedField("externalCalcField",
				new ExternalSystemCalcField(messages));

		// For a multi-teacher list, the mandatory sort by full name keeps each teacher's rows
		// together, which matches getColunaAgrupadora, and within each teacher the newest date
		// comes first.
		if (!getCodeDocenteFilled() && !getIsDocente())
		{
			response.addMandatorySort(new Sort(SortMode.ASCENDING,
					HabilitLiter.FK().funcionarios().individuo().NAMECOMPLETO()));
			response.addDefaultSort(new Sort(SortMode.DESCENDING,
					"dateObtencao"));
		}

		else
		{
			response.addDefaultSort(new Sort(SortMode.DESCENDING,
					"dateObtencao"));
			response.addDefaultSort(new Sort(SortMode.ASCENDING,
					"codeTipo"));
		}

		// An explicitly selected teacher code takes precedence, and a teacher user is otherwise
		// restricted to their own records.
		if (codeDocente != null)
			response.addFilter(new Filter(
					HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(),
					FilterType.EQUALS, codeDocente.toString()));
		else if (getIsDocente())
			response.addFilter(new Filter(
					HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(),
					FilterType.EQUALS, getCodigoDocente().toString()));

		// A numeric text is treated as an employee code and normalised by parsing, so "0123"
		// becomes "123". Any other text makes new Long throw, and the catch turns it into a name
		// search instead, so "Silva" becomes LIKE "%Silva%".
		if (filtroDocente != null)
		{
			try
			{
				filtroDocente = (new Long(filtroDocente)).toString();
				response.addFilter(new Filter(
						HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(),
						FilterType.EQUALS, filtroDocente));
			}
			catch (Exception e)
			{
				response.addFilter(new Filter(
						HabilitLiter.FK().funcionarios().individuo().NOME(),
						FilterType.LIKE, "%" + filtroDocente + "%"));
			}
		}

		// Unboxes the Boolean, so a null value here throws a NullPointerException.
		if (filtroAtual)
			response.addFilter(new Filter("codeActual",
					FilterType.EQUALS, "S"));

		// A record is created only for a POST whose JSON body yields at least one attribute. Other
		// requests just return the filtered grid.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		if (RESTAction.POST.equals(context.getRequest().getRestAction()) && params.size() > 0)
		{

			// These are the defaults for a teacher's first record: it is marked current and given
			// level 1.
			String atual = "S";
			Long nivel = 1L;
			String codDocente = null;

			// The owner is resolved in this order: the logged-in teacher's own code, then the
			// selected teacher, then the body key funcionarios.codeFuncionario. If that key is
			// missing, Long.parseLong below throws.
			if (getIsDocente())
				codDocente = getCodigoDocente();
			else if (codeDocente != null)
				codDocente = codeDocente.toString();
			else
				codDocente = params.get("funcionarios.codeFuncionario");

			Query<HabilitLiter> query = alratro.getCSP().getHabilitLiterDataSet().query().equals(
					HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(),
					codDocente);

			// When the teacher already has records, the new one is not current and gets the
			// highest existing level plus one. For example, levels 1, 2 and 5 give level 6, and
			// gaps between levels are never refilled.
			if (query.count() > 0)
			{
				atual = "N";
				HabilitLiter max = query.sortBy(HabilitLiter.FK().id().CODENIVEL(), SortMode.DESCENDING)
						.singleValue();

				nivel = max.getId().getCodeNivel() + 1;
			}

			// The key is composite: the employee code parsed as a long, plus the computed level.
			HabilitLiterId id = new HabilitLiterId(Long.parseLong(codDocente),
					nivel);

			HabilitLiter newRecord = new HabilitLiter();
			newRecord.setId(id);
			newRecord.setCodeActual(atual.charAt(0));

			// Each lookup code in the body is resolved to its entity through the matching
			// dataset's get. A key missing from the body leaves that association unset.
			String value = params.get(HabilitLiter.FK().tableHabilitacoes().CODEHABILITACAO());
			if (value != null)
			{
				TableHabilitacoes habilitacao = (TableHabilitacoes) alratro.getALRATRO().getTableHabilitacoesDataSet()
						.get(value);
				newRecord.setTableHabilitacoes(habilitacao);
			}
			value = params.get(HabilitLiter.FK().tableNaciona().CODENACIONA());
			if (value != null)
			{
				TableNaciona pais = (TableNaciona) alratro.getALRATRO().getTableNacionaDataSet()
						.get(value);
				newRecord.setTableNaciona(pais);
			}
			value = params.get(HabilitLiter.FK().tableInstProv().CODEINSTITUICAO());
			if (value != null)
			{
				TableInstProv instituicao = (TableInstProv) alratro.getALRATRO().getTableInstProvDataSet()
						.get(value);
				newRecord.setTableInstProv(instituicao);
			}
			value = params.get(HabilitLiter.FK().tableCursosProv().CODECURSO());
			if (value != null)
			{
				TableCursosProv curso = (TableCursosProv) alratro.getALRATRO().getTableCursosProvDataSet()
						.get(value);
				newRecord.setTableCursosProv(curso);
			}
			value = params.get(HabilitLiter.FK().tableEspcAcad().CODEESPCACAD());
			if (value != null)
			{
				TableEspcAcad especialidade = (TableEspcAcad) alratro.getCSD().getTableEspcAcadDataSet()
						.get(value);
				newRecord.setTableEspcAcad(especialidade);
			}
			value = params.get(HabilitLiter.FK().tableReconhecimentoEsp().CODIGO());
			if (value != null)
			{
				TableReconhecimentoEsp reconhecimentoEsp = (TableReconhecimentoEsp) alratro.getCSP()
						.getTableReconhecimentoEspDataSet().get(value);
				newRecord.setTableReconhecimentoEsp(reconhecimentoEsp);
			}
			// Date fields are skipped when empty, not only when null. They are parsed by
			// DateUtils.stringToSimpleDate, and a ParseException propagates out of this method.
			value = params.get("dateReconhecimento");
			if (!StringUtils.isEmpty(value))
			{
				Date dataObtencaoReconhecimento = DateUtils.stringToSimpleDate(value);
				newRecord.setDateReconhecimento(dataObtencaoReconhecimento);
			}
			value = params.get("dateValdReconhecimento");
			if (!StringUtils.isEmpty(value))
			{
				Date dataValdReconhecimento = DateUtils.stringToSimpleDate(value);
				newRecord.setDateValdReconhecimento(dataValdReconhecimento);
			}
			value = params.get( HabilitLiter.FK().tableAreaEstudo().CODEAREAESTUDO() );
			if (value != null)
			{
				TableAreaEstudo area = (TableAreaEstudo) alratro.getCSE().getTableAreaEstudoDataSet()
						.get(value);
				newRecord.setTableAreaEstudo(area);
			}
			value = params.get("dateObtencao");
			if (!StringUtils.isEmpty(value))
			{
				Date dataObtencao = DateUtils.stringToSimpleDate(value);
				newRecord.setDateObtencao(dataObtencao);
			}
			value = params.get(HabilitLiter.FK().tableClassQual().CODECLASSQUAL());
			if (value != null)
			{
				TableClassQual classificacao = (TableClassQual) alratro.getCSP().getTableClassQualDataSet()
						.get(value);
				newRecord.setTableClassQual(classificacao);
			}
			value = params.get("dateEquivalencia");
			if (!StringUtils.isEmpty(value))
			{
				Date dataEquivalencia = DateUtils.stringToSimpleDate(value);
				newRecord.setDateEquivalencia(dataEquivalencia);
			}
			// Only the first character is stored, so an empty string here would throw from
			// charAt(0).
			value = params.get("codeTipo");
			if (value != null)
			{
				newRecord.setCodeTipo(value.charAt(0));
			}
			value = params.get("descricao");
			if (value != null)
			{
				newRecord.setDescricao(value);
			}
			value = params.get("observacoes");
			if (value != null)
			{
				newRecord.setObservacoes(value);
			}

			// The insert returns the stored record. The POST is then answered with what the REST
			// executor's get returns for the new record's id.
			newRecord = response.getDataSet().insert(newRecord);
			response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));

		}

		return response;
	}

	@OnAJAX("tabAreasEstudo")
	public IJSONResponse getTabAreasEstudo() throws DataSetException
	{
		// The area-of-study combo box stays unfiltered until institution, course and specialty are
		// all chosen, unlike the course and specialty lists, which return nothing before their
		// prerequisites are set.
		JSONResponseDataSetComboBox<TableAreaEstudo> response = new JSONResponseDataSetComboBox<TableAreaEstudo>(
				(IDataSet) alratro.getCSE().getTableAreaEstudoDataSet(),
				"descAreaEstudo",
				true );

		if (campoInstituicaoAjax != null && campoCursoAjax != null
				&& campoEspecialidadeAjax != null)
		{
			// This is a raw SQL subquery on the course, specialty and area association table,
			// built by concatenating the three numeric parameters into the text.
			response.addFilter(new Filter(FilterType.SQL,
					"( CD_AREA_ESTUDO IN (SELECT CD_AREA_ESTUDO FROM TBASSOC_CUR_ESPC_AREA WHERE CD_INSTITUICAO = "
							+ campoInstituicaoAjax + " AND CD_CURSO = "
							+ campoCursoAjax
							+ " AND CD_ESPC_ACAD = "
							+ campoEspecialidadeAjax + ") )"));
		}
		return response;
	}

	@OnAJAX("tabClassificacoes")
	public IJSONResponse getTabClassificacoes() throws DataSetException
	{
		// Lists every qualification classification, with no filter.
		JSONResponseDataSetComboBox<TableClassQual> response = new JSONResponseDataSetComboBox<TableClassQual>(
				(IDataSet) alratro.getCSP().getTableClassQualDataSet(),
				"descClassQual",
				true );

		return response;
	}

	@OnAJAX("tabCursos")
	public IJSONResponse getTabCursos() throws DataSetException
	{
		// Only courses with publico = "S" are offered, sorted by description. The response is
		// given this query to use.
		Query<TableCursosProv> query = alratro.getALRATRO().getTableCursosProvDataSet().query();
		query.addFilter(new Filter( "publico", FilterType.EQUALS, "S" ));
		query.sortBy( "descCurso", SortMode.ASCENDING );

		JSONResponseDataSetComboBox<TableCursosProv> response = new JSONResponseDataSetComboBox<TableCursosProv>(
				(IDataSet) alratro.getALRATRO().getTableCursosProvDataSet(),
				"descCurso" );

		response.setQuery(query);
		// Replaces the displayed description with the description followed by the official code in
		// brackets when one exists, for example "X (123)". This calculated field names no ordering
		// field, so the order comes from the query's sort.
		response.addCalculatedField("descCurso", new AbstractCalcField(){

			public String getOrderByField() {
				return null;
			}

			public String getValue(Object record, String calcFieldID) {
				TableCursosProv registo = (TableCursosProv) record;
	   			String desc = registo.getDescCurso();
	   			if(registo.getCodeOficial()!=null){
	   				desc += " ("+registo.getCodeOficial()+")";
	   			}
	   			return desc;
			}});

		// With an institution chosen, only courses linked to it in the association view are
		// listed.
		if (campoInstituicaoAjax != null)
		{
			response.addFilter(new Filter(
					FilterType.SQL,
					"( CD_CURSO IN (SELECT CD_CURSO FROM VWASSOC_CURSO_INST_PROV WHERE CD_INSTITUICAO = "
							+ campoInstituicaoAjax + ") )"));
		}
		else
		{
			// Without an institution, list nothing unless a record is being loaded
			if (context.getRequest().getParameters().get("id") == null)
				response.addFilter(new Filter(FilterType.SQL, "1 = 2"));
		}
		return response;
	}

	@OnAJAX("tabEspAcademicas")
	public IJSONResponse getTabEspAcademicas() throws DataSetException
	{
		JSONResponseDataSetComboBox<TableEspcAcad> response = new JSONResponseDataSetComboBox<TableEspcAcad>(
				(IDataSet) alratro.getCSD().getTableEspcAcadDataSet(),
				"descEspcAcad",
				true );

		// Specialties need both the institution and the course to be chosen. Otherwise, as with
		// courses, an always-false condition empties the list unless an "id" parameter is present.
		if (campoInstituicaoAjax != null && campoCursoAjax != null)
		{
			response.addFilter(new Filter(
					FilterType.SQL,
					"( CD_ESPC_ACAD IN (SELECT CD_ESPC_ACAD FROM TBASSOC_CUR_ESPC_AREA WHERE CD_INSTITUICAO = "
							+ campoInstituicaoAjax + " AND CD_CURSO = "
							+ campoCursoAjax + ") )"));
		}
		else
		{
			if (context.getRequest().getParameters().get("id") == null)
				response.addFilter(new Filter(FilterType.SQL, "1 = 2"));
		}
		return response;
	}

	/**
	 * These codes and texts are the same as the grid's estado decode, so the two must stay in
	 * step.
	 */
	public List<Option<String>> getTabEstados() throws DataSetException
	{
		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("I", messages.get("descInscrito")));
		values.add(new Option<String>("C", messages.get("descConcluido")));
		values.add(new Option<String>("N", messages.get("descCancelado")));
		return values;
	}

	@OnAJAX("tabHabilitacoes")
	public IJSONResponse getTabHabilitacoes() throws DataSetException
	{
		JSONResponseDataSetComboBox<TableHabilitacoes> response = new JSONResponseDataSetComboBox<TableHabilitacoes>(
				(IDataSet) alratro.getALRATRO().getTableHabilitacoesDataSet(),
				"descHabilitacao",
				true );
		
		// Only qualifications with publico = "S" are offered.
		response.addFilter(new Filter("publico",FilterType.EQUALS,"S"));
		
		return response;
	}

	@OnAJAX("tabInstituicoes")
	public IJSONResponse getTabInstituicoes() throws DataSetException
	{
		// Only institutions with codePublico = "S" are offered, sorted by description.
		Query<TableInstProv> query = alratro.getALRATRO().getTableInstProvDataSet().query();
		query.addFilter(new Filter( "codePublico", FilterType.EQUALS, "S" ));
		query.sortBy( "descInstituicao", SortMode.ASCENDING );
		
		JSONResponseDataSetComboBox<TableInstProv> response = new JSONResponseDataSetComboBox<TableInstProv>(
				(IDataSet) alratro.getALRATRO().getTableInstProvDataSet(),
				"descInstituicao" );
		
		response.setQuery(query);

		// Shows the official code in brackets after the description. Unlike the course field, it
		// reports descInstituicao as its ordering field.
		response.addCalculatedField("descInstituicao", new AbstractCalcField(){

			public String getOrderByField() {
				return "descInstituicao";
			}

			public String getValue(Object record, String calcFieldID) {
				TableInstProv registo = (TableInstProv) record;
	   			String desc = registo.getDescInstituicao();
	   			if(registo.getCodeOficial()!=null){
	   				desc += " ("+registo.getCodeOficial()+")";
	   			}
	   			return desc;
			}});
		
		// Institutions are narrowed to the type of the chosen qualification. The code must exist
		// in the dataset, because getTipo is called on the result without a null check.
		if (campoHabilitacaoAjax != null)
		{
			TableHabilitacoes habilitacao = (TableHabilitacoes) alratro.getALRATRO().getTableHabilitacoesDataSet()
					.get(campoHabilitacaoAjax);
			response.addFilter(new Filter("tipo", FilterType.EQUALS, habilitacao.getTipo().toString()));
		}

		// Further narrows the list to institutions of the chosen country.
		if (campoPaisAjax != null)
		{
			response.addFilter(new Filter(TableInstProv.FK().tableNaciona().CODENACIONA(),
					FilterType.EQUALS, campoPaisAjax));
		}
		return response;
	}

	/**
	 * Returns every country, using codeNaciona as the value and descPais as the label.
	 */
	public List<Option<String>> getTabPaises() throws DataSetException
	{
		Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet()
				.query();

		return Option.listToOptions(query.asList(),
				"codeNaciona",
				"descPais" );
	}

	/**
	 * Uses the same codes and texts as the grid's descTipo decode.
	 */
	public List<Option<String>> getTabTipos() throws DataSetException
	{
		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("N", messages.get("descNacional")));
		values.add(new Option<String>("E", messages.get("descEstrangeira")));
		values.add(new Option<String>("R", messages.get("descReconhecida")));
		return values;
	}

	/**
	 * The labels are fixed strings rather than messages. The values "D" and "A" must match the
	 * rules on hltipoDataObtencao.
	 */
	public List<Option<String>> getTipoData()
	{
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("D", "Data"));
		result.add(new Option<String>("A", "Ano"));

		return result;
	}

	@OnSubmit("formMarcarAtual")
	public void marcarHabilitacaoComoAtual() throws DataSetException
	{
		// A null id means nothing happens.
		if (idMarcarAtual != null)
		{
			// The id holds the employee code and the level code joined by a separator
			String[] ids = idMarcarAtual.split(".#.");
			// The split must yield at least two parts, or reading ids[1] throws.
			String codeFuncionario = ids[0];
			String codeNivel = ids[1];

			try
			{
				// A teacher may change only their own records. A mismatch, or any failure while
				// reading the teacher code, returns silently without changing anything.
				if (getIsDocente() && !codeFuncionario.equals(getCodigoDocente().toString()))
					return;
			}
			catch (Exception e)
			{
				return;
			}

			Query<HabilitLiter> query = alratro.getCSP().getHabilitLiterDataSet().query()
					.addFilter(new Filter(HabilitLiter.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeFuncionario));

			// A transaction is begun only if none is active. Commit and rollback below run only in
			// that case, so a caller's transaction is left for the caller to finish.
			Session session = alratro.getCSP().getHabilitLiterDataSet().getSession();
			boolean isActive = session.getTransaction().isActive();
			if (!isActive)
				session.beginTransaction();

			try
			{
				// Every record of the employee is visited. The current flag is cleared first and
				// then set on the matching level, so the target always ends as "S". For example,
				// with levels 1 (S) and 2 (N) and a codeNivel of "2", level 1 becomes N and level
				// 2 becomes S; if no level matches, all records end as N.
				for (HabilitLiter habilitacao : query.asList())
				{
					if (habilitacao.getCodeActual().toString().equals("S"))
					{
						habilitacao.setCodeActual("N".charAt(0));
						// The instance returned by the update is merged into the session and
						// reassigned, so the level check and any second update act on the merged
						// instance.
						habilitacao = alratro.getCSP().getHabilitLiterDataSet().update(habilitacao);
						habilitacao = (HabilitLiter) alratro.getCSP().getHabilitLiterDataSet().getSession().merge(habilitacao);
					}

					if (habilitacao.getId().getCodeNivel().toString().equals(codeNivel))
					{
						habilitacao.setCodeActual("S".charAt(0));
						habilitacao = alratro.getCSP().getHabilitLiterDataSet().update(habilitacao);
						habilitacao = (HabilitLiter) alratro.getCSP().getHabilitLiterDataSet().getSession().merge(habilitacao);
					}
				}

				if (!isActive)
					session.getTransaction().commit();
			}
			catch (Exception e)
			{
				// The exception is rethrown wrapped in a RuntimeException, because this method
				// declares only DataSetException.
				if (!isActive)
					session.getTransaction().rollback();
				throw new RuntimeException(e);
			}
		}

	}

}
