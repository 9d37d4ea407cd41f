/*
 * Header stage rendered through internal/header.jsp with no authentication or authorization
 * checks, declared to override the difheader stage.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.Header;

@StageDefinition(id = "customheader", name = "Custom header", service = "difhomeservice", overrideDefault = "difheader" )
@View(target="internal/header.jsp", defaultView=true)
@DispatcherMode(authenticate=false, authorize=false)
public class CSSHeader  extends Header
{

	/**
	 * Returns false whatever the state, so breadcrumbs stay hidden in this header.
	 */
	@Override
	public boolean isShowBreadCrumbs() {
		return false;
	} 
	 
	 
}
