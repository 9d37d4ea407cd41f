/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.home.LeftNavBar. */
package pt.bratevex.dif.presentation.entities.system.home;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

public class LeftNavBar implements IStageInstance {
    /** The context of the request being served, injected by the controller. */
    @Context
    protected IDIFContext context;
}
