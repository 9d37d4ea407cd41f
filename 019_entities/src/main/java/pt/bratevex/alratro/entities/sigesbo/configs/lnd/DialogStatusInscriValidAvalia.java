package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus;

/**
 * Lists every TableStaepo with its optional CfgStaepoStatus, and keeps that status row in sync on
 * PUT.
 */
@StageDefinition(name = "Status Inscrição Válida Avaliação", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/LND/Geral/Status Inscrição Válida Avaliação")

@View(target = "sigesbo/lnd/DialogStatusInscriValidAvalia.jsp")
@Callback
public class DialogStatusInscriValidAvalia extends AbstractLNDParametros {

	@ParameterBean(linkToForm = "statusInscricaoForm")
	protected TableStaepo statusInscricaoForm;
	

	@OnAJAX("statusInscricaoValidAvalia")
	public IJSONResponse getStatusInscricaoValidAvalia() throws DataSetException {
		
		JSONResponseDataSetGrid<TableStaepo> response = new JSONResponseDataSetGrid<TableStaepo>(TableStaepo.getDataSetInstance());
		
		response.addFields(TableStaepo.Fields.values());
		
		response.addField(TableStaepo.FK().cfgStaepoStatuses().ID());
		response.addField(TableStaepo.FK().cfgStaepoStatuses().STATUS());

		// Left outer join so status codes without a configured CfgStaepoStatus still appear, with
		// empty status fields.
		response.addJoin(TableStaepo.FK().cfgStaepoStatuses(), JoinType.LEFT_OUTER_JOIN);
		
		response.setHandleRESTActions(true, false, true, false);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeStaEpo"));
		
		// PUT is handled here rather than by the grid: the edited value belongs to the joined
		// CfgStaepoStatus, not to TableStaepo.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {

			// Get the new values provided by the user
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			// "id" holds the codeStaEpo of the edited row, and it is used both for the lookup and
			// for linking a new row.
			String codeStaEpo = params.get("id");
			String statusInscricaoSelected = params.get("cfgStaepoStatuses.status");

			
			// Search to see if there is an old selection from the user
			CfgStaepoStatus cfgStaepoStatusInDB = 
					(CfgStaepoStatus) CfgStaepoStatus.getDataSetInstance()
					.query()
					.equals(CfgStaepoStatus.FK().tableStaepo().CODESTAEPO(), codeStaEpo)
					.singleValue();
			
			
			// At most one CfgStaepoStatus per codeStaEpo is assumed, since the lookup uses
			// singleValue.
			if(cfgStaepoStatusInDB != null){ // If there is an old selection:
				
				if(statusInscricaoSelected == null){ // When a user clean a combo a NULL value is provided
					CfgStaepoStatus.getDataSetInstance().delete(cfgStaepoStatusInDB); 				// So it deletes the old item
				}else {
					cfgStaepoStatusInDB.setStatus(statusInscricaoSelected); 				// Update STATUS field with the new value
					CfgStaepoStatus.getDataSetInstance().update(cfgStaepoStatusInDB); 		// Update in the DB
				}
			} else { // There is no previous selection stored:
				// When no row exists and the combo was cleared, a row with a null status is still
				// inserted.
				CfgStaepoStatus newObject = new CfgStaepoStatus();	
				newObject.setTableStaepoInstanceFromId(Long.parseLong(codeStaEpo)); 		// Links the new object to the TableStaepo record by its code
				newObject.setStatus(statusInscricaoSelected); 								// Sets the STATUS value
				CfgStaepoStatus.getDataSetInstance().insert(newObject); 					// Insert new object in the DB
			}
			response.setActionResponse(new RESTfullResponse(true, null)); 					// Tells the UI that we made changes in the DB
		}
		return response;
	}
	

}
