/*
 * Serves a grid of non-lective activities (OutrasActiv rows with actividadeLectiva "N") and two
 * combo lists, work places and activity types. The grid response gets joins, a computed teacher
 * label, and filters. These come from the request teacher code, the logged-in user's preferences
 * and the session-scoped filter form. An explicit codeDocente wins for both reading and creating;
 * otherwise a user who is a teacher only sees and creates their own records. When no single
 * teacher applies, rows are grouped by teacher and then ordered by start date.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.util.Date;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csd.OutrasActiv;
import pt.bratevex.alratro.model.data.csd.TableTipoActiv;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Uses codeDocente, filtroDocente, context and alratro from AbstractGestaoDocentes, whose
 * annotated fields the framework injects.
 */
public class AbstractActividadesNaoLectivas extends AbstractGestaoDocentes {

	/**
	 * Required detail-form fields; any errors recorded for them are cleared by execute.
	 */
	@Parameter(constraints = "required", linkToForm = "DetailForm")
	protected String	campoDataInicio;

	@Parameter(constraints = "required", linkToForm = "DetailForm")
	protected String	campoDescricao;

	@Parameter(constraints = "required", linkToForm = "DetailForm")
	protected String	campoDocente;

	@Parameter(constraints = "required", linkToForm = "DetailForm")
	protected String	campoTipoActividade;

	/**
	 * Session scope keeps the filter form values across requests, so the grid keeps applying them
	 * until the user changes them.
	 */
	@Parameter(linkToForm="filtrosForm", scope=ParameterScope.SESSION,constraints="date")
	protected Date filtroDataAte;

	@Parameter(linkToForm="filtrosForm", scope=ParameterScope.SESSION,constraints="date")
	protected Date filtroDataDe;

	@Parameter(linkToForm="filtrosForm",scope=ParameterScope.SESSION)
	protected String filtroTipoActividade;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	public AbstractActividadesNaoLectivas() {

	}

	@Execute
	public void execute() throws DataSetException {
		// Clears every parameter error, including those of the required detail-form fields, each
		// time the stage executes.
		parameterErrors.discardAllErrors();
	}

