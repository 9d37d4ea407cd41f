/*
 * Declares the A3ES-IS home stage under A3ESISService, with its business node and JSP view. The
 * framework annotations inject its context, messages and parameter errors. execute has an empty
 * body.
 */
package pt.bratevex.alratro.entities.a3esis.home;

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

@StageDefinition(name = "A3ES-IS Home", service = "A3ESISService")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Menu A3ES-IS")
@View(target = "a3esis/home/A3ESISHome.jsp")
@Callback
public class A3ESISHome {

    @Context
    protected IDIFContext context;

    @InjectMessages
    protected Map<String, String> messages;

    @InjectParameterErrors
    protected ParameterErrors parameterErrors;


    /**
     * Runs no logic of its own, and no method in this class reads the injected fields.
     */
    @Execute
    public void execute() throws Exception {

    }

}
