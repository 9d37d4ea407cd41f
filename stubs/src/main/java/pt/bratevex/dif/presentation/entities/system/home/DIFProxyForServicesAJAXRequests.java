/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.home.DIFProxyForServicesAJAXRequests. */
package pt.bratevex.dif.presentation.entities.system.home;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.extensions.cms.ContentItem;
import pt.bratevex.dif.utils.extensions.cms.IContentManager;

public class DIFProxyForServicesAJAXRequests {

	/** Whether the token is the latest security token given to the request's session. */
	public boolean isValidSecurityID(IDIFContext context, String securityID) {
		if (securityID == null || context == null || context.getSession() == null)
			return false;
		return securityID.equals(context.getSession().getLatestValidSecurityToken());
	}

	/** Saves the content under its ID in the content manager (a null content removes it). */
	public void updateContent(String contentID, IDIFUser user, String content) {
		IContentManager contentManager = DIFIoCRegistry.get(IContentManager.class);
		if (content == null) {
			contentManager.deleteContent(contentID, user);
			return;
		}
		ContentItem item = contentManager.getContentById(contentID, user);
		if (item == null) {
			item = new ContentItem(null, content, user == null ? null : user.getID());
			item.setId(contentID);
		}
		item.setContent(content);
		contentManager.updateContent(item);
	}
}
