/*
 * Serves the AJAX grid of CfgStaEpo rows for the configuration given by idConfig. The response
 * reads CfgStaEpo joined twice to the status table, once for the validated status and once for the
 * new status, filtered to idConfig and sorted by staepoVald. On POST the configuration id is
 * forced into the request data. On PUT that sets id.staepoVald, the record is re-keyed: a copy is
 * inserted under (idConfig, new staepoVald) and the old record is deleted, unless that key already
 * exists.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.lnd.CfgStaEpo;
import pt.bratevex.alratro.model.data.lnd.CfgStaEpoId;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Configuração de Status Avaliação", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/LND/Geral/Épocas de avaliação/Automatismos/Configuração de status de avaliação")
@View(target = "sigesbo/lnd/DialogConfigStatusAvaliacao.jsp")
@Callback
public class DialogConfigStatusAvaliacao extends AbstractLNDParametros
{
	/**
	 * Bound to the configStatusEpocaForm form; not read in this class.
	 */
	@ParameterBean(linkToForm = "configStatusEpocaForm")
	protected CfgStaEpo	 cfgStaEpo;
	
	/**
	 * Without it the handler returns null and no grid data is produced.
	 */
	@Parameter
	protected Long idConfig;

	@OnAJAX("configStatusEpoca")
	public IJSONResponse getConfigStatusEpoca() throws DataSetException {
		
		if(idConfig != null) {
			
			JSONResponseDataSetGrid<CfgStaEpo> response = new JSONResponseDataSetGrid<CfgStaEpo>((IDataSet<CfgStaEpo>) CfgStaEpo.getDataSetInstance());

			response.addFields(CfgStaEpo.Fields.values());
			
			response.addField(CfgStaEpo.FK().id().IDCONFIG());
			response.addField(CfgStaEpo.FK().id().STAEPOVALD());
			
			// First join: code and description of the status referenced by staepoVald.
			response.addField(CfgStaEpo.FK().tableStaepoByStaepoVald().CODESTAEPO());
			response.addField(CfgStaEpo.FK().tableStaepoByStaepoVald().DESCSTAEPO());
			response.addJoin(CfgStaEpo.FK().tableStaepoByStaepoVald(),JoinType.NORMAL);
			
			// Second join to the same status table, through the staepoNovo reference.
			response.addField(CfgStaEpo.FK().tableStaepoByStaepoNovo().CODESTAEPO());
			response.addField(CfgStaEpo.FK().tableStaepoByStaepoNovo().DESCSTAEPO());
			response.addJoin(CfgStaEpo.FK().tableStaepoByStaepoNovo(),JoinType.NORMAL);
			
			// Limits listing and actions to rows of this configuration.
			response.addFilter(new Filter(CfgStaEpo.FK().id().IDCONFIG(), FilterType.EQUALS, idConfig.toString()));

			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			if(context.getRequest().getRestAction() == RESTAction.POST) {
				
				// New rows always get the stage's idConfig, whatever the body sent.
				params.put(CfgStaEpo.FK().id().IDCONFIG(), idConfig.toString());
			}
			else if (context.getRequest().getRestAction() == RESTAction.PUT && StringUtils.isNotBlank(params.get("id")) && StringUtils.isNotBlank(params.get("id.staepoVald"))) {
				
				// Target value of the key part; "id" holds the key of the record being edited.
				String novoStaepoVald = params.get("id.staepoVald");
				
				// Checks whether (idConfig, new staepoVald) is taken. A PUT that keeps staepoVald
				// unchanged finds the edited record itself and ends in the pkExistente failure.
				CfgStaEpo pkExistente = CfgStaEpo.getDataSetInstance().query() 
						.equals(CfgStaEpo.FK().id().IDCONFIG(), idConfig.toString())
						.equals(CfgStaEpo.FK().id().STAEPOVALD(), novoStaepoVald)
						.singleValue();

				if(pkExistente == null) {

					// Loads the edited record and gives it the new composite id, so it can be
					// saved as a new row.
					CfgStaEpo insert = response.getRESTfulExecutor().getRecordFromQuery(params.get("id"));
					
					// Long.parseLong throws NumberFormatException if id.staepoVald is not numeric.
					CfgStaEpoId id = new CfgStaEpoId(idConfig,Long.parseLong(novoStaepoVald));
					
					insert.setId(id);

					CfgStaEpo.getDataSetInstance().insert(insert);
					
					// Reloaded by the old key because the first instance now carries the new id;
					// the delete runs only after the insert succeeds.
					CfgStaEpo delete = response.getRESTfulExecutor().getRecordFromQuery(params.get("id"));	
					
					CfgStaEpo.getDataSetInstance().delete(delete);

					response.setActionResponse(new RESTfullResponse(true, insert));
				}
				else {

					// Reports failure with the pkExistente text from the stage messages.
					response.setActionResponse(new RESTfullResponse(messages.get("pkExistente"), false , null));
				}
			}
			
			response.setHandleRESTActions(true, true, true, true);
			
			// Ascending by the staepoVald part of the key.
			response.addDefaultSort(new Sort(SortMode.ASCENDING, CfgStaEpo.FK().id().STAEPOVALD()));
			
			return response;
		}
		return null;
	}
}
