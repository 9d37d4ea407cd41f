/*
 * Serves the teaching-activity screen for staff managing lecturers, covering activity records
 * flagged as teaching activities. The AJAX handler builds a grid over the other-activities dataset
 * and joins lecturer, activity type and workplace. It narrows the grid by the selected lecturer
 * and by the session-scoped type, date and lecturer filters, and handles REST create, update and
 * delete on the records. On PUT and POST it rewrites the request body so saved records carry the
 * teaching flag and a usable periodicity. The three option getters feed the form's drop-downs, and
 * the periodicity codes must match the decode used by the grid.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csd.OutrasActiv;
import pt.bratevex.alratro.model.data.csd.TableTipoActiv;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;

/**
 * Gestão de actividades lectivas<br/>
 * <i>Funcionário / Actividades lectivas (outras)</i><br/>
 * <b>Id:</b>csdnet/funcionario/gestaodocentes/actividadeslectivas.jsp<br/>
 *
 */
@StageDefinition(name = "Gestão actividades lectivas (outras)", service = "gestaoactividadeslectivasdocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/actividadeslectivas.jsp")
@Callback
public class ActividadesLectivas extends AbstractGestaoDocentes {

	@Parameter(constraints = "required", linkToForm = "DetailForm")
	protected String campoDataInicio;

	@Parameter(constraints = "required", linkToForm = "DetailForm")
	protected String campoDescricao;

	@Parameter(constraints = "required", linkToForm = "DetailForm")
	protected String campoDocente;

	@Parameter(constraints = "required", linkToForm = "DetailForm")
	protected String campoTipoActividade;

	@Parameter(linkToForm = "filtrosForm", constraints = "date", scope = ParameterScope.SESSION)
	protected Date filtroDataAte;

	@Parameter(linkToForm = "filtrosForm", constraints = "date", scope = ParameterScope.SESSION)
	protected Date filtroDataDe;

	@Parameter(linkToForm = "filtrosForm", scope = ParameterScope.SESSION)
	protected String filtroTipoActividade;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Execute: sempre que o stage é chamado
	 * @throws DataSetException
	 */
	@Execute
	public void execute() throws DataSetException {

		// Each call to the stage clears errors collected from the parameter constraints, such as
		// the required detail-form fields, so they are not kept for the view.
		parameterErrors.discardAllErrors();
	}

