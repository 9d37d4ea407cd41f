/*
 * Serves the teacher's page of institutional functions. Its option getters turn whole lookup
 * tables into code/description pairs for form selects. getFuncoesInstitucionais builds one grid
 * response over the functions dataset, always limited to the logged-in teacher and further
 * narrowed by the session-scoped filter fields. Rows are the function's own columns plus code and
 * description of each joined lookup. On POST and PUT the same response also carries the write,
 * with the owner overwritten from the session user.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractServicoDocente;
import pt.bratevex.alratro.model.data.csd.FuncoesInst;
import pt.bratevex.alratro.model.data.csd.TableExercidaPor;
import pt.bratevex.alratro.model.data.csd.TableTipoFuncInst;
import pt.bratevex.alratro.model.data.csd.TableTipoRemun;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Funções institucionais", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/funcoesinstitucionais.jsp")
@Callback
public class FuncoesInstitucionais extends AbstractServicoDocente {

	/**
	 * Detail-form fields checked against their declared constraints: the start date must be
	 * present and a date, and the function must be present.
	 */
	@Parameter(constraints = "required,date", linkToForm = "funcoesInstitucionaisDet")
	protected String campoDataInicio;

	@Parameter(constraints = "required", linkToForm = "funcoesInstitucionaisDet")
	protected String campoFuncao;

	/**
	 * Filter fields are kept in session scope, so the last filter the teacher chose still applies
	 * on later grid requests until it is changed.
	 */
	@Parameter(linkToForm = "funcoesInstitucionaisFilter", constraints = "date", scope = ParameterScope.SESSION)
	protected Date filtroDataAte;

	@Parameter(linkToForm = "funcoesInstitucionaisFilter", constraints = "date", scope = ParameterScope.SESSION)
	protected Date filtroDataDe;

	@Parameter(linkToForm = "funcoesInstitucionaisFilter", scope = ParameterScope.SESSION)
	protected String filtroDescricao;

	@Parameter(linkToForm = "funcoesInstitucionaisFilter", scope = ParameterScope.SESSION)
	protected String filtroFuncao;

	/**
	 * Lists every row of the exercised-by table, unfiltered and unsorted by the query, pairing
	 * codeExercidaPor with descExercidaPor.
	 */
	public List<Option<String>> getExercidaPor() throws DataSetException {
		Query<TableExercidaPor> query = alratro.getCSD().getTableExercidaPorDataSet().query();

		return Option.listToOptions(query.asList(), "codeExercidaPor", "descExercidaPor");
	}

	/**
	 * Function types for the select, pairing codigo with tipo; filtroFuncao is compared against
	 * these same codigo values.
	 */
	public List<Option<String>> getFuncoes() throws DataSetException {
		Query<TableTipoFuncInst> query = alratro.getCSD().getTableTipoFuncInstDataSet().query();

		return Option.listToOptions(query.asList(), "codigo", "tipo");
	}

	@OnAJAX("funcoesInstitucionais")
	public IJSONResponse getFuncoesInstitucionais() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException,
			ConfigurationException {

		// Per-row columns sent to the grid: each lookup contributes both its code, which matches
		// the select values, and its description for display.
		String[] fields = { "id", FuncoesInst.FK().funcionarios().CODEFUNCIONARIO(), "dateInicio", "dateFim",
				"descFuncao", FuncoesInst.FK().tableTipoFuncInst().CODIGO(), FuncoesInst.FK().tableTipoFuncInst().TIPO(),
				FuncoesInst.FK().tableLocalTrab().CODELOCALTRAB(), FuncoesInst.FK().tableLocalTrab().DESCLOCALTRAB(),
				FuncoesInst.FK().tableExercidaPor().CODEEXERCIDAPOR(),
				FuncoesInst.FK().tableExercidaPor().DESCEXERCIDAPOR(), FuncoesInst.FK().tableTipoRemun().CODETIPOREMUN(),
				FuncoesInst.FK().tableTipoRemun().DESCTIPOREMUN(), "observacoes", "linkInfo" };

		JSONResponseDataSetGrid<FuncoesInst> response = new JSONResponseDataSetGrid((IDataSet) alratro.getCSD()
				.getFuncoesInstDataSet(), fields);
		// Lets this one endpoint also take the grid's REST actions, which the POST/PUT branch
		// below depends on.
		response.setHandleRESTActions(true, true, true, true, null);

		// Owner and function type use normal joins, so a row lacking either is left out.
		// Workplace, exercised-by and remuneration type are outer joined, so rows with those unset
		// still appear.
		response.addJoin(FuncoesInst.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(FuncoesInst.FK().tableTipoFuncInst(), JoinType.NORMAL);
		response.addJoin(FuncoesInst.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(FuncoesInst.FK().tableExercidaPor(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(FuncoesInst.FK().tableTipoRemun(), JoinType.LEFT_OUTER_JOIN);

		// Applied on every call, before any optional filter, so the grid never lists another
		// teacher's functions.
		response.addFilter(new Filter(FuncoesInst.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS,
				docenteUser.getCodeFuncionario().toString()));

		// The interval needs both ends. If only one date is set, no date filter is added at all.
		if ((filtroDataDe != null) && (filtroDataAte != null)) {
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			// Both bounds pass through DateUtils.simpleDateToString and then TO_DATE with
			// 'DD-MM-YYYY', so the two formats must agree. Example filter 01-03 to 31-03: a
			// function from 15-02 to 10-03 matches through dt_fim, and one from 01-01 to 31-12
			// matches because 01-03 lies inside it.
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";

			// Functions whose period overlaps the filter interval; an open-ended one (no dt_fim)
			// overlaps when it starts on or before the interval's end
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte
					+ ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe
					+ " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim)"
					+ " OR (dt_fim IS NULL AND dt_inicio <= " + fltDataAte + "))"));
		}
		// Matched with FilterType.LIKE against descFuncao, using the text exactly as the teacher
		// typed it.
		if (filtroDescricao != null) {
			response.addFilter(new Filter("descFuncao", FilterType.LIKE, filtroDescricao));
		}
		// Exact match on the function type code chosen in the filter select.
		if (filtroFuncao != null) {
			response.addFilter(new Filter(FuncoesInst.FK().tableTipoFuncInst().CODIGO(), FilterType.EQUALS,
					filtroFuncao));
		}

		// The type sort is added as mandatory; start date descending is added only as the default
		// order.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, FuncoesInst.FK().tableTipoFuncInst().TIPO()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));

		// On create and update, the owner is forced to the logged-in teacher, whatever the request body
		// sends.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
			response.getBeanAttributesFromJSONRequestBody(context).put(
					FuncoesInst.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
		}

		return response;
	}

	/**
	 * Workplaces come from the CSP model, unlike the other lookups here, which come from CSD.
	 */
	public List<Option<String>> getLocais() throws DataSetException {
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();

		return Option.listToOptions(query.asList(), "codeLocalTrab", "descLocalTrab");
	}

	/**
	 * Remuneration types for the select, pairing codeTipoRemun with descTipoRemun.
	 */
	public List<Option<String>> getTiposRemuneracao() throws DataSetException {
		Query<TableTipoRemun> query = alratro.getCSD().getTableTipoRemunDataSet().query();

		return Option.listToOptions(query.asList(), "codeTipoRemun", "descTipoRemun");
	}
}
