/* Stand-in for the maker's web framework (pt.bratevex.dif): a registered stage. */
package pt.bratevex.dif.dem.interfaces;

public interface IStage extends IEntity {

    String getID();

    String getName();

    /** The stage's service; null when it is not registered. */
    IService getService();

    /** The name of the class that defines the stage. */
    String getOriginalClassName();

    /** A new instance of the stage (its class built and wrapped), ready for a context. */
    default IStageInstance getInstance() {
        return new pt.bratevex.dif.dem.objects.StageInstance(this);
    }

    /** The stage's messages in the language (from its class's message files, with its service's and application's). */
    default java.util.Map<String, String> getMessagesForLanguage(String language) {
        return new pt.bratevex.dif.dem.managers.impl.MessageManagerImpl().getMessages(this, language);
    }

    /** The stage's message with the id in the language. */
    default String getMessageForLanguage(String language, String messageID) {
        return getMessagesForLanguage(language).get(messageID);
    }
}
