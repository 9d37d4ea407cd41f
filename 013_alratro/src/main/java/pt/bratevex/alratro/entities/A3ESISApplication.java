/*
 * Declares the a3esis application to the framework and offers a static lookup of its messages,
 * which reaches the framework's managers through the IoC registry rather than through injected
 * fields.
 */
package pt.bratevex.alratro.entities;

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
@BusinessNode(name = "A3ES-IS/A3ES-IS")
public class A3ESISApplication {
	
	/**
	 * The id passed to getApplication must match the id in the ApplicationDefinition above, and
	 * the language is handed to the message manager unchanged.
	 */
	public static Map<String, String> getMessages(String language) {
		IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		IApplication a3esis = demManager.getApplication("a3esis");
		return messageManager.getMessages(a3esis, language);
	}
}