	@OnAJAX("actividadesnaolectivas")
	public IJSONResponse getActividadesNaoLectivas() throws HibernateException, IdentityManagerException, InternalFrameworkException, ALRATROException, TooManyContextParamsException, MissingContextException, FlowException, DataSetException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException{
		String[] fields = new String[]{
				"idActiv",
				OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(),
				OutrasActiv.FK().funcionarios().individuo().NOME(),
				OutrasActiv.FK().tableTipoActiv().CODETIPOACTIV(),
				OutrasActiv.FK().tableTipoActiv().DESCTIPOACTIV(),
				OutrasActiv.FK().tableLocalTrab().CODELOCALTRAB(),
				OutrasActiv.FK().tableLocalTrab().DESCLOCALTRAB(),
				"dateInicio",
				"dateFim",
				"descricao",
				"detalhes",
				"ligacoes"};

		JSONResponseDataSetGrid<OutrasActiv> response = new JSONResponseDataSetGrid<OutrasActiv>((IDataSet<OutrasActiv>)alratro.getCSD().getOutrasActivDataSet(), fields);

		// Teacher and activity type are inner joins, so activities lacking either are left out;
		// work place is a left outer join, so activities without one still appear with empty place
		// columns.
		response.addJoin(OutrasActiv.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(OutrasActiv.FK().tableTipoActiv(), JoinType.NORMAL);
		response.addJoin(OutrasActiv.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);

		// Label joining teacher code and name with " - ", e.g. code 12 gives "12 - " followed by
		// the name; getColunaAgrupadora returns it as the grouping column.
		response.addCalculatedField("docenteCalc", new ConcatenateFields(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO() + "," + OutrasActiv.FK().funcionarios().individuo().NOME(), " - "));

		// Não apresentar actividades lectivas
		response.addFilter(new Filter("actividadeLectiva", FilterType.EQUALS, "N"));

		// The request teacher code takes precedence; otherwise a logged-in teacher is limited to
		// their own code from preferences, and other users get no teacher restriction here.
		if(codeDocente != null) {
			response.addFilter(new Filter(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente));
		}
		else
			if(getIsDocente()) {
				response.addFilter(new Filter(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente().toString()));
			}

		if(codeDocente != null) {
			response.addFilter(new Filter(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente));
		}

		// A type of -1 adds no type filter, so all activity types are listed.
		if((filtroTipoActividade != null) && !filtroTipoActividade.equals(Integer.toString(-1))) {
			response.addFilter(new Filter(OutrasActiv.FK().tableTipoActiv().CODETIPOACTIV(), FilterType.EQUALS, filtroTipoActividade));
		}

		// Applies only when both bounds are set; with one bound alone no date filter is added.
		if((filtroDataDe != null) && (filtroDataAte != null)) {
			// The TO_DATE pattern must match the text DateUtils.simpleDateToString produces.
			String fltDataDe 	= "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte 	= "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";

			// Keeps activities whose period overlaps the range: start or end inside it, or a range
			// bound inside the activity. E.g. an activity from 01-03 to 31-03 and a range 10-03 to
			// 15-03 match only through the third test. A null dt_fim makes its BETWEEN tests
			// unknown, so such rows match only by dt_inicio.
			response.addFilter(new Filter(FilterType.SQL,
				      "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR " +
				      "(dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR " +
				      "(" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR " +
				      "(" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
		}		

		if(filtroDocente != null) {
			try {
				// Numeric text is normalised, stored back in the session filter and matched as a
				// code, e.g. "0123" becomes "123". Text Long cannot parse goes to the catch and
				// becomes a LIKE on the name, e.g. "abc" gives "%abc%".
				filtroDocente = (new Long(filtroDocente)).toString();

				response.addFilter(new Filter(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));

			} catch(Exception e) {
				response.addFilter(new Filter(OutrasActiv.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%" + filtroDocente + "%"));
			}
		}		

		// Grouping by teacher is added as a mandatory sort, ahead of the default start-date sort.
		if(getColunaAgrupadora() != null) {
		  response.addMandatorySort(new Sort (SortMode.ASCENDING, getColunaAgrupadora()));
		}	  

		// Ordenar por data de início
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "dateInicio"));

		response.setHandleRESTActions(true, true, true, true, null);
		// Acrescentar valores por defeito ao criar uma actividade
		if(RESTAction.POST.equals(context.getRequest().getRestAction())) {
		  response.getBeanAttributesFromJSONRequestBody(context).put("actividadeLectiva", "N");

		  if(codeDocente != null) {
		    response.getBeanAttributesFromJSONRequestBody(context).put(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), codeDocente.toString());
		  } else {
		    if(getIsDocente()) {
		      response.getBeanAttributesFromJSONRequestBody(context).put(OutrasActiv.FK().funcionarios().CODEFUNCIONARIO(), getCodigoDocente().toString());
		    }
		  }
		}

		return response;
	}
	
	  /**
	   * Employee code from the user's preferences; used as the teacher code when the user is a
	   * teacher.
	   */
	  public String getCodigoDocente() throws NetpaUserPreferencesException, ConfigurationException {
		    return NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario();
		  }
	  
	  /**
	   * Gives "docenteCalc" only when no teacher code was passed and the user is not a teacher,
	   * i.e. when several teachers' rows can be listed; otherwise null and no grouping sort is
	   * added.
	   */
	  public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {
		    if(!getCodeDocenteFilled() && !getIsDocente())
		      return "docenteCalc";
		    else
		      return null;
		  }

	/**
	 * Reads the teacher flag from the current user's preferences, as the parent does.
	 */
	@Override
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		
		return NetpaUserPreferences.getUserPreferences(context).isDocente();
	}

	@OnAJAX("locaisTrabalho")
	public IJSONResponse getLocaisTrabalho() throws DataSetException {
		// Combo entries are labelled by descLocalTrab.
		JSONResponseDataSetComboBox<TableLocalTrab> response = new JSONResponseDataSetComboBox<TableLocalTrab>((IDataSet<TableLocalTrab>)alratro.getCSP().getTableLocalTrabDataSet(), "descLocalTrab");

	    return response;
	}

	@OnAJAX("tiposActividade")
	public IJSONResponse getTiposActividade() throws DataSetException {
		 // Combo entries are labelled by descTipoActiv.
		 JSONResponseDataSetComboBox<TableTipoActiv> response = new JSONResponseDataSetComboBox<TableTipoActiv>((IDataSet<TableTipoActiv>)alratro.getCSD().getTableTipoActivDataSet(), 
				 "descTipoActiv");
		  
		  return response;
	}

}
