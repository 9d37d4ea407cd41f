/*
 * Registers the csepostgrad application and lets callers fetch its translated messages.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

@ApplicationDefinition(id = "csepostgrad", name = "CSE PostGrad", provider = "bratevex")
@BusinessNode(name = "AlraTro BO/CSE Pós-graduações/CSE Pós-graduações")
@Registrable
public class CSEPostGradApplication {

	/**
	 * Resolves the DEM and message managers from the IoC registry on each call, looks up the
	 * application by the same id the annotation uses, csepostgrad, and returns its messages for
	 * the given language.
	 */
	public static Map<String, String> getMessages(String language) {
		IDEMManager demManager = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager messageManager = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);

		IApplication cse = demManager.getApplication("csepostgrad");

		return messageManager.getMessages(cse, language);
	}

}
