/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.conversation.ConversationManager. */
package pt.bratevex.dif.conversation;

/** The conversation manager. */
public class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }
}
