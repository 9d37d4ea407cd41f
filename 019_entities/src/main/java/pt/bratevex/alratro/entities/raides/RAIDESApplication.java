/*
 * Registers the raides application through annotations and offers a static lookup of its
 * translated messages. getMessages resolves the DEM manager and the message manager from the IoC
 * registry on every call. It then fetches the application by the id "raides" and asks the message
 * manager for that application's messages in the requested language.
 */
package pt.bratevex.alratro.entities.raides;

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
 * Declares the RAIDES application, its two user groups under the AlraTro parents, and a default user
 * in raides_users.
 */
@ApplicationDefinition(id = "raides", name = "RAIDES", provider = "bratevex")
@BusinessNode(name = "AlraTro BO/RAIDES/RAIDES")
@Groups({ 
	// Each RAIDES group is placed under the AlraTro parent of the same kind: full users under
	// alratro_users and readonly users under alratro_users_readonly.
	@Group(groupName="raides_users", fullName="RAIDES BO Users", groupParent="alratro_users"), 
	@Group(groupName="raides_users_readonly", fullName="RAIDES BO Users readonly", groupParent="alratro_users_readonly")
})
@User(userName = "raidesbo", profile = "raides_users")
@Registrable
public class RAIDESApplication {
	
    // Nothing is cached. Both managers and the application are looked up again on each call, and
    // the map comes straight from the message manager.
    public static Map<String, String> getMessages(String language){
        final IDEMManager demManager =(IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
        final IMessageManager messageManager =(IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
        // This literal must stay equal to the id in @ApplicationDefinition above for the lookup to
        // reach this application.
        final IApplication raides = demManager.getApplication("raides");
       
        return messageManager.getMessages(raides, language);
    }

	
}
