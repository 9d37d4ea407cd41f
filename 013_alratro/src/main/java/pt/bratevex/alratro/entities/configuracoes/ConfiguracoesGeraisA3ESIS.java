/*
 * Defines the general-settings stage of the configuration service, shown through
 * configs/ConfiguracoesGeraisA3ESIS.jsp. Nothing in the class assigns its three annotated fields
 * or calls the @Execute method, so all of them are left to the framework.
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

@BusinessNode(name = "A3ES-IS/Configurações Gerais A3ESIS")
@Callback
@StageDefinition(name = "Configurações Gerais A3ESIS", service = "A3ESISConfiguracoesService")
@View(target = "configs/ConfiguracoesGeraisA3ESIS.jsp")
public class ConfiguracoesGeraisA3ESIS {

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
