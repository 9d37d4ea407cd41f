/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.WizardStepItem. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

/** One step of a wizard: its title, description, the stage that shows it and which buttons it offers. */
public class WizardStepItem {

    private String title;

    private String description;

    private String stageID;

    private boolean showPrevious;

    private boolean showNext;

    private boolean showCancel;

    public WizardStepItem() {
    }

    public WizardStepItem(String title, String description, String stageID, boolean showPrevious, boolean showNext,
            boolean showCancel) {
        this.title = title;
        this.description = description;
        this.stageID = stageID;
        this.showPrevious = showPrevious;
        this.showNext = showNext;
        this.showCancel = showCancel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStageID() {
        return stageID;
    }

    public void setStageID(String stageID) {
        this.stageID = stageID;
    }

    public boolean isShowPrevious() {
        return showPrevious;
    }

    public void setShowPrevious(boolean showPrevious) {
        this.showPrevious = showPrevious;
    }

    public boolean isShowNext() {
        return showNext;
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }
}
