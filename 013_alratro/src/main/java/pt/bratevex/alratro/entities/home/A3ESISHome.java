/*
 * Defines the home stage of the a3esis application, attached to A3ESISService and rendered by
 * home/A3ESISHome.jsp. Nothing in the class writes its fields or calls execute, so both come from
 * the framework's handling of the annotations.
 */
package pt.bratevex.alratro.entities.home;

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

@BusinessNode(name = "A3ES-IS/A3ESIS Home")
@Callback
@StageDefinition(name = "A3ES-IS Home", service = "A3ESISService")
@View(target = "home/A3ESISHome.jsp")
public class A3ESISHome {

	@Context
	protected IDIFContext context;

	@InjectMessages
	protected Map<String, String> messages;

	/**
	 * Holds parameter errors for the view, and no code in this class checks or adds to it.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Execute
	public void execute() throws Exception {
		
	}

}
