/* Stand-in for the maker's web framework (pt.bratevex.dif): the content manager kept in memory; new ids are given in order from 1. */
package pt.bratevex.dif.utils.extensions.cms;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

public class ContentManagerMemoryImpl implements IContentManager {

    private final Map<String, ContentItem> contents = new ConcurrentHashMap<String, ContentItem>();

    private final AtomicLong nextID = new AtomicLong(1);

    public synchronized ContentItem addContent(ContentItem content) {
        ContentItem stored = content.copy();
        if (stored.getId() == null) {
            do
                stored.setId(String.valueOf(nextID.getAndIncrement()));
            while (contents.containsKey(stored.getId()));
            content.setId(stored.getId());
        }
        contents.put(stored.getId(), stored);
        return stored.copy();
    }

    public ContentItem getContentById(String id, IDIFUser user) {
        ContentItem stored = id == null ? null : contents.get(id);
        return stored == null ? null : stored.copy();
    }

    public ContentItem updateContent(ContentItem content) {
        return addContent(content);
    }

    public boolean deleteContent(String id, IDIFUser user) {
        return id != null && contents.remove(id) != null;
    }
}
