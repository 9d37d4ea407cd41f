/*
 * Registers the CSE application with two user groups and one user, and at initialization sets the
 * shared static flag PLANO_ESPECIAL_ATIVO. The flag becomes true only if at least one special-plan
 * record has a code greater than "0". getMessages looks up the DEM and message managers in the IoC
 * registry and returns the messages of the application with id "cse" for the given language. Until
 * initialize runs, the flag keeps its starting value of true.
 */
package pt.bratevex.alratro.entities.cse;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.annotations.security.User;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.PlanoEspecial;

@ApplicationDefinition(id = "cse", name="CSE", provider="bratevex")
@BusinessNode(name = "AlraTro BO/CSE")
@Registrable
@Groups(value={
		@Group(
			groupName = "cse_users",
			fullName = "CSE BO Users",
			groupParent = "alratro_users"
		),
		@Group(
			groupName = "cse_users_readonly",
			fullName = "CSE BO Users readonly",
			groupParent = "alratro_users_readonly"
		)
	}
)
@User(
	userName = "csebo",
	profile = "cse_users"
)
public class CSEApplication {
	
	// Public, static and mutable, so every reader sees the value last written by
	// checkPlanoEspecial. If that check throws, the flag stays true.
	public static boolean PLANO_ESPECIAL_ATIVO = true;
	
	public static Map<String, String> getMessages(String language) {
		IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		IApplication cse = demManager.getApplication("cse");
		return messageManager.getMessages(cse, language);
	}
	
	private void checkPlanoEspecial() throws Exception{
		
		ISIGESInstanceInitializer alratroInstanceInit=(ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);
		ISIGESInstance alratroInstance=alratroInstanceInit.getALRATROInstance(null);
		
		// The count query only matters as a yes/no test: for example, one matching record gives 1
		// > 0, which sets the flag to true, and zero records set it to false.
		PLANO_ESPECIAL_ATIVO=alratroInstance.getCSE().getPlanoEspecialDataSet().
					query().
					graterThan(PlanoEspecial.FK().id().CODEPESPECIAL(), "0").count()>0;
		
	}
	
	// Runs at the framework's Init stage. Any exception from the query propagates out of this
	// method.
	@Init
	public void initialize() throws Exception {
		
		//Identifies if should or not use plano especial
		checkPlanoEspecial();
	}
}
