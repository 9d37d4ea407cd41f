package pt.bratevex.alratro.entities.mail;

import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;

/**
 * The pool of the mails the application sends in bulk (notifications to many recipients), kept apart from the
 * framework's pool of single mails: one pool, made on first request.
 */
public class BulkMailPersistentPool extends MailPersistentPool {

	private static BulkMailPersistentPool pool;

	protected BulkMailPersistentPool() {
		super();
	}

	/**
	 * Synchronized so that concurrent first calls build a single pool. The constructor is
	 * protected, so subclasses can still make their own.
	 */
	public static synchronized BulkMailPersistentPool getPool() {
		if (pool == null)
			pool = new BulkMailPersistentPool();
		return pool;
	}
}
