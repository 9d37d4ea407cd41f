/*
 * Declares the CXA application, its two user groups and its default user through annotations, and
 * offers a static lookup of the application's localized messages. getMessages resolves the DEM and
 * message managers from the IoC registry on every call, fetches the application registered under
 * "cxa" and returns that application's messages for the requested language.
 */
package pt.bratevex.alratro.entities.cxa;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.annotations.security.User;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/**
 * The application class for the AlraTro CXA application.
 *
 */
@ApplicationDefinition(id = "cxa", name = "CXA", provider = "bratevex")
@BusinessNode(name = "AlraTro BO/CXA/CXA")
@Registrable
@Groups({
	@Group(groupName    = "cxa_users",
		   fullName     = "CXA BO Users",
		   groupParent	= "alratro_users"
		  ),
	
   @Group(groupName    = "cxa_users_readonly",
		 fullName     = "CXA BO Users readonly",
		 groupParent  = "alratro_users_readonly"		
	
   	    )
	})
@User(userName = "cxabo", profile = "cxa_users")

public class CXAApplication {

	public static Map<String, String> getMessages(String language) {
		IDEMManager		        demManager		     = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager         messageManager       = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);

		// Uses the same id as the ApplicationDefinition annotation, so the messages belong to this
		// application.
		IApplication			cse					= demManager.getApplication("cxa");

		return messageManager.getMessages(cse, language);
	}
}
