/*
 * Stage whose AJAX handler returns a grid of TableDiscip rows with their institution and
 * department codes. When multi-institution mode is active, the rows are limited to the institution
 * codes held in the user's preferences. Each row also gets a PaginaUCCalcField column built from
 * codeDiscip, descDiscip and the stage messages. The handler then enables REST action handling on
 * the grid through four positional flags.
 */
package pt.bratevex.alratro.entities.csenet.unidadescurriculares;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.calcfields.PaginaUCCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

@StageDefinition(name = "Gestão Unidades Curriculares", service = "GestaoUnidadesCurricularesService")
@View(target = "csenet/unidadescurriculares/GestaoUnidadesCurriculares.jsp")
@Callback
public class GestaoUnidadesCurriculares extends AbstractALRATROStage {
	
	@Context
	protected IDIFContext context;
	
	@InjectMessages
	protected Map<String, String> messages;
		
	@OnAJAX("gestaoUnidadesCurriculares")
	public IJSONResponse getGestaoInstituicoes() throws Exception {
		JSONResponseDataSetGrid<TableDiscip> response = new JSONResponseDataSetGrid<TableDiscip>(TableDiscip.getDataSetInstance());
		
		// Left outer joins keep subjects that have no institution or department; those code
		// columns stay empty.
		response.addJoin(TableDiscip.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(TableDiscip.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);

		response.addFields(TableDiscip.Fields.values());
		response.addField(TableDiscip.FK().tableInstituic().CODEINSTITUIC());
		response.addField(TableDiscip.FK().tableDepart().CODEDEPART());		
		
		// Restrict to the employee's institutions when multi-institution mode is active
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			// A null preference becomes "-1", so the IN filter is built with a value instead of
			// null.
			if (instituicoes==null) 
				instituicoes = "-1";
			response.addFilter(new Filter(TableDiscip.FK().tableInstituic().CODEINSTITUIC(), FilterType.IN, instituicoes ));	
		}
		
		response.addCalculatedField("paginaUCCalcField",new PaginaUCCalcField("codeDiscip", "descDiscip", messages));
		
		response.setHandleRESTActions(true, false, true, false);
		
		return response;
	}
	

}
