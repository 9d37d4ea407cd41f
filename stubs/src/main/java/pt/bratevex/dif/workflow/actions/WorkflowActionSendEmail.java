/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.actions.WorkflowActionSendEmail, puts a workflow's e-mail in the mail pool. */
package pt.bratevex.dif.workflow.actions;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;

public class WorkflowActionSendEmail {

    /** Queues one mail per address; ${name} in subject and body is replaced by the parameter's value. */
    public static void sendEmail(WorkflowAPIInstance instance, WorkflowExecutionContext context, List<String> emails,
            Map<String, Object> parameters, String subject, String body, boolean html) {
        if (emails == null) {
            return;
        }
        for (String email : emails) {
            MailAction mail = new MailAction();
            mail.setAddressTo(email);
            mail.setSubject(fill(subject, parameters));
            mail.setBody(fill(body, parameters));
            MailPersistentPool.getPool().addAction(mail);
        }
    }

    private static String fill(String text, Map<String, Object> parameters) {
        if (text == null || parameters == null) {
            return text;
        }
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            text = text.replace("${" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        return text;
    }
}
