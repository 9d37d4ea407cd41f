/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.foruns.api.ForumsManager, the forums of the
 * application's entities (one per entity type and id), kept in memory. */
package pt.bratevex.dif.presentation.entities.system.foruns.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import pt.bratevex.dif.dem.managers.impl.model.data.Forum;

public class ForumsManager {

	private static final ForumsManager INSTANCE = new ForumsManager();

	/** The forums, by the type and id of the entity they belong to. */
	private final Map<String, Forum> forums = new LinkedHashMap<String, Forum>();
	private final AtomicLong nextID = new AtomicLong(1);

	public static ForumsManager getInstance() {
		return INSTANCE;
	}

	private static String key(String entityType, String entityID) {
		return entityType + "|" + entityID;
	}

	/** Creates the forum of the entity (or answers the one it already has). */
	public synchronized Forum createForum(String entityType, String entityID, String title, String creatorUserID) throws ForumException {
		if (entityType == null || entityID == null)
			throw new ForumException("A forum needs the type and id of its entity");
		Forum forum = forums.get(key(entityType, entityID));
		if (forum == null) {
			forum = new Forum();
			forum.setId(nextID.getAndIncrement());
			forum.setEntityType(entityType);
			forum.setEntityID(entityID);
			forum.setTitle(title);
			forum.setCreatorUserID(creatorUserID);
			forums.put(key(entityType, entityID), forum);
		}
		return forum;
	}

	/** The forum of the entity; null if it has none. */
	public synchronized Forum getForum(String entityType, String entityID) throws ForumException {
		return forums.get(key(entityType, entityID));
	}
}
