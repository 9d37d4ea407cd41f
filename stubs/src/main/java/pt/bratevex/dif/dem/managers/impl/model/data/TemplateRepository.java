/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean of a template kept in the template
 * repository - its id, language and content. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class TemplateRepository {

    private Long   id;
    private String templateID;
    private String language;
    private String content;

    public TemplateRepository() {
    }

    public TemplateRepository(String templateID, String language, String content) {
        this.templateID = templateID;
        this.language = language;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
