/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.home.DIFTemplate. */
package pt.bratevex.dif.presentation.entities.system.home;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;

public class DIFTemplate {
    /** The context of the request being served, injected by the controller. */
    @Context
    protected IDIFContext context;

    /** Whether the template shows the right side bar. */
    public boolean getShowRightSideBar() {
        return true;
    }
}
