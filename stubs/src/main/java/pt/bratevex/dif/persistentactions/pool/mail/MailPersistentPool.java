/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool, the queue of mails to send, kept in memory (nothing is sent). */
package pt.bratevex.dif.persistentactions.pool.mail;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.utils.mail.MailAction;

public class MailPersistentPool {

    private static final MailPersistentPool POOL = new MailPersistentPool();

    private final List<MailAction> actions = new ArrayList<MailAction>();

    private long lastID;

    public static MailPersistentPool getPool() {
        return POOL;
    }

    /** Queues the mail, giving it an id when it has none, and returns it. */
    public synchronized MailAction addAction(MailAction mail) {
        if (mail.getId() == null) {
            mail.setId(++lastID);
        }
        actions.add(mail);
        return mail;
    }

    /** As addAction: the queue is in memory, so there is nothing to wait for (the framework's pool fails with InternalFrameworkException when it cannot queue). */
    public MailAction addActionWaitIfEmpty(MailAction mail) throws pt.bratevex.dif.exception.InternalFrameworkException {
        return addAction(mail);
    }

    public synchronized List<MailAction> getActions() {
        return new ArrayList<MailAction>(actions);
    }
}
