/* Stand-in for the maker's web framework (pt.bratevex.dif): gives the messages of DEM entities and classes. */
package pt.bratevex.dif.dem.managers;

import java.util.Map;

import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.interfaces.IEntity;
import pt.bratevex.dif.dem.objects.messages.MessageList;

public interface IMessageManager {

    /** The messages of the entity (application, service, stage) in the language. */
    Map<String, String> getMessages(IEntity entity, String language);

    MessageList getMessageList(IEntity entity);

    MessageList getMessageList(Entity entityType, IEntity entity);

    /** The messages of a class (read from its message files). */
    MessageList collectEntityMessagesFromRepository(Class<?> clazz);
}
