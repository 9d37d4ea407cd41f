/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): ties the changes of the in-memory data sets to the current Hibernate transaction, undoing them when it is rolled back. */
package pt.bratevex.dif.model.dataset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.transaction.Status;
import javax.transaction.Synchronization;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

final class Transactions {

	private Transactions() {
	}

	/** The undo log of each open transaction. */
	private static final Map<Transaction, UndoLog> LOGS = new WeakHashMap<Transaction, UndoLog>();

	private static class Change {
		LinkedHashMap<List<String>, Object> store;
		List<String> key;
		Object previous;
	}

	private static class UndoLog implements Synchronization {
		private final Transaction transaction;
		private final List<Change> changes = new ArrayList<Change>();

		UndoLog(Transaction transaction) {
			this.transaction = transaction;
		}

		public void beforeCompletion() {
		}

		public void afterCompletion(int status) {
			synchronized (LOGS) {
				LOGS.remove(transaction);
			}
			if (status == Status.STATUS_COMMITTED)
				return;
			for (int i = changes.size() - 1; i >= 0; i--) {
				Change change = changes.get(i);
				synchronized (change.store) {
					if (change.previous == null)
						change.store.remove(change.key);
					else
						change.store.put(change.key, change.previous);
				}
			}
		}
	}

	private static void record(SessionFactory sessionFactory, LinkedHashMap<List<String>, Object> store, List<String> key, Object previous) {
		if (sessionFactory == null)
			return;
		Transaction transaction;
		try {
			Session session = sessionFactory.getCurrentSession();
			transaction = session.getTransaction();
			if (transaction == null || !transaction.isActive())
				return;
		} catch (RuntimeException e) {
			return; // no current session: the change stands on its own
		}
		UndoLog log;
		synchronized (LOGS) {
			log = LOGS.get(transaction);
			if (log == null) {
				log = new UndoLog(transaction);
				LOGS.put(transaction, log);
				transaction.registerSynchronization(log);
			}
		}
		Change change = new Change();
		change.store = store;
		change.key = key;
		change.previous = previous;
		log.changes.add(change);
	}

	/** A record was put at this key, replacing 'previous' (null: none). */
	static void recordPut(SessionFactory sessionFactory, LinkedHashMap<List<String>, Object> store, List<String> key, Object previous) {
		record(sessionFactory, store, key, previous);
	}

	/** The record 'previous' was removed from this key. */
	static void recordRemove(SessionFactory sessionFactory, LinkedHashMap<List<String>, Object> store, List<String> key, Object previous) {
		record(sessionFactory, store, key, previous);
	}
}
