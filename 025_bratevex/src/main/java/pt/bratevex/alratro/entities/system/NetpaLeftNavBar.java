/*
 * Left navigation bar stage that picks an extra JSP fragment based on the stage currently shown in
 * the content area.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.alratro.entities.cxanet.pagamentosnet.PagamentosService;

@StageDefinition(name = "Left Navigation Bar", service = "difhomeservice", overrideDefault = "difleftnavbar")
@View(target = "internal/leftnavbar.jsp", defaultView = true)
@DispatcherMode(authenticate = false, authorize = false)
public class NetpaLeftNavBar {
	@Context
	IDIFContext context;

	public String getCustomJSP() {
		// Requires the request attribute contentStage to hold the current IStageInstance. Without
		// it, the next line throws.
		IStageInstance contentStage = (IStageInstance) context.getRequest().getAttribute("contentStage");
		 
			// The comparison ignores case, so a service ID of pagamentosservice matches
			// PagamentosService. Any other service falls through to null, meaning no custom JSP.
			if (PagamentosService.class.getSimpleName().equalsIgnoreCase(contentStage.getService().getID())) {
			
			return "pagamentosOnline";
			}
				
		return null;
	}
}
