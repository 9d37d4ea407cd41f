/*
 * Replaces the default "diftemplate" stage with a subclass of DIFTemplate that keeps the inherited
 * behaviour but places the bar that is normally on the right at the left. Neither authentication
 * nor authorization is required.
 */
package pt.bratevex.alratro.entities.sigesbo.dif;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.DIFTemplate;

@StageDefinition(name="Custom DIF Template", service="difhomeservice", overrideDefault="diftemplate")
@View(target="internal/difTemplate.jsp")
@DispatcherMode(authenticate=false, authorize=false)
public class CustomDifTemplate extends DIFTemplate 
{
	/**
	 * Force the right bar position to be left.
	 */
	@Override
	public String getRightBarPosition() 
	{
		// Set the navigation bar position
		return "left";
	}
}
