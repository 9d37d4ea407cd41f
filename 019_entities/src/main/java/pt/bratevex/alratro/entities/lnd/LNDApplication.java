/*
 * Registers the lnd application with two user groups, each placed under a parent alratro group. It
 * also gives a static way to fetch the application's messages. getMessages looks up the DEM and
 * message managers in the IoC registry, finds the application by its id lnd, and asks the message
 * manager for that application's messages in the given language.
 */
package pt.bratevex.alratro.entities.lnd;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

@ApplicationDefinition(id = "lnd", name="LND", provider = "bratevex")
@BusinessNode(name="AlraTro BO/LND/LND")
@Registrable
@Groups(value = {
@Group(groupName = "lnd_users", fullName = "LND BO Users",groupParent= "alratro_users"), 
@Group(groupName = "lnd_users_readonly", fullName = "LND BO Users readonly",groupParent= "alratro_users_readonly")
})
public class LNDApplication {

	/**
	 * Obtem o conjunto de mensagens da aplicação
	 * @param language o idioma
	 * @return um mapa com {CODIGO, VALOR}
	 */
	public static Map<String, String> getMessages(String language) {
		IDEMManager        demManager      = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager    messageManager  = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		// This id has to match the id in @ApplicationDefinition above, or the messages of a
		// different application are fetched.
		IApplication       msd             = demManager.getApplication("lnd");
		
        return messageManager.getMessages(msd, language);   		
	}
		
	
	
}
