/* Stand-in for the maker's web framework (pt.bratevex.dif): the view settings of a request's context - the template the stage's
 * view is shown in (null: the application's default). */
package pt.bratevex.dif.controller.objects;

public class ViewConfig {

    private String templateID;

    /** The id of the template (stage) the view is shown in; null for the application's default. */
    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }
}
