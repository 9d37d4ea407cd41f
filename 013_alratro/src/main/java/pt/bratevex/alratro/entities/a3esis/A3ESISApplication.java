/*
 * Registers the a3esis application under the bratevex provider and gives static access to its
 * messages. getMessages looks up the DEM and message managers in the IoC registry on every call,
 * finds the application by the same id "a3esis" used in its definition, and returns its messages
 * for the given language.
 */
package pt.bratevex.alratro.entities.a3esis;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

@Registrable
@ApplicationDefinition(id = "a3esis", name = "A3ESIS", provider = "bratevex")
@BusinessNode(name = "AlraTro BO/A3ES-IS/A3ES-IS")
public class A3ESISApplication {

	public static Map<String, String> getMessages(String language) {
		IDEMManager demManager = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager messageManager = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		IApplication sa = demManager.getApplication("a3esis");
		return messageManager.getMessages(sa, language);
	}

}
