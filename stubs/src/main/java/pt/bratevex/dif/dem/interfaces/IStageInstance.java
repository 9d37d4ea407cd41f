/* Stand-in for the maker's web framework (pt.bratevex.dif): an instance of a stage serving a request - its context, parameters,
 * parameter errors and messages, and the init/execute/finalize steps the dispatcher runs. The framework makes every stage class an
 * IStageInstance: a stage class implementing it answers through the StageInstance that wraps it (StageInstance.of), which reads
 * and fills the stage's annotated fields as the dispatcher does. */
package pt.bratevex.dif.dem.interfaces;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.objects.StageInstance;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;

public interface IStageInstance {

    /** The stage's id. */
    default String getID() {
        return StageInstance.of(this).getID();
    }

    default IService getService() {
        return StageInstance.of(this).getService();
    }

    default IDIFContext getContext() {
        return StageInstance.of(this).getContext();
    }

    default void setContext(IDIFContext context) {
        StageInstance.of(this).setContext(context);
    }

    default IParameters getParameters() {
        return StageInstance.of(this).getParameters();
    }

    default ParameterErrors getParameterErrors() {
        return StageInstance.of(this).getParameterErrors();
    }

    /** The stage's messages in the context's language. */
    default Map<String, String> getMessages() {
        return StageInstance.of(this).getMessages();
    }

    default String getMessage(String messageID) {
        return StageInstance.of(this).getMessage(messageID);
    }

    /** The stage's messages in the language (from its class's message files). */
    default Map<String, String> getMessagesForLanguage(String language) {
        return StageInstance.of(this).getMessagesForLanguage(language);
    }

    /** Prepares the instance for the context: fills the injected fields, reads the parameters, runs the @Init methods. */
    default void _CG_init(IDIFContext context) {
        StageInstance.of(this)._CG_init(context);
    }

    /** Runs the stage for the request (the form/AJAX handlers and the @Execute methods); answers the view to show. */
    default Object _CG_execute(IDIFContext context) {
        return StageInstance.of(this)._CG_execute(context);
    }

    /** Ends the request: keeps the persistent parameters. */
    default void _CG_finalize(IDIFContext context) {
        StageInstance.of(this)._CG_finalize(context);
    }
}
