/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.conversation.ConversationManager, creates conversations (a
 * new ID each) and keeps them in memory by ID. */
package pt.bratevex.dif.conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import pt.bratevex.dif.dem.managers.impl.model.data.Conversation;

/** The conversation manager. */
public class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    private final AtomicLong nextID = new AtomicLong(1);

    private final Map<Long, Conversation> conversations = new ConcurrentHashMap<Long, Conversation>();

    /** A new conversation, with a new ID. */
    public Conversation createInstance() {
        Conversation conversation = new Conversation();
        conversation.setId(nextID.getAndIncrement());
        conversations.put(conversation.getId(), conversation);
        return conversation;
    }

    /** The conversation with the ID; null when there is none. */
    public Conversation getInstance(Long id) {
        return id == null ? null : conversations.get(id);
    }
}
