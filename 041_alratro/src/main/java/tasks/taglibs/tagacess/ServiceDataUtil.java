package tasks.taglibs.tagacess;

import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import model.ejb.session.CredentialSessionUtil;

import tasks.DIFContext;
import tasks.DIFUser;

/**
 * Access of the users of legacy tasks to DIF1 services.
 */
public class ServiceDataUtil {

	/**
	 * Whether the context's user may run the service: it holds one of the service's operations, directly
	 * or through its groups (the stage, configuration and parameters do not narrow the check). A user
	 * without an id, or whose credentials cannot be read, may not.
	 */
	public static boolean hasUserPermition(DIFContext context, Short provider, Short application, Short media, String service, Short stage,
			Short config, Map<String, String> params) {
		DIFUser user = context.getDIFUser();
		// Without an id the user cannot be looked up, so access is denied rather than attempted.
		if (user == null || user.getId() == null)
			return false;
		try {
			// Long.valueOf throws NumberFormatException on a non-numeric id, which is caught below
			// and denies.
			return !CredentialSessionUtil.getLocalHome().create()
					.getUserOperations(provider, application, media, service, Long.valueOf(user.getId())).isEmpty();
		} catch (NamingException | CreateException | FinderException | NumberFormatException e) {
			// These failures deny rather than propagate; other runtime errors still reach the
			// caller.
			return false;
		}
	}

}
