/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.entities.mail): the pool sending an account's mailing lists in bulk, one per account, made on first request. The stand-in sends no mail: the pool holds its account. */
package pt.bratevex.mailnet.entities.mail;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.mailnet.model.data.Account;

public class BulkMailPersistentPool {

	private static final Map<Long, BulkMailPersistentPool> pools = new HashMap<Long, BulkMailPersistentPool>();

	private Account account;

	private BulkMailPersistentPool(Account account) {
		this.account = account;
	}

	/** The pool of the account (by id). */
	public static synchronized BulkMailPersistentPool getPool(Account account) {
		BulkMailPersistentPool pool = pools.get(account.getId());
		if (pool == null) {
			pool = new BulkMailPersistentPool(account);
			pools.put(account.getId(), pool);
		}
		return pool;
	}

	public Account getAccount() {
		return account;
	}
}
