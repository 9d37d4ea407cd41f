/*
 * Looks up the translated messages of the application registered under the id "csp" for a given
 * language. Each call resolves the application manager and the message manager from the IoC
 * registry, fetches the application by that id, and asks the message manager for its messages in
 * the requested language.
 */
package pt.bratevex.alratro.entities.csp;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

@ApplicationDefinition(
		id = "csp",
		name = "CSP",
		provider = "bratevex"
)
@BusinessNode(name = "AlraTro BO/CSP/CSP")
@Registrable
public class CSPApplication {

	public static Map<String,String> getMessages(String language) {

		IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);

		IApplication application = demManager.getApplication("csp");

		return messageManager.getMessages(application, language);
	}

}
