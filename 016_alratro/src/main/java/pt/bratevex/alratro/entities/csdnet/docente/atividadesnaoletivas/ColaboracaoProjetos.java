/*
 * Stage where a logged-in teacher lists and edits their own project collaborations through an AJAX
 * grid over the ColabProj dataset. getColaboracaoProjetos joins the employee, work location,
 * orientation type, country and scope tables and restricts rows to the current teacher. It then
 * applies the session-scoped filters and forces the teacher's own code onto writes. The four
 * option getters fill the form's drop-downs from lookup tables.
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
import pt.bratevex.alratro.model.data.csd.ColabProj;
import pt.bratevex.alratro.model.data.csd.TableAlcance;
import pt.bratevex.alratro.model.data.csd.TableOrientacao;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Colaboração em projetos stage.
 *
 */
@StageDefinition(name = "Colaboração em projetos", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/colaboracaoprojetos.jsp")
@Callback
public class ColaboracaoProjetos extends AbstractServicoDocente {

	/**
	 * Start date from the detail form, kept as raw text and validated by the required and date
	 * constraints.
	 */
	@Parameter(constraints = "required,date",
			   linkToForm = "colaboracaoProjetosDet")
	protected String campoDataInicio;
	
	/**
	 * Country and orientation type are both required here, which matches the normal joins on their
	 * tables in the grid query: a stored project lacking either would drop out of the list.
	 */
	@Parameter(constraints = "required",
			   linkToForm = "colaboracaoProjetosDet")
	protected String campoPais;

	@Parameter(constraints = "required",
			   linkToForm = "colaboracaoProjetosDet")
	protected String campoTipoOrientacao;

	/**
	 * Session-scoped filter bounds that persist across requests, and the date range applies only
	 * when both are set.
	 */
	@Parameter(linkToForm = "colaboracaoProjetosFilter",
			   constraints = "date",
			   scope = ParameterScope.SESSION)
	protected Date filtroDataAte;
	
	@Parameter(linkToForm = "colaboracaoProjetosFilter",
			   constraints = "date",
			   scope = ParameterScope.SESSION)
	protected Date filtroDataDe;
	
	@Parameter(linkToForm = "colaboracaoProjetosFilter",
			   scope = ParameterScope.SESSION)
	protected String filtroDescricao;

	/**
	 * Session-scoped, and when set it is compared for equality against the orientation code.
	 */
	@Parameter(linkToForm = "colaboracaoProjetosFilter",
			   scope = ParameterScope.SESSION)
	protected String filtroTipoOrientacao;
	
	/**
	 * Lists every project scope as options valued by codeAlcance and labelled by descAlcance.
	 */
	public List<Option<String>> getAlcancesProjeto() throws DataSetException {
		
		Query<TableAlcance> query = alratro.getCSD().getTableAlcanceDataSet().query();
		
		return Option.listToOptions(query.asList(),
									"codeAlcance",
									"descAlcance");
		
	}
	
	@OnAJAX("colaboracaoProjetos")
	public IJSONResponse getColaboracaoProjetos() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {

		// descProjecto and descCofinancia are both in the field list.
		String[] fields = {
				"id",
				ColabProj.FK().funcionarios().CODEFUNCIONARIO(),
				"dateInicio",
				"dateFim",
				"descCofinancia",
				ColabProj.FK().tableLocalTrab().CODELOCALTRAB(),
				ColabProj.FK().tableLocalTrab().DESCLOCALTRAB(),
				ColabProj.FK().tableOrientacao().CODEORIENTACAO(),
				ColabProj.FK().tableOrientacao().DESCORIENTACAO(),
				ColabProj.FK().tableNaciona().CODENACIONA(),
				ColabProj.FK().tableNaciona().DESCPAIS(),
				"equipa",
				"descProjecto",
				ColabProj.FK().tableAlcance().CODEALCANCE(),
				ColabProj.FK().tableAlcance().DESCALCANCE(),
				"linkInfo"
		};
		
		JSONResponseDataSetGrid<ColabProj> response = new JSONResponseDataSetGrid<ColabProj>(alratro.getCSD().getColabProjDataSet(),
																							 fields);
																					  

		// Enables the grid's REST action handling, so this endpoint also receives the create and
		// update requests whose owner is forced at the end.
		response.setHandleRESTActions(true, true, true, true, null);
		response.addJoin(ColabProj.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(ColabProj.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		// Orientation type and country use normal joins, so only projects with both appear. Work
		// location and scope are outer joins and may be empty.
		response.addJoin(ColabProj.FK().tableOrientacao(), JoinType.NORMAL);
		response.addJoin(ColabProj.FK().tableNaciona(), JoinType.NORMAL);
		response.addJoin(ColabProj.FK().tableAlcance(), JoinType.LEFT_OUTER_JOIN);
		// Limits every result to the logged-in teacher's own projects, whatever the client sends.
		response.addFilter(new Filter(ColabProj.FK().funcionarios().CODEFUNCIONARIO(), 
									  FilterType.EQUALS, 
									  docenteUser.getCodeFuncionario().toString()));
		
		// Both filter dates must be set; one alone leaves the date range unfiltered.
		if (filtroDataDe != null && filtroDataAte != null) {
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";
			
			// Overlap test on dt_inicio and dt_fim: a project matches when either of its dates
			// falls inside the range or the range falls inside the project. For a range of 01-06
			// to 30-06, a project from 10-06 to 15-06 matches through the first clause, and one
			// from 01-01 to 31-12 matches through the third.
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR " +
																						"(dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR " +
																						"(" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR " + 
																						"(" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
		}
		
		// The description filter matches descProjecto, which is also among the grid fields.
		if (filtroDescricao != null)
			response.addFilter(new Filter("descProjecto", FilterType.LIKE, filtroDescricao));
		
		// Exact match on the orientation code, applied on top of the date and description filters
		// when those are set.
		if (filtroTipoOrientacao != null)
			response.addFilter(new Filter(ColabProj.FK().tableOrientacao().CODEORIENTACAO(), FilterType.EQUALS, filtroTipoOrientacao));

		// The mandatory sort is orientation description ascending, while dateInicio descending is
		// only the default order.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, ColabProj.FK().tableOrientacao().DESCORIENTACAO()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		
		// The teacher code is forced on create and update, so projects always belong to the logged-in
		// teacher.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT)
			response.getBeanAttributesFromJSONRequestBody(context).
				put(ColabProj.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
		
		return response;

	}
	
	/**
	 * Work-location options from the CSP lookup, valued by codeLocalTrab and labelled by
	 * descLocalTrab.
	 */
	public List<Option<String>> getLocais() throws DataSetException {
		
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
		
		return Option.listToOptions(query.asList(),
									"codeLocalTrab",
									"descLocalTrab");
		
	}
	
	/**
	 * Country options from TableNaciona, valued by codeNaciona and labelled by descPais.
	 */
	public List<Option<String>> getPaises() throws DataSetException {
		
		Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();
		
		return Option.listToOptions(query.asList(),
									"codeNaciona",
									"descPais");
		
	}
	
	/**
	 * Orientation type options valued by codeOrientacao, the same code that filtroTipoOrientacao
	 * is compared against in the grid filter.
	 */
	public List<Option<String>> getTiposOrientacao() throws DataSetException {
		
		Query<TableOrientacao> query = alratro.getCSD().getTableOrientacaoDataSet().query();
		
		return Option.listToOptions(query.asList(),
									"codeOrientacao",
									"descOrientacao");
		
	}

}
