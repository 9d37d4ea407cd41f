/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.home.DIFTemplate, the stage of the page template; its flags say which parts of the page are shown. */
package pt.bratevex.dif.presentation.entities.system.home;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

public class DIFTemplate implements IStageInstance {
    /** The context of the request being served, injected by the controller. */
    @Context
    protected IDIFContext context;

    protected boolean hideColumns = false;
    protected boolean hideHeader = false;
    protected String rightBarPosition = "right";
    protected Boolean showBackLink = true;
    protected boolean showBreadCrumbs = true;
    protected Boolean showFooter = true;
    protected Boolean showHeader = true;
    protected Boolean showHeaderUserInfo = true;
    protected boolean showLeftSideBar = true;
    protected boolean showNavigationBar = true;
    protected boolean showPageTitle = true;
    protected boolean showRightSideBar = true;
    protected boolean showTopBar = true;
    protected Boolean showTopBarDate = true;
    protected Boolean showTopBarGotoContent = true;
    protected Boolean showTopLoginLogoutRegisterLink = true;
    protected Boolean showTopLogoutLink = true;

    /** Where the right side bar is placed ("right" or "left"). */
    public String getRightBarPosition() {
        return rightBarPosition;
    }

    public Boolean getShowBackLink() {
        return showBackLink;
    }

    public Boolean getShowFooter() {
        return showFooter;
    }

    public Boolean getShowHeader() {
        return showHeader;
    }

    public Boolean getShowHeaderUserInfo() {
        return showHeaderUserInfo;
    }

    public boolean getShowLeftSideBar() {
        return showLeftSideBar;
    }

    /** Whether the template shows the right side bar. */
    public boolean getShowRightSideBar() {
        return showRightSideBar;
    }

    public Boolean getShowTopBarDate() {
        return showTopBarDate;
    }

    public Boolean getShowTopBarGotoContent() {
        return showTopBarGotoContent;
    }

    public Boolean getShowTopLoginLogoutRegisterLink() {
        return showTopLoginLogoutRegisterLink;
    }

    public Boolean getShowTopLogoutLink() {
        return showTopLogoutLink;
    }

    public boolean isHideColumns() {
        return hideColumns;
    }

    public boolean isHideHeader() {
        return hideHeader;
    }

    public boolean isShowBreadCrumbs() {
        return showBreadCrumbs;
    }

    public boolean isShowNavigationBar() {
        return showNavigationBar;
    }

    public boolean isShowPageTitle() {
        return showPageTitle;
    }

    public boolean isShowTopBar() {
        return showTopBar;
    }

    public void setHideColumns(boolean hideColumns) {
        this.hideColumns = hideColumns;
    }

    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    public void setRightBarPosition(String rightBarPosition) {
        this.rightBarPosition = rightBarPosition;
    }

    public void setShowBackLink(Boolean showBackLink) {
        this.showBackLink = showBackLink;
    }

    public void setShowBreadCrumbs(boolean showBreadCrumbs) {
        this.showBreadCrumbs = showBreadCrumbs;
    }

    public void setShowFooter(Boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setShowHeader(Boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowHeaderUserInfo(Boolean showHeaderUserInfo) {
        this.showHeaderUserInfo = showHeaderUserInfo;
    }

    public void setShowLeftSideBar(boolean showLeftSideBar) {
        this.showLeftSideBar = showLeftSideBar;
    }

    public void setShowNavigationBar(boolean showNavigationBar) {
        this.showNavigationBar = showNavigationBar;
    }

    public void setShowPageTitle(boolean showPageTitle) {
        this.showPageTitle = showPageTitle;
    }

    public void setShowRightSideBar(boolean showRightSideBar) {
        this.showRightSideBar = showRightSideBar;
    }

    public void setShowTopBar(boolean showTopBar) {
        this.showTopBar = showTopBar;
    }

    public void setShowTopBarDate(Boolean showTopBarDate) {
        this.showTopBarDate = showTopBarDate;
    }

    public void setShowTopBarGotoContent(Boolean showTopBarGotoContent) {
        this.showTopBarGotoContent = showTopBarGotoContent;
    }

    public void setShowTopLoginLogoutRegisterLink(Boolean showTopLoginLogoutRegisterLink) {
        this.showTopLoginLogoutRegisterLink = showTopLoginLogoutRegisterLink;
    }

    public void setShowTopLogoutLink(Boolean showTopLogoutLink) {
        this.showTopLogoutLink = showTopLogoutLink;
    }
}
