/*
 * Takes the place of the default "difrightnavbar" stage with a right navigation bar that needs no
 * authentication or authorization and that always reports user info as hidden.
 */
package pt.bratevex.alratro.entities.css;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.RightNavBar;

@StageDefinition(id = "cssnetrightnavbar",
		name = "CSSnet Right Navigation Bar",
		service = "difhomeservice",
		overrideDefault = "difrightnavbar")
@View(target = "internal/rightnavbar.jsp",
defaultView = true)
@DispatcherMode(authenticate = false,
authorize = false)
public class CSSnetRightNavBar extends RightNavBar {
   
    /**
     * Returns false for every request, whatever the session state.
     */
    public Boolean getShowUserInfo() {
        return false;
    }
	
}
