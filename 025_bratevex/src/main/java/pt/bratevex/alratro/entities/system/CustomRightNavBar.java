/*
 * Right navigation bar stage with no body of its own. It keeps the inherited RightNavBar behaviour
 * and binds it to internal/rightnavbar.jsp without authentication or authorization, declared to
 * override difrightnavbar.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.RightNavBar;

@StageDefinition(name = "Right Navigation Bar", service = "difhomeservice", overrideDefault = "difrightnavbar")
@View(target = "internal/rightnavbar.jsp", defaultView = true)
@DispatcherMode(authenticate = false, authorize = false)
public class CustomRightNavBar extends RightNavBar {
}
