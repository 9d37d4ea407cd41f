/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.extensions.cms.IContentManager - the content
 * manager (CMS) keeping the texts the applications edit, each a content item under its id. */
package pt.bratevex.dif.utils.extensions.cms;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

public interface IContentManager {

    /** Adds the content (under its id when it has one, else under a new one); answers it with its id. */
    ContentItem addContent(ContentItem content);

    /** The content of the id, or null. */
    ContentItem getContentById(String id, IDIFUser user);

    /** Saves the content's changes (adds it when its id is not kept yet). */
    ContentItem updateContent(ContentItem content);

    /** Removes the content of the id; whether there was one. */
    boolean deleteContent(String id, IDIFUser user);
}
