/*
 * Overrides the default "diftemplate" stage with unchanged DIFTemplate behaviour. It is rendered
 * by internal/difTemplate.jsp and dispatched without authentication or authorization.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.entities.system.home.DIFTemplate;

@StageDefinition(name = "DIF Template", service = "difhomeservice", overrideDefault = "diftemplate")
@View(target = "internal/difTemplate.jsp", defaultView = true)
@DispatcherMode( authenticate = false, authorize = false )
public class NetpaDIFTemplate extends DIFTemplate{

}
