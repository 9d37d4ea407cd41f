/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.ddm.dashboards.DashboardBrowser. */
package pt.bratevex.dif.presentation.entities.ddm.dashboards;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.exception.security.IdentityManagerException;

/** The stage that lists the dashboards the user may open. */
public class DashboardBrowser implements IStageInstance {

	@Context
	protected IDIFContext context;

	/** Whether the user manages the dashboards (a subclass grants it); by default no one does. */
	public boolean getAdminMode() throws IdentityManagerException {
		return false;
	}
}
