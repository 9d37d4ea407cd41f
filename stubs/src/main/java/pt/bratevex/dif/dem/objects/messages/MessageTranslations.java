/* Stand-in for the maker's web framework (pt.bratevex.dif): the translations of one message, by language (case ignored). */
package pt.bratevex.dif.dem.objects.messages;

import java.util.LinkedHashMap;
import java.util.Map;

public class MessageTranslations {

    private final Map<String, Message> translations = new LinkedHashMap<String, Message>();

    public void addMessage(String language, Message message) {
        translations.put(language.toLowerCase(), message);
    }

    public Message getMessage(String language) {
        return language == null ? null : translations.get(language.toLowerCase());
    }

    public Map<String, Message> getTranslations() {
        return translations;
    }
}
