/*
 * Footer stage rendered through internal/footer.jsp with no authentication or authorization
 * checks, declared to override the diffooter stage.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.Footer;

@StageDefinition(id = "customfooter", name = "Custom footer", service = "difhomeservice" ,overrideDefault= "diffooter")
@View(target="internal/footer.jsp", defaultView=true)
@DispatcherMode(authenticate=false, authorize=false)
public class CSSFooter extends Footer
{
	/**
	 * Fixed at false, so the sub-footer never shows.
	 */
	public boolean getShowSubFooter()
	{
		return false;
	}
}
