/* Stand-in for the maker's web framework (pt.bratevex.dif): a result message shown to the user (type "ok", "info", "warn", "error"). */
package pt.bratevex.dif.controller.objects;

public class ResultMessage {

    private String  type;
    private String  title;
    private String  description;
    private boolean popupMode;
    private boolean modalMode;

    public ResultMessage(String type, String title, String description, boolean popupMode, boolean modalMode) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.popupMode = popupMode;
        this.modalMode = modalMode;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPopupMode() {
        return popupMode;
    }

    public boolean isModalMode() {
        return modalMode;
    }

    @Override
    public String toString() {
        return type + ": " + title + " - " + description;
    }
}
