/*
 * Takes the place of the default "diftemplate" stage and narrows when the right side bar is shown,
 * while always enabling the top login, logout and register links. The side bar appears only if the
 * parent template allows it, a user is logged in, and that user is not in the "candidatos" group.
 */
package pt.bratevex.alratro.entities.css;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.presentation.entities.system.home.DIFTemplate;

@StageDefinition(name = "CSSnet Template", service = "difhomeservice", overrideDefault = "diftemplate")
@View(target = "internal/difTemplate.jsp")
@DispatcherMode(authorize = false, authenticate = false)
public class CSSnetTemplate extends DIFTemplate {
    
    @Override
    public boolean getShowRightSideBar() {

        boolean result = super.getShowRightSideBar();

        // Only narrows the parent's answer: if the parent says false, the result stays false.
        if (result) {
            if (context.getSession().isLogged()) {

                try {
                    // For example, a logged-in user whose groups include "candidatos" gets false.
                    // If the group lookup throws, the result keeps the parent's true, so the side
                    // bar is shown.
                    result = !context.getSession().getUser().getGroupIDs().contains("candidatos");

                } catch (IdentityManagerException e) {
                    e.printStackTrace();
                }

            } else {
                result = false;
            }
        }

        return result;
    }
	
	public Boolean getShowTopLoginLogoutRegisterLink() {
		return true;
	}
	
	public Boolean getShowTopLogoutLink() {
		return true;
	}
	
}
