/*
 * Overrides the default two-column template so that app mode strips the page chrome. Each show
 * getter returns the inherited value AND not app mode, and each hide getter returns the inherited
 * value OR app mode. As a result, app mode turns off the header, footer, sidebars, top bar, links,
 * breadcrumbs, navigation bar and page title and hides the columns. Outside app mode the inherited
 * values pass through unchanged. The session is read again on every getter call, so a change to
 * the attribute takes effect on the next render.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.DIFTemplate2Col;
import pt.bratevex.alratro.NetpaApplicationIDs;

@StageDefinition(name = "DIF Template Two Columns", service = "difhomeservice", overrideDefault = "diftemplate2col")
@View(target = "internal/difTemplate2col.jsp", defaultView = true)
@DispatcherMode(authorize = false, authenticate = false)
public class NetpaDIFTemplate2Col extends DIFTemplate2Col {

	public Boolean getShowBackLink(){
		return  super.getShowBackLink() && !isAppMode();
	}

	public Boolean getShowFooter(){
		return  super.getShowFooter() && !isAppMode();
	}

	public Boolean getShowHeader(){
		return  super.getShowHeader() && !isAppMode();
	}

	public Boolean getShowHeaderUserInfo(){
		return super.getShowHeaderUserInfo() && !isAppMode();
	}
	
	public boolean getShowLeftSideBar(){
		return  super.getShowLeftSideBar() && !isAppMode();
	}
	
	public boolean getShowRightSideBar(){
		return  super.getShowRightSideBar() && !isAppMode();
	}

	public Boolean getShowTopBarDate(){
		return  super.getShowTopBarDate() && !isAppMode();
	}

	public Boolean getShowTopBarGotoContent(){
		return  super.getShowTopBarGotoContent() && !isAppMode();
	}

	public Boolean getShowTopLoginLogoutRegisterLink(){
		return  super.getShowTopLoginLogoutRegisterLink() && !isAppMode();
	}

	public Boolean getShowTopLogoutLink(){
		return super.getShowTopLogoutLink() && !isAppMode();
	}

	/**
	 * App mode holds only when the session attribute is exactly the string "true". An absent
	 * attribute, "TRUE" or "false" all count as off.
	 */
	private boolean isAppMode(){
		boolean result = false;
		String appMode = (String) context.getSession().getAttribute(NetpaApplicationIDs.APP_MODE_SESSION_ID);

		result = appMode != null && Boolean.TRUE.toString().equals(appMode);

		return result;
	}

	@Override
	public boolean isHideColumns() {
		// OR rather than AND, because here true means hidden.
		return super.isHideColumns() || isAppMode();
	}

	@Override
	public boolean isHideHeader() {
		return super.isHideHeader() || isAppMode();
	}

	@Override
	public boolean isShowBreadCrumbs() {
		return super.isShowBreadCrumbs() && !isAppMode();
	}

	@Override
	public boolean isShowNavigationBar() {
		return super.isShowNavigationBar() && !isAppMode();
	}

	@Override
	public boolean isShowPageTitle() {
		return super.isShowPageTitle() && !isAppMode();
	}

	@Override
	public boolean isShowTopBar() {
		return super.isShowTopBar() && !isAppMode();
	}
}
