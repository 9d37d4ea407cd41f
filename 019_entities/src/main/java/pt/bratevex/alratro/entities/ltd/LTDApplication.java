/*
 * Registers the ltd application and offers a static lookup of its messages for a given language.
 * On each call, getMessages fetches the DEM manager and the message manager from the IoC registry.
 * It then resolves the application by the id "ltd" and returns that application's messages for the
 * language.
 */
package pt.bratevex.alratro.entities.ltd;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

@ApplicationDefinition(id = "ltd", name = "LTD", provider = "bratevex")
@BusinessNode(name = "AlraTro BO/Livro Termos Digital/Livro Termos Digital")
@Registrable
public class LTDApplication {

	public static Map<String, String> getMessages(String language) {

		IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(
				IDEMManager.class);

                IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(
				IMessageManager.class);

		// This id must stay equal to the id in the ApplicationDefinition annotation above, since
		// that is the application being looked up.
		IApplication ltd = demManager.getApplication("ltd");

                return messageManager.getMessages(ltd, language);
	}

}
