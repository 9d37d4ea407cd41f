/*
 * Runs after a central authentication user is created. It sets the user's profile to "candidatos"
 * and saves the change through the identity manager taken from the IoC registry.
 */
package pt.bratevex.dif.centralauth.impl;

import pt.bratevex.dif.centralauth.interfaces.ICentralAuthenticationUserManagement;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

public class CSSnetCentralAuthenticationUserManagement implements ICentralAuthenticationUserManagement {
        
    @Override
	public void doAfterUserCreation(IDIFUser user) {
        
    	IIdentityManager identityManager = (IIdentityManager) DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
        
		user.setProfileID("candidatos");
        
        try {
            // The profile set above only changes the object in memory, so this update is what
            // stores it. Failures are printed, not thrown, so user creation still completes.
            identityManager.updateUser(user, user.getID());
        } catch (IdentityManagerException e) {
            e.printStackTrace();
        }
	}
}
