/*
 * Declares a placeholder application and a routine, meant to run once per JVM, that grants the
 * group "docentes" access to the service registered under SendMessageConfigurationService's simple
 * class name. The empty init hook does nothing.
 */
package pt.bratevex.alratro.entities.mail;

import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.mailnet.entities.backoffice.SendMessageConfigurationService;

@ApplicationDefinition(name="MailNet Dummy Application", provider="bratevex")
public class MailnetDummyAplication {

	/**
	 * Null means the grant has not run yet; once it is set to false, later calls skip the grant.
	 */
	private static Boolean previousMailNetMode = null;

	public static void applyMAILnetAccess() throws AuthorizationManagerException {
		//change service authorizations
		if (previousMailNetMode == null) {
			IAuthorizationManager authorizationManager = DIFIoCRegistry.getRegistry().getImplementation(IAuthorizationManager.class);
			// The service is looked up by the simple class name, and its ID is what the
			// authorization manager needs.
			String serviceId = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class).getService(SendMessageConfigurationService.class.getSimpleName()).getID();
			authorizationManager.grantAccessToGroup("docentes", Entity.SERVICE, serviceId);
			previousMailNetMode = false;
		}			
	}


	@Init
	public void init() throws Exception {
	}

}
