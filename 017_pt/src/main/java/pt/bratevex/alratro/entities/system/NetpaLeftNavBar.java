/*
 * Overrides the default left navigation bar stage so the service of the page being shown can
 * select a custom fragment.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.presentation.entities.system.home.LeftNavBar;
import pt.bratevex.alratro.entities.cxanet.pagamentosnet.PagamentosService;
import pt.bratevex.alratro.entities.documentos.aluno.pedidodocumentos.PedidoDocumentosService;

@StageDefinition(name = "Left Navigation Bar", service = "difhomeservice", overrideDefault = "difleftnavbar")
@View(target = "internal/leftnavbar.jsp", defaultView = true)
@DispatcherMode( authenticate = false, authorize = false )
public class NetpaLeftNavBar extends LeftNavBar {

	public String getCustomJSP() {

		// Reads the stage being shown from the request attribute "contentStage". Its service ID is
		// compared case-insensitively with the simple class names of the two services, giving
		// "pedidoDocs", "pagamentosOnline" or null.
		IStageInstance contentStage = (IStageInstance) context.getRequest().getAttribute("contentStage");

		if(PedidoDocumentosService.class.getSimpleName().equalsIgnoreCase(contentStage.getService().getID()))
			return "pedidoDocs";
		else if (PagamentosService.class.getSimpleName().equalsIgnoreCase(contentStage.getService().getID()))
			return "pagamentosOnline";
		else return null;
	}
}
