/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.actions.WorkflowActionSendEmail, puts a workflow's e-mail in the mail pool. */
package pt.bratevex.dif.workflow.actions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;

public class WorkflowActionSendEmail {

    /**
     * Queues one mail per address; ${name} in subject and body is replaced by the parameter's value, and a value that names a
     * template (a settings' default such as "templates/x/y.html") by the template's content in the context's language, its
     * own ${name} replaced likewise.
     */
    public static void sendEmail(WorkflowAPIInstance instance, WorkflowExecutionContext context, List<String> emails,
            Map<String, Object> parameters, String subject, String body, boolean html) {
        if (emails == null) {
            return;
        }
        String language = context == null ? null : context.getLanguage();
        for (String email : emails) {
            MailAction mail = new MailAction();
            mail.setAddressTo(email);
            mail.setSubject(fill(subject, parameters, language));
            mail.setBody(fill(body, parameters, language));
            MailPersistentPool.getPool().addAction(mail);
        }
    }

    private static String fill(String text, Map<String, Object> parameters, String language) {
        if (text == null || parameters == null) {
            return text;
        }
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            String placeholder = "${" + entry.getKey() + "}";
            if (text.contains(placeholder)) {
                text = text.replace(placeholder, template(String.valueOf(entry.getValue()), parameters, language));
            }
        }
        return text;
    }

    /** The content of the template the value names, filled; else the value itself. */
    private static String template(String value, Map<String, Object> parameters, String language) {
        if (!value.matches("[\\w/.-]+\\.\\w+")) {
            return value;
        }
        try (InputStream in = TemplateUtils.getTemplateStream(value)) {
            if (in == null) {
                return value;
            }
            return fill(TemplateUtils.getTemplateContent(value, language, null).toString(), parameters, language);
        } catch (IOException e) {
            return value;
        }
    }
}
