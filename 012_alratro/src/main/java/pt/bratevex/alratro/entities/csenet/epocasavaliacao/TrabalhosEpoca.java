/*
 * Serves the UcTrabalho records of one evaluation to an AJAX grid, with REST actions turned on.
 * Six session-scoped codes pick the evaluation. The AJAX handler answers only when all six are
 * set. It filters the dataset by them and, on a POST request, pre-fills them on the new row.
 * getSimNao supplies an S/N option list labelled from the injected stage messages. The ucTrabalho
 * bean is bound to the trabalhoForm form.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.model.data.csd.UcTrabalho;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Trabalhos Epoca", service = "GestaoAvaliacoesTurmaService")
@View(
  target = "csenet/epocasavaliacao/TrabalhosEpoca.jsp"
)
@Callback
public class TrabalhosEpoca {
	
	/**
	 * Builds a new two-entry list on each call, S first and N second, labelled with the sim and
	 * nao stage messages.
	 */
	public List<Option<String>> getSimNao() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("S", stageMessages.get("sim")));
		result.add(new Option<String>("N", stageMessages.get("nao")));
		return result;
	}
	
	/**
	 * Together the six session codes key one avaturma record, and getTrabalhosEpoca returns data
	 * only when every one of them is non-blank.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeAvaliaTrabEpoca;
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeDiscipTrabEpoca;
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeDuracaoTrabEpoca;
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeGruAvaTrabEpoca;
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeLetivoTrabEpoca;
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeTurmaTrabEpoca;
	
	@Context
	protected IDIFContext context;
	
	@ParameterBean(
			  linkToForm = "trabalhoForm"
			)
	protected UcTrabalho ucTrabalho;
	
	/**
	 * The same map is handed to the calculated field, so its labels come from this stage's
	 * messages.
	 */
	@InjectMessages
	Map<String,String> stageMessages;
	
	@OnAJAX("trabalhosepoca")
	public IJSONResponse getTrabalhosEpoca() throws DataSetException, WorkflowException, ConfigurationException {
		if(StringUtils.isNotBlank(codeLetivoTrabEpoca) && StringUtils.isNotBlank(codeDuracaoTrabEpoca) && StringUtils.isNotBlank(codeDiscipTrabEpoca) &&
				StringUtils.isNotBlank(codeTurmaTrabEpoca) && StringUtils.isNotBlank(codeGruAvaTrabEpoca) && StringUtils.isNotBlank(codeAvaliaTrabEpoca)) {
			
			IDataSet<UcTrabalho> dataSet=UcTrabalho.getDataSetInstance();
			
			JSONResponseDataSetGrid<UcTrabalho> response = new JSONResponseDataSetGrid(dataSet);
			
			// Exposes every UcTrabalho field as a grid column.
			response.setFields(UcTrabalho.Fields.values());
					
			response.setHandleRESTActions(true, true, true, true, null);
			
			// Each filter compares one part of the related avaturma id with the matching session
			// code, so only work items of that one evaluation come back.
			response.addFilter(new Filter(UcTrabalho.FK().avaturma().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoTrabEpoca));
			response.addFilter(new Filter(UcTrabalho.FK().avaturma().id().CODEDURACAO(), FilterType.EQUALS, codeDuracaoTrabEpoca));
			response.addFilter(new Filter(UcTrabalho.FK().avaturma().id().CODEDISCIP(), FilterType.EQUALS, codeDiscipTrabEpoca));
			response.addFilter(new Filter(UcTrabalho.FK().avaturma().id().CODETURMA(), FilterType.EQUALS, codeTurmaTrabEpoca));
			response.addFilter(new Filter(UcTrabalho.FK().avaturma().id().CODEGRUAVA(), FilterType.EQUALS, codeGruAvaTrabEpoca));
			response.addFilter(new Filter(UcTrabalho.FK().avaturma().id().CODEAVALIA(), FilterType.EQUALS, codeAvaliaTrabEpoca));

			// The calculated column gerirTrabalhoEpoca receives stageMessages so it can build its
			// labels.
			response.addCalculatedField("gerirTrabalhoEpoca", new GerirTrabalhoEpocaCalcField(stageMessages));			
			
			// The defaults are added only for a POST request. A new row gets the six session codes
			// as its avaturma key, plus ativo = S, so it is tied to the evaluation the grid is
			// showing.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				response.addDefaultValueForNewRecords(UcTrabalho.FK().avaturma().id().CODELECTIVO(), codeLetivoTrabEpoca);
				response.addDefaultValueForNewRecords(UcTrabalho.FK().avaturma().id().CODEDURACAO(), codeDuracaoTrabEpoca);
				response.addDefaultValueForNewRecords(UcTrabalho.FK().avaturma().id().CODEDISCIP(), codeDiscipTrabEpoca);
				response.addDefaultValueForNewRecords(UcTrabalho.FK().avaturma().id().CODETURMA(), codeTurmaTrabEpoca);
				response.addDefaultValueForNewRecords(UcTrabalho.FK().avaturma().id().CODEGRUAVA(), codeGruAvaTrabEpoca);
				response.addDefaultValueForNewRecords(UcTrabalho.FK().avaturma().id().CODEAVALIA(), codeAvaliaTrabEpoca);
				response.addDefaultValueForNewRecords("ativo", "S");
			}
			
			return response;
		}
		return null;
	}
	
}
