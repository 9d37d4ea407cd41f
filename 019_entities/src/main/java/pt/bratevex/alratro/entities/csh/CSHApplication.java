/*
 * Registers the CSH application with the framework and offers a static lookup of its translated
 * messages, resolving both managers from the IoC registry on every call.
 */
package pt.bratevex.alratro.entities.csh;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

@ApplicationDefinition(id = "csh", name = "CSH", provider = "bratevex")
@BusinessNode(name = "AlraTro BO/CSH/CSH")
@Registrable
public class CSHApplication {

	public static Map<String, String> getMessages(String language) {
		IDEMManager demManager = 
			(IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager messageManager = 
			(IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		// The application is looked up by the same id, csh, that the class annotation declares;
		// the local name cse is only a variable name.
		IApplication cse = demManager.getApplication("csh");
		return messageManager.getMessages(cse, language);
	}

}
