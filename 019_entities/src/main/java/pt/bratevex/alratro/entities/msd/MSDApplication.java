/*
 * Declares the msd application through annotations and offers a static lookup of its messages by
 * language.
 */
package pt.bratevex.alratro.entities.msd;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

@ApplicationDefinition(id = "msd", name = "MSD", provider = "bratevex")
@BusinessNode(name = "AlraTro BO/MSD/MSD")
@Registrable
public class MSDApplication {

	/**
	 * Fetches the DEM and message managers from the IoC registry on each call, then returns the
	 * messages of the application with id msd for the given language; that id must match the one
	 * in ApplicationDefinition.
	 */
	public static Map<String, String> getMessages(String language) {
		IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		IApplication msd = demManager.getApplication("msd");
		return messageManager.getMessages(msd, language);
	}
}
