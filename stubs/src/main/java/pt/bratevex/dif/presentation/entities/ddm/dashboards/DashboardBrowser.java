/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.ddm.dashboards.DashboardBrowser. */
package pt.bratevex.dif.presentation.entities.ddm.dashboards;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public class DashboardBrowser implements IStageInstance {
}
