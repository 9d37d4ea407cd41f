/* Stand-in for the maker's web framework (pt.bratevex.dif): an instance of a stage serving a request - its context, parameters,
 * parameter errors and messages, and the init/execute/finalize steps the dispatcher runs. */
package pt.bratevex.dif.dem.interfaces;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;

public interface IStageInstance {

    /** The stage's id. */
    String getID();

    IService getService();

    IDIFContext getContext();

    void setContext(IDIFContext context);

    IParameters getParameters();

    ParameterErrors getParameterErrors();

    /** The stage's messages in the context's language. */
    Map<String, String> getMessages();

    String getMessage(String messageID);

    /** Prepares the instance for the context: fills the injected fields, reads the parameters, runs the @Init methods. */
    void _CG_init(IDIFContext context);

    /** Runs the stage for the request (the form/AJAX handlers and the @Execute methods); answers the view to show. */
    Object _CG_execute(IDIFContext context);

    /** Ends the request: keeps the persistent parameters. */
    void _CG_finalize(IDIFContext context);
}
