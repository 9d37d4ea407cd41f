/*
 * Stage where a logged-in teacher lists and edits their own associative activities through one
 * AJAX grid. getAtividadesAssociativas builds a grid over the ActivAssoc dataset, restricts it to
 * the current teacher's employee code and narrows it by the session-scoped filter fields. The same
 * grid also takes REST writes. getLocais supplies the work-location choices for the form.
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
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractServicoDocente;
import pt.bratevex.alratro.model.data.csd.ActivAssoc;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Atividades associativas stage.
 *
 */
@StageDefinition(name = "Atividades associativas", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/atividadesassociativas.jsp")
@Callback
public class AtividadesAssociativas extends AbstractServicoDocente {
	
	/**
	 * Start date bound to the detail form, kept as the raw submitted text and checked by the
	 * required and date constraints.
	 */
	@Parameter(constraints = "required,date",
			   linkToForm = "atividadesAssociativasDet")
	protected String campoDataInicio;
	
	/**
	 * Filter bounds live in session scope, so a chosen range persists across requests until
	 * changed. The range applies only when both bounds are set.
	 */
	@Parameter(linkToForm = "atividadesAssociativasFilter",
			   constraints = "date",
			   scope = ParameterScope.SESSION)
	protected Date filtroDataAte;
	
	@Parameter(linkToForm = "atividadesAssociativasFilter",
			   constraints = "date",
			   scope = ParameterScope.SESSION)
	protected Date filtroDataDe;
	
	/**
	 * Session-scoped, and when present it is matched with a LIKE filter on descActividade.
	 */
	@Parameter(linkToForm = "atividadesAssociativasFilter",
			   scope = ParameterScope.SESSION)
	protected String filtroDescricao;

	@OnAJAX("atividadesAssociativas")
	public IJSONResponse getAtividadesAssociativas() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
	
		// Columns sent to the grid. The foreign-key paths pull the employee code and the work
		// location's code and description through the joins added below.
		String[] fields = {
				"id",
				ActivAssoc.FK().funcionarios().CODEFUNCIONARIO(),
				"dateInicio",
				"dateFim",
				"descActividade",
				ActivAssoc.FK().tableLocalTrab().CODELOCALTRAB(),
				ActivAssoc.FK().tableLocalTrab().DESCLOCALTRAB(),
				"linkInfo"
		};
		
		JSONResponseDataSetGrid<ActivAssoc> response = new JSONResponseDataSetGrid<ActivAssoc>(alratro.getCSD().getActivAssocDataSet(),
																							   fields);
		
		// Enables the grid's REST action handling, so this one AJAX endpoint also receives the
		// create and update requests handled at the end.
		response.setHandleRESTActions(true, true, true, true, null);
		response.addJoin(ActivAssoc.FK().funcionarios(), JoinType.NORMAL);
		// The employee join is inner while the location join is outer, so activities with no work
		// location still appear with empty location columns.
		response.addJoin(ActivAssoc.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		// Every query is limited to the logged-in teacher's own records, whatever filters the
		// client sends.
		response.addFilter(new Filter(ActivAssoc.FK().funcionarios().CODEFUNCIONARIO(), 
									  FilterType.EQUALS, 
									  docenteUser.getCodeFuncionario().toString()));
		
		// Both bounds are needed; with only one set, no date filtering happens.
		if (filtroDataDe != null && filtroDataAte != null) {
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";
			
			// Raw SQL overlap test: a record matches if either of its dates falls inside the range
			// or the range lies inside the record. For a range of 01-03 to 31-03, a record from
			// 15-02 to 10-03 matches through dt_fim, and one from 01-01 to 31-12 matches through
			// the third clause. Under SQL null rules, a record with no dt_fim can match only
			// through dt_inicio.
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR " +
																						"(dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR " +
																						"(" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR " + 
																						"(" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
		}
		
		if (filtroDescricao != null)
			response.addFilter(new Filter("descActividade", FilterType.LIKE, filtroDescricao));

		// docenteCalc descending is given as the mandatory sort, with dateInicio descending as the
		// default order.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "docenteCalc"));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		
		// On create and update, the teacher code is forced into the request body, so a record cannot be
		// posted for another employee.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT)
			response.getBeanAttributesFromJSONRequestBody(context).
				put(ActivAssoc.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
		
		return response;
	
	}

	/**
	 * Lists every work location as options valued by codeLocalTrab and labelled by descLocalTrab,
	 * with no filtering.
	 */
	public List<Option<String>> getLocais() throws DataSetException {
		
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
		
		return Option.listToOptions(query.asList(),
									"codeLocalTrab",
									"descLocalTrab");
		
	}

}
