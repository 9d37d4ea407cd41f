/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.home.RightNavBar. */
package pt.bratevex.dif.presentation.entities.system.home;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

public class RightNavBar implements IStageInstance {
    /** The context of the request being served, injected by the controller. */
    @Context
    protected IDIFContext context;

    /** Whether the bar shows the signed-in user's details (only when someone is signed in). */
    public Boolean getShowUserInfo() {
        return context != null && context.getSession() != null && context.getSession().isLogged();
    }
}
