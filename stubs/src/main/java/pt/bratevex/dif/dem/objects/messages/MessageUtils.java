/* Stand-in for the maker's web framework (pt.bratevex.dif): message helpers - whether a language needs a translation (is not the
 * default language) and picking the text for the context's language. */
package pt.bratevex.dif.dem.objects.messages;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

public class MessageUtils {

    /** Whether the language is other than the default (Portuguese) one. */
    public static boolean needsTranslation(String language) {
        return language != null && !MessageList.DEFAULT_LANGUAGE.equalsIgnoreCase(language);
    }

    /** The translated text when the context's language needs one and it is given, else the default-language text. */
    public static String getTranslation(IDIFContext context, String defaultText, String translatedText) {
        if (context != null && needsTranslation(context.getLanguage()) && translatedText != null && !translatedText.trim().isEmpty())
            return translatedText;
        return defaultText;
    }
}
