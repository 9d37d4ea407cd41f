/*
 * Defines the mappings stage of the configuration service, rendered by
 * configs/MapeamentosA3ESIS.jsp. Its annotated fields and @Execute method are left to the
 * framework, since the class itself never assigns or calls them.
 */
package pt.bratevex.alratro.entities.configuracoes;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;

@BusinessNode(name = "A3ES-IS/Mapeamentos A3ESIS")
@Callback
@StageDefinition(name = "Mapeamentos A3ESIS", service = "A3ESISConfiguracoesService")
@View(target = "configs/MapeamentosA3ESIS.jsp")

public class MapeamentosA3ESIS {

	@Context
	protected IDIFContext context;

	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Execute
	public void execute() throws Exception {
		
	}

}
