/*
 * Serves the AJAX grid of CfgStaIns rows for one configuration, identified by the idConfig
 * parameter. Rows are joined twice to the status table, for the validated and the new inscription
 * status, filtered to idConfig and sorted by stainsVald. A POST gets idConfig written into its
 * data. A PUT carrying id and id.stainsVald moves the record to the key (idConfig, new stainsVald)
 * by inserting a re-keyed copy and deleting the old one, or fails with the pkExistente message if
 * that key is taken.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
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
import pt.bratevex.alratro.model.data.lnd.CfgStaIns;
import pt.bratevex.alratro.model.data.lnd.CfgStaInsId;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Configuração de Status Inscrição", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/LND/Geral/Épocas de avaliação/Automatismos/Configuração de status de inscrição")
@View(target = "sigesbo/lnd/DialogConfigStatusInscricao.jsp")
@Callback
public class DialogConfigStatusInscricao extends AbstractLNDParametros
{

	/**
	 * When null, the handler returns null instead of a grid response.
	 */
	@Parameter
	protected Long idConfig;

	@OnAJAX("configStatusInscricao")
	public IJSONResponse getConfigStatusInscricao() throws DataSetException {
		
		if(idConfig != null) {
			
			JSONResponseDataSetGrid<CfgStaIns> response = new JSONResponseDataSetGrid<CfgStaIns>((IDataSet<CfgStaIns>) CfgStaIns.getDataSetInstance());

			response.addFields(CfgStaIns.Fields.values());
			
			response.addField(CfgStaIns.FK().id().IDCONFIG());
			response.addField(CfgStaIns.FK().id().STAINSVALD());
			
			// Status code and description for stainsVald.
			response.addField(CfgStaIns.FK().tableStatusByStainsVald().CODESTATUS());
			response.addField(CfgStaIns.FK().tableStatusByStainsVald().DESCSTATUS());
			response.addJoin(CfgStaIns.FK().tableStatusByStainsVald(),JoinType.NORMAL);
			
			// Same status table joined again, this time through stainsNovo.
			response.addField(CfgStaIns.FK().tableStatusByStainsNovo().CODESTATUS());
			response.addField(CfgStaIns.FK().tableStatusByStainsNovo().DESCSTATUS());
			response.addJoin(CfgStaIns.FK().tableStatusByStainsNovo(),JoinType.NORMAL);
			
			// Every listing and REST action is scoped to this configuration.
			response.addFilter(new Filter(CfgStaIns.FK().id().IDCONFIG(), FilterType.EQUALS, idConfig.toString()));

			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			if(context.getRequest().getRestAction() == RESTAction.POST) {
				
				// Overrides any IDCONFIG in the body so inserted rows belong to the configuration
				// shown.
				params.put(CfgStaIns.FK().id().IDCONFIG(), idConfig.toString());
			}
			
			// Runs only for PUT when both the current key and the new stainsVald are non-blank.
			if(context.getRequest().getRestAction() == RESTAction.PUT && StringUtils.isNotBlank(params.get("id")) && StringUtils.isNotBlank(params.get("id.stainsVald"))) {
				
				String novoStainsVald = params.get("id.stainsVald");
				
				// If the edited record keeps its stainsVald, this finds the record itself and the
				// update is refused.
				CfgStaIns pkExistente = CfgStaIns.getDataSetInstance().query() 
						.equals(CfgStaIns.FK().id().IDCONFIG(), idConfig.toString())
						.equals(CfgStaIns.FK().id().STAINSVALD(), novoStainsVald)
						.singleValue();

				if(pkExistente == null) {

					// The edited record, read by its current key and then given the new id before
					// insertion.
					CfgStaIns insert = response.getRESTfulExecutor().getRecordFromQuery(params.get("id"));
					
					// A non-numeric id.stainsVald makes Long.parseLong throw
					// NumberFormatException.
					CfgStaInsId id = new CfgStaInsId(idConfig,Long.parseLong(novoStainsVald));
					
					insert.setId(id);

					CfgStaIns.getDataSetInstance().insert(insert);
					
					// A fresh load by the old key is needed because the first instance was
					// re-keyed; the deletion follows the insert.
					CfgStaIns delete = response.getRESTfulExecutor().getRecordFromQuery(params.get("id"));		
					
					CfgStaIns.getDataSetInstance().delete(delete);

					// Success response carries the inserted record.
					response.setActionResponse(new RESTfullResponse(true, insert));
				}
				else {

					response.setActionResponse(new RESTfullResponse(messages.get("pkExistente"), false , null));
				}
			}

			response.setHandleRESTActions(true, true, true, true);
			
			// Default order is ascending by stainsVald.
			response.addDefaultSort(new Sort(SortMode.ASCENDING, CfgStaIns.FK().id().STAINSVALD()));
			
			return response;
		}
		return null;
	}
}
