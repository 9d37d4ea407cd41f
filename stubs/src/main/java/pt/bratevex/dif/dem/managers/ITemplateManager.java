/* Stand-in for the maker's web framework (pt.bratevex.dif): gives the content of (editable) templates by id and language. */
package pt.bratevex.dif.dem.managers;

public interface ITemplateManager {

    /** The template's content in the language (falling back to its content in any language); null when there is none. */
    String getTemplateContent(String templateID, String language);
}
