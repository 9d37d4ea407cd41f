/*
 * Subclasses RightNavBar without adding code; its annotations give it id mailnetrightnavbar,
 * overrideDefault difrightnavbar, the internal rightnavbar JSP as default view, and no
 * authentication or authorization in dispatch.
 */
package pt.bratevex.alratro.entities.mailnet;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.RightNavBar;

@StageDefinition(id="mailnetrightnavbar", name="Mailnet Right Navigation Bar",service="difhomeservice",overrideDefault="difrightnavbar")
@View(defaultView=true,target="internal/rightnavbar.jsp")
@DispatcherMode(authenticate=false,authorize=false)
public class MailnetRightNavBar extends RightNavBar {
	
}
