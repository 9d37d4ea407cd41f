package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.sia_optico.CalInscAluno;
import pt.bratevex.alratro.model.data.sia_optico.ConfigSiaOptico;
import pt.bratevex.utils.common.DateUtils;

@StageDefinition(name = "SIA Config - SIANet inscrições - Inscrições", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SIA/SIANet inscrições/Inscrições/Calendário por intervalo aluno")
@View(target="sigesbo/siaoptico/CalendarioInscPorIntervaloAluno.jsp")
@Callback
public class CalendarioInscPorIntervaloAluno {

	@Context
	protected IDIFContext			context;
	
	@Parameter(defaultValue="false")
	protected Boolean				dataTurmaEditavel;
	
	/**
	 * Grid endpoint for per-student interval calendars; on POST and PUT it also checks the submitted
	 * interval against the general configuration.
	 */
	@OnAJAX("calendarioInscPorIntervaloAluno")
	public IJSONResponse getCalendarioInscPorIntervaloAluno() throws DataSetException, ParseException{
		// Get the default datset from the entity and create the datset json response
		JSONResponseDataSetGrid<CalInscAluno>	response		=	new JSONResponseDataSetGrid<CalInscAluno>(CalInscAluno.getDataSetInstance());
		
		// Add the fields to be displayed in the UI
		response.addFields(CalInscAluno.Fields.values());
		
		// Add other options or behaviours
		response.setHandleRESTActions(true, true, true, true);
		
		// Check if the calendars interval is contained within the max interval of calendars configurated in General Config
		if(context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
			// Both creations (POST) and updates (PUT) are checked.
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			String strDtIncio			=	params.get("dateInicio");
			String strDtFim				= 	params.get("dateFim");
			
			// A POST assumes both dates are present and parseable; a missing key fails it. A PUT
			// may leave a date out, which is then not changed and not checked.
			boolean put					= context.getRequest().getRestAction() == RESTAction.PUT;
			Date dtInicio				= put && strDtIncio == null ? null : DateUtils.stringToSimpleDate(strDtIncio);
			Date dtFim					= put && strDtFim == null ? null : DateUtils.stringToSimpleDate(strDtFim);
			
			// Expects at most one general configuration row; if none exists the interval is
			// accepted without checking.
			ConfigSiaOptico config = ConfigSiaOptico.getDataSetInstance().query().singleValue();
			// Bounds are inclusive: a start equal to the configured start or an end equal to the
			// configured end passes. Example: config 01-09 to 31-07, request 01-09 to 15-08 is
			// rejected because the end falls after 31-07.
			if(config != null && (dtInicio != null && dtInicio.before(config.getDataInicial()) || dtFim != null && dtFim.after(config.getDataFinal()))) {
				// The action response is only set on failure, and the same grid response is still
				// returned to the client.
				response.setActionResponse(new RESTfullResponse("O intervalo configurado deve estar contido no respectivo intervalo de datas da configuração geral", false, null));
			}
		}
		
		return response;
	}

	/**
	 * @return the dataTurmaEditavel
	 */
	public Boolean getDataTurmaEditavel() {
		return dataTurmaEditavel;
	}
	
	/**
	 * Form validation hook for the calendar form; currently it adds no checks.
	 */
	@OnSubmitValidationLogic("calendInscPorIntervForm")
	public void validatesRegistration(){
		
	}
	
	 
	
}
