/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.WorkflowExecutionContext, who runs a workflow step (a request's context or a named system user) and in which language. */
package pt.bratevex.dif.workflow;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.objects.IDIFUser;

public class WorkflowExecutionContext {

    private final IDIFContext context;

    private final String userID;

    private final String language;

    public WorkflowExecutionContext(IDIFContext context) {
        this.context = context;
        this.userID = context == null ? null : context.getUserID();
        this.language = context == null ? null : context.getLanguage();
    }

    public WorkflowExecutionContext(String userID, String language) {
        this.context = null;
        this.userID = userID;
        this.language = language;
    }

    public IDIFContext getContext() {
        return context;
    }

    public String getLanguage() {
        return language;
    }

    public String getUserID() {
        return userID;
    }

    /** The signed-in user of the request, null when there is none (or no request). */
    public IDIFUser getUser() {
        if (context == null || context.getSession() == null) {
            return null;
        }
        return context.getSession().getUser();
    }
}
