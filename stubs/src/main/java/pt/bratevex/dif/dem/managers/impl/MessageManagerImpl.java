/* Stand-in for the maker's web framework (pt.bratevex.dif): gives the messages of DEM entities and classes, read from the message
 * files of the classes that define them (see MessageList). A stage's messages include those of its service and application
 * (its own win). */
package pt.bratevex.dif.dem.managers.impl;

import java.util.Map;

import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.interfaces.IEntity;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.objects.messages.MessageList;

public class MessageManagerImpl implements IMessageManager {

    public Map<String, String> getMessages(IEntity entity, String language) {
        return getMessageList(entity).getMessages(language);
    }

    public MessageList getMessageList(IEntity entity) {
        MessageList list = new MessageList();
        if (entity == null)
            return list;
        if (entity instanceof IStage && ((IStage) entity).getService() != null)
            list.addMessages(getMessageList(((IStage) entity).getService()));
        else if (entity instanceof IService && ((IService) entity).getApplication() != null)
            list.addMessages(getMessageList(((IService) entity).getApplication()));
        list.addMessages(MessageList.forClass(entity.getOriginalClassName()));
        return list;
    }

    public MessageList getMessageList(Entity entityType, IEntity entity) {
        if (entityType == Entity.APPLICATION && !(entity instanceof IApplication))
            return new MessageList();
        return getMessageList(entity);
    }

    public MessageList collectEntityMessagesFromRepository(Class<?> clazz) {
        return MessageList.forClass(clazz);
    }
}
