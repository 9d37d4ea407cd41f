/* Stand-in for the maker's web framework (pt.bratevex.dif): the messages of an entity (stage, service, application) by id and
 * language. They are read from the class's message files on the class path, plain properties files named after the class:
 * "Name.messages" holds the default language (pt) and "Name.messages.xx" the language xx. A message missing in a language
 * falls back to the default language. */
package pt.bratevex.dif.dem.objects.messages;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MessageList {

    public static final String DEFAULT_LANGUAGE = "pt";

    private static final String[] KNOWN_LANGUAGES = { "pt", "en", "es", "fr", "de", "it" };

    private final Map<String, MessageTranslations> messages = new LinkedHashMap<String, MessageTranslations>();

    public void addMessage(String language, String messageID, String text) {
        MessageTranslations translations = messages.get(messageID);
        if (translations == null) {
            translations = new MessageTranslations();
            messages.put(messageID, translations);
        }
        translations.addMessage(language, new Message(text));
    }

    /** Adds the messages of another list (those it has win). */
    public void addMessages(MessageList other) {
        for (Map.Entry<String, MessageTranslations> entry: other.messages.entrySet())
            for (Map.Entry<String, Message> translation: entry.getValue().getTranslations().entrySet())
                addMessage(translation.getKey(), entry.getKey(), translation.getValue().getMessage());
    }

    public Set<String> getMessageIDs() {
        return messages.keySet();
    }

    public MessageTranslations getMessageTranslations(String messageID) {
        MessageTranslations translations = messages.get(messageID);
        return translations == null ? new MessageTranslations() : translations;
    }

    /** The messages in the default language. */
    public Map<String, String> getMessages() {
        return getMessages(DEFAULT_LANGUAGE);
    }

    /** The messages in the language, those missing in it taken from the default language. */
    public Map<String, String> getMessages(String language) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (Map.Entry<String, MessageTranslations> entry: messages.entrySet()) {
            Message message = entry.getValue().getMessage(language);
            if (message == null)
                message = entry.getValue().getMessage(DEFAULT_LANGUAGE);
            if (message != null)
                result.put(entry.getKey(), message.getMessage());
        }
        return result;
    }

    /** The messages read from the message files of the class with the name. */
    public static MessageList forClass(String className) {
        MessageList list = new MessageList();
        if (className == null)
            return list;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
            loader = MessageList.class.getClassLoader();
        String base = className.replace('.', '/') + ".messages";
        list.load(loader, base, DEFAULT_LANGUAGE);
        for (String language: KNOWN_LANGUAGES)
            list.load(loader, base + "." + language, language);
        return list;
    }

    public static MessageList forClass(Class<?> clazz) {
        return forClass(clazz == null ? null : clazz.getName());
    }

    private void load(ClassLoader loader, String resource, String language) {
        InputStream in = loader.getResourceAsStream(resource);
        if (in == null)
            return;
        try {
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String id: properties.stringPropertyNames())
                addMessage(language.toLowerCase(Locale.ROOT), id, properties.getProperty(id));
        } catch (IOException e) {
            // an unreadable message file gives no messages
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
