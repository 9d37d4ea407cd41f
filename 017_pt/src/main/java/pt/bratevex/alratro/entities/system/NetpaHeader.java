/*
 * Overrides the default "difheader" stage, rendered by internal/header.jsp without authentication
 * or authorization, reusing Header but with breadcrumbs switched off.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.Header;

@StageDefinition(name = "Header", service = "difhomeservice", overrideDefault = "difheader")
@View(target = "internal/header.jsp", defaultView = true)
@DispatcherMode( authenticate = false, authorize = false )
public class NetpaHeader extends Header {

	/**
	 * Ignores the inherited setting.
	 */
	public boolean isShowBreadCrumbs(){
		return false;
	}


}
