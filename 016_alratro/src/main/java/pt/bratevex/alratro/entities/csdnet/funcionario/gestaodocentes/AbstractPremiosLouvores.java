/*
 * Shared logic for a page that lists and edits a teacher's prizes, mentions and commendations
 * (PremiosDoc records) in an AJAX grid. Required fields bound to DetailForm hold the record being
 * edited, and session-scoped filters on filtrosForm narrow the grid across requests.
 * getPremiosLouvores builds the JSON grid over the PremiosDoc dataset. It limits rows to the
 * logged-in teacher, or otherwise to codeDocente when one is set, then applies the type, date and
 * teacher filters. The option-list getters and the grid's Decode fields must use the same letter
 * codes.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
import pt.bratevex.dif.model.dataset.JoinType;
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
import pt.bratevex.alratro.model.data.csd.PremiosDoc;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractPremiosLouvores extends AbstractGestaoDocentes 
{

	@Parameter (constraints="required", linkToForm="DetailForm")
	protected String campoAmbito;
	
	@Parameter (constraints="required", linkToForm="DetailForm")
	protected String campoDataEntrega;
	
	@Parameter (constraints="required", linkToForm="DetailForm")
	protected String campoDescricao;
	
	@Parameter (constraints="required", linkToForm="DetailForm")
	protected String campoDocente;
	
	@Parameter (linkToForm="DetailForm")  
	protected String campoInstituicao;
	
	@Parameter (constraints="required", linkToForm="DetailForm")  
	protected String campoReconhecimentoMerito;
	
	@Parameter (constraints="required", linkToForm="DetailForm")
	protected String campoTipo;
	
	/**
	 * Used only together with filtroDataDe; if either date is null, the date filter is not
	 * applied.
	 */
	@Parameter (linkToForm="filtrosForm", constraints="date", scope = ParameterScope.SESSION)
	protected Date  filtroDataAte;
	
	@Parameter (linkToForm="filtrosForm", constraints="date", scope = ParameterScope.SESSION)
	protected Date  filtroDataDe;
	
	/**
	 * A value of "-1" stands for no type filter.
	 */
	@Parameter (linkToForm="filtrosForm", scope = ParameterScope.SESSION)
	protected String filtroTipo;

	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	

	@Execute
	public void execute() throws DataSetException {
		
		// Discards every parameter error collected before execution, so the required and date
		// constraints declared above are not reported on this execution.
		parameterErrors.discardAllErrors();
	}
	
	
	/**
	 * The codes "N" and "I" must match those decoded into AmbitoCalc in getPremiosLouvores.
	 */
	public List<Option<String>> getAmbitos() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("N", stageMessages.get("ambitoNacional")));
		result.add(new Option<String>("I", stageMessages.get("ambitoInternacional")));
		

		return result;
	}
	
	
	public String getCodigoDocente()
			throws NetpaUserPreferencesException, ConfigurationException {
		
		return NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario();
	}
	
	
	/**
	 * Groups the grid by teacher only when several teachers can appear, meaning the user is not a
	 * teacher and no teacher code was chosen. Otherwise it returns null, because every row already
	 * belongs to one teacher.
	 */
	public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {
	
		if ( !getCodeDocenteFilled() && !getIsDocente() )
		{	return "docenteCalc";	}
		else
		{	return null;  }
				
	}
	
	

	@Override
	public Boolean getIsDocente() throws NetpaUserPreferencesException,	ConfigurationException {
		
		return NetpaUserPreferences.getUserPreferences(context).isDocente(); 
	}


	@OnAJAX("premioslouvores")
	public IJSONResponse getPremiosLouvores() throws HibernateException, IdentityManagerException,
			InternalFrameworkException, ALRATROException, TooManyContextParamsException, MissingContextException,
			FlowException, DataSetException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException {

		// Raw columns sent to the grid. The single-letter codes in codeTipo, ambito and
		// reconhecidoMerito are turned into labels by the calculated fields below.
		String fields[] = new String[] { 
										"id",
										PremiosDoc.FK().funcionarios().CODEFUNCIONARIO(),
										PremiosDoc.FK().funcionarios().individuo().NOME(),
										"codeTipo",
										"ambito",
										"descricao",
										"dataEntrega",
										"reconhecidoMerito",
										"observacoes"
				                   };

		JSONResponseDataSetGrid<PremiosDoc> response = new JSONResponseDataSetGrid<PremiosDoc>(
				alratro.getCSD().getPremiosDocDataSet(), fields);

		response.addJoin(PremiosDoc.FK().funcionarios(), JoinType.NORMAL);
		
		// Joins the employee code and name with " - ". For example, code 123 and name X become
		// "123 - X".
		response.addCalculatedField("docenteCalc", new ConcatenateFields(PremiosDoc.FK().funcionarios().CODEFUNCIONARIO()+","+ PremiosDoc.FK().funcionarios().individuo().NOME() , " - " ));
		// Decode reads its list as code,label pairs, so a row with codeTipo "L" shows the
		// tipoLouvor message.
		response.addCalculatedField("TipoCalc", new Decode("codeTipo", "P,"+stageMessages.get("tipoPremio")+",M,"+stageMessages.get("tipoMencao")+",L,"+stageMessages.get("tipoLouvor")+",O,"+stageMessages.get("tipoOutro")) );
		response.addCalculatedField("AmbitoCalc", new Decode("ambito", "N,"+stageMessages.get("ambitoNacional")+",I,"+stageMessages.get("ambitoInternacional") ) );
		response.addCalculatedField("reconhecidoMeritoCalc", new Decode("reconhecidoMerito", "S,"+stageMessages.get("sim")+",N,"+stageMessages.get("nao") ) );
		
		
		// A teacher is always limited to their own records, and codeDocente is ignored for them. A
		// non-teacher with no codeDocente sees every teacher's rows.
		if (getIsDocente())
		{	response.addFilter(new Filter(PremiosDoc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente().toString() ));	}
		else if (codeDocente!=null)
		{	response.addFilter(new Filter(PremiosDoc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente ));  }
		

        if (filtroTipo != null && !filtroTipo.equals(Integer.toString(-1))) 
		{	response.addFilter( new Filter("codeTipo", FilterType.EQUALS, filtroTipo) );	}
        

        // Both bounds are needed. BETWEEN includes both dates, and the TO_DATE mask expects the
        // string in DD-MM-YYYY order.
        if ( filtroDataDe != null && filtroDataAte != null ) 
		{
			String fltDataDe  = "TO_DATE('"+DateUtils.simpleDateToString(filtroDataDe)+"', 'DD-MM-YYYY')";
		    String fltDataAte = "TO_DATE('"+DateUtils.simpleDateToString(filtroDataAte)+"', 'DD-MM-YYYY')";
		    
		    response.addFilter(new Filter(FilterType.SQL, 
		    				"(data_entrega BETWEEN "+fltDataDe+" AND "+fltDataAte+")"));
		}

		if (filtroDocente != null)
		{
			// A numeric value filters by employee code, anything else by name
			try
			{   filtroDocente = new Long(filtroDocente).toString();
				// Parsing through Long normalises the text, so "0042" is matched as "42". Text
				// that is not a number throws inside the try block, and the catch falls back to a
				// name search that matches any part of the name.
				response.addFilter(new Filter(PremiosDoc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente ));			
			}
			catch (Exception e)
			{	 response.addFilter(new Filter(PremiosDoc.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%"+filtroDocente+"%" ));	
			}
		}
		
		
		// The mandatory sort keeps each teacher's rows together for grouping by docenteCalc. The
		// descending date sort is only the default order within that.
		response.addMandatorySort(new Sort(SortMode.ASCENDING,"docenteCalc")); 
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dataEntrega")); 

		//Handle post
		response.setHandleRESTActions(true, true, true, true, null);	
		// On a POST, the record's owner is set before saving. A teacher always gets their own
		// code, and anyone else gets the chosen codeDocente. If neither applies, the request body
		// is left unchanged.
		if (RESTAction.POST.equals(context.getRequest().getRestAction()) && (codeDocente!=null || getIsDocente())
		    )
		{	
			String codDocente=null;
			if (getIsDocente())
			{	codDocente = getCodigoDocente();	}
			else
			{	codDocente =  codeDocente.toString();	}
			
			// Writes the owner code into the bean attributes parsed from the JSON body, so any
			// employee code sent by the client is replaced.
			response.getBeanAttributesFromJSONRequestBody(context).put(PremiosDoc.FK().funcionarios().CODEFUNCIONARIO(), codDocente );
		}
		return response;
	}
	
	
	/**
	 * The codes "S" and "N" must match the reconhecidoMeritoCalc decode.
	 */
	public List<Option<String>> getSimNao() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("S", stageMessages.get("sim")));
		result.add(new Option<String>("N", stageMessages.get("nao")));

		return result;
	}

	
	/**
	 * The codes "P", "M", "L" and "O" must match the TipoCalc decode and the values kept in
	 * filtroTipo.
	 */
	public List<Option<String>> getTipos() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("P", stageMessages.get("tipoPremio")));
		result.add(new Option<String>("M", stageMessages.get("tipoMencao")));
		result.add(new Option<String>("L", stageMessages.get("tipoLouvor")));
		result.add(new Option<String>("O", stageMessages.get("tipoOutro")));

		return result;
	}
}
