/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.home.DIFProxyForServicesAJAXRequests. */
package pt.bratevex.dif.presentation.entities.system.home;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.objects.IDIFUser;

public class DIFProxyForServicesAJAXRequests {

	/** The contents saved, by content ID. */
	private static final Map<String, String> CONTENTS = new ConcurrentHashMap<String, String>();

	/** Whether the token is the latest security token given to the request's session. */
	public boolean isValidSecurityID(IDIFContext context, String securityID) {
		if (securityID == null || context == null || context.getSession() == null)
			return false;
		return securityID.equals(context.getSession().getLatestValidSecurityToken());
	}

	/** Saves the content under its ID (the user who changed it is not kept). */
	public void updateContent(String contentID, IDIFUser user, String content) {
		if (content == null)
			CONTENTS.remove(contentID);
		else
			CONTENTS.put(contentID, content);
	}
}
