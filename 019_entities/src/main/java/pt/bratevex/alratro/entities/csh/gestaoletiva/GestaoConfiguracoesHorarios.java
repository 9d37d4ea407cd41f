/*
 * Stage for managing base timetable configurations. The page's grid reads and edits
 * ConfigBaseHorario rows through a single AJAX handler, and data from the linked form binds into
 * configBaseHorario.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csh.ConfigBaseHorario;

@StageDefinition(name = "Gestão de Configurações Horário", service = "CSHGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSH/Gestão Letiva/Configurações/Gestão de Configurações Horário")
@View(target = "csh/gestaoletiva/GestaoConfiguracoesHorarios.jsp")
@Callback
public class GestaoConfiguracoesHorarios extends AbstractALRATROStage {
	
	/**
	 * Fields of gestaoConfiguracaoHorarioForm are matched onto this bean by their plain names,
	 * without a prefix.
	 */
	@ParameterBean(linkToForm = "gestaoConfiguracaoHorarioForm", usePrefixedParameters = false)
	protected ConfigBaseHorario configBaseHorario;
	
	@OnAJAX("gestaoConfiguracaoHorario")
	public IJSONResponse getGestaoConfiguracaoHorario() {
		JSONResponseDataSetGrid<ConfigBaseHorario> response = 
			new JSONResponseDataSetGrid<ConfigBaseHorario>(alratro.getCSH().getConfigBaseHorarioDataSet());
		response.addFields(ConfigBaseHorario.Fields.values());
		// Adds the school year code through a normal join, so each row shows which year it
		// configures.
		response.addField(ConfigBaseHorario.FK().tableLectivo().CODELECTIVO(), JoinType.NORMAL);
		// Sets all four REST action flags to true, so edits from the grid are served by this same
		// AJAX handler.
		response.setHandleRESTActions(true, true, true, true);
		// Rows come newest school year first unless the client asks for another order.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, ConfigBaseHorario.FK().tableLectivo().CODELECTIVO()));			
		return response;
	}
	
}
