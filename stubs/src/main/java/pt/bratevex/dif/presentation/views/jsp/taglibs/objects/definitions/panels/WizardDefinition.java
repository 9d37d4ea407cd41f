/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WizardDefinition. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.WizardStepItem;

/** How a wizard is shown: its name (the form its stages submit), texts, buttons and the ordered steps. */
public class WizardDefinition {

    private String name;

    private String title;

    private String description;

    private boolean hasIndexPage;

    private String indexLayout;

    private boolean showIndex = true;

    private boolean showCancel = true;

    private boolean showFinish = true;

    private boolean showProgress = true;

    private boolean readonly;

    private String customMessagePrevious;

    private String customMessageNext;

    private String customMessageExit;

    private String submitMaskText;

    private List<WizardStepItem> items = new ArrayList<WizardStepItem>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public boolean isHasIndexPage() {
        return hasIndexPage;
    }

    public void setHasIndexPage(boolean hasIndexPage) {
        this.hasIndexPage = hasIndexPage;
    }

    public String getIndexLayout() {
        return indexLayout;
    }

    public void setIndexLayout(String indexLayout) {
        this.indexLayout = indexLayout;
    }

    public boolean isShowIndex() {
        return showIndex;
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public boolean isShowFinish() {
        return showFinish;
    }

    public void setShowFinish(boolean showFinish) {
        this.showFinish = showFinish;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public String getCustomMessagePrevious() {
        return customMessagePrevious;
    }

    public void setCustomMessagePrevious(String customMessagePrevious) {
        this.customMessagePrevious = customMessagePrevious;
    }

    public String getCustomMessageNext() {
        return customMessageNext;
    }

    public void setCustomMessageNext(String customMessageNext) {
        this.customMessageNext = customMessageNext;
    }

    public String getCustomMessageExit() {
        return customMessageExit;
    }

    public void setCustomMessageExit(String customMessageExit) {
        this.customMessageExit = customMessageExit;
    }

    public String getSubmitMaskText() {
        return submitMaskText;
    }

    public void setSubmitMaskText(String submitMaskText) {
        this.submitMaskText = submitMaskText;
    }

    public List<WizardStepItem> getItems() {
        return items;
    }

    public void setItems(List<WizardStepItem> items) {
        this.items = items == null ? new ArrayList<WizardStepItem>() : items;
    }
}