	/**
	 * getActividadesLectivas: obtém os registos das actividades lectivas.
	 * Implementa JSONResponseDataSetGrid<OutrasActiv>.
	 * @return JSONResponse
	 * @throws HibernateException
	 * @throws IdentityManagerException
	 * @throws InternalFrameworkException
	 * @throws ALRATROException
	 * @throws TooManyContextParamsException
	 * @throws MissingContextException
	 * @throws FlowException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 * @throws NetpaUserPreferencesException
	 */
	@OnAJAX("actividadeslectivas")
	public IJSONResponse getActividadesLectivas() throws HibernateException, IdentityManagerException, InternalFrameworkException, ALRATROException, TooManyContextParamsException, MissingContextException, FlowException, DataSetException, RuleGroupException, NetpaUserPreferencesException {
		// Columns sent to the grid mix plain attribute names with foreign-key paths, and those
		// paths only resolve because of the joins added below.
		String[] fields = {
			"idActiv",
			OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(),
			OutrasActiv.FK().funcionarios().individuo().NOME(),
			OutrasActiv.FK().tableTipoActiv().CODETIPOACTIV(),
			OutrasActiv.FK().tableTipoActiv().DESCTIPOACTIV(),
			OutrasActiv.FK().tableLocalTrab().CODELOCALTRAB(),
			OutrasActiv.FK().tableLocalTrab().DESCLOCALTRAB(),
			OutrasActiv.FK().DATEINICIO(),
			"dateFim",
			"descricao",
			"detalhes",
			"ligacoes",
			"horasPrevistas",
			"horasGastas",
			"periodicidade"
		};
		JSONResponseDataSetGrid<OutrasActiv> response = new JSONResponseDataSetGrid<OutrasActiv>(alratro.getCSD().getOutrasActivDataSet(), fields);

		// Lecturer and activity type are normal joins, so rows lacking either are excluded;
		// workplace is a left outer join so activities with no workplace still appear.
		response.addJoin(OutrasActiv.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(OutrasActiv.FK().tableTipoActiv(), JoinType.NORMAL);
		response.addJoin(OutrasActiv.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);

		// Builds a display column from lecturer code and name joined by " - ", for example code
		// 123 with name Ana gives "123 - Ana".
		response.addCalculatedField("docenteCalc", new ConcatenateFields(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO() + "," + OutrasActiv.FK().funcionarios().individuo().NOME(), " - "));
		// Maps stored periodicity codes to translated labels: P becomes the "periodo" message and
		// S becomes the "semanal" message.
		response.addCalculatedField("periodicidadeCalc", new Decode("periodicidade", "P," + stageMessages.get("periodo") + ",S," + stageMessages.get("semanal")));

		// Actividades lectivas
		response.addFilter(new Filter("actividadeLectiva", FilterType.EQUALS, "S"));

		// Código do docente
		if (codeDocente != null) {
			response.addFilter(new Filter(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente));
		}

		// Filtro por tipo de actividade
		if (filtroTipoActividade != null && !filtroTipoActividade.equals(Integer.toString(-1))) {
			response.addFilter(new Filter(OutrasActiv.FK().tableTipoActiv().CODETIPOACTIV(), FilterType.EQUALS, filtroTipoActividade));
		}

		// Filtro por data
		if (filtroDataDe != null && filtroDataAte != null) {
			// The date filter applies only when both bounds are set; each date is formatted and
			// wrapped in an Oracle TO_DATE with DD-MM-YYYY.
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";
			// Keeps activities whose period overlaps the range, meaning the start or end falls
			// inside it or the activity spans either bound. For example, an activity from 01-03 to
			// 30-06 with a filter of 01-04 to 15-04 matches through the third clause. A null
			// dt_fim makes the clauses that use it unknown, so only the start-date clause can
			// match.
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
		}

		// Filtro pelo docente
		if (filtroDocente != null) {
			try {
				// A numeric filter text is normalised through Long, so "007" becomes "7", and is
				// matched exactly against the lecturer code. The normalised value is written back
				// into filtroDocente.
				filtroDocente = new Long(filtroDocente).toString();
				response.addFilter(new Filter(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
			} catch (Exception e) {
				// Text that is not a number, which makes the Long parse throw, is instead matched
				// as a substring of the lecturer's name.
				response.addFilter(new Filter(OutrasActiv.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%" + filtroDocente + "%"));
			}
		}

		// Ordenações por omissão
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "dateInicio"));

		// Ações sobre registos
		response.setHandleRESTActions(true, true, true, true, null);

		// For updates and inserts the request body is changed before the grid stores it: the
		// teaching flag is forced to "S", and a periodicity of "-1" is stored as null.
		if (RESTAction.PUT.equals(context.getRequest().getRestAction()) || RESTAction.POST.equals(context.getRequest().getRestAction())) {
			response.getBeanAttributesFromJSONRequestBody(context).put("actividadeLectiva", "S");
			String valor = (String)response.getBeanAttributesFromJSONRequestBody(context).get("periodicidade");
			if (valor != null && valor.equals(Integer.toString(-1))) {
				response.getBeanAttributesFromJSONRequestBody(context).put("periodicidade", null);
			}
		}

		// Actualiza o codeFuncionario de acordo com o docente pedido
		if (RESTAction.POST.equals(context.getRequest().getRestAction()) && codeDocente != null) {
			// New records are tied to the lecturer currently selected, overriding any lecturer
			// code sent by the client.
			response.getBeanAttributesFromJSONRequestBody(context).put(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), codeDocente.toString());
		}

		return response;
	}

	/**
	 * Locais de trabalho.
	 * @return options
	 * @throws DataSetException 
	 */
	public List<Option<String>> getLocaisTrabalho() throws DataSetException {
		// Loads every workplace row into options, with code as value and description as label.
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();

		List<Option<String>> options = Option.listToOptions(query.asList(), "codeLocalTrab".toString(), "descLocalTrab".toString());

		return options;
	}

	/**
	 * Periodicidades.
	 * @return options
	 */
	public List<Option<String>> getPeriodicidades() {
		// The codes P and S and their messages must match the decode used for the grid column, or
		// saved values will show without a label.
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("P", stageMessages.get("periodo")));
		result.add(new Option<String>("S", stageMessages.get("semanal")));
		return result;
	}

	/**
	 * Tipos de actividade.
	 * @return options
	 * @throws DataSetException 
	 */
	public List<Option<String>> getTiposActividade() throws DataSetException {
		// Loads every activity type into options, with code as value and description as label;
		// these codes are what the type filter compares against.
		Query<TableTipoActiv> query = alratro.getCSD().getTableTipoActivDataSet().query();

		List<Option<String>> options = Option.listToOptions(query.asList(), "codeTipoActiv".toString(), "descTipoActiv".toString());

		return options;
	}
}
