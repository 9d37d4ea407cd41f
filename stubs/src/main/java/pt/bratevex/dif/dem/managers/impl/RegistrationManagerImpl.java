/* Stand-in for the maker's web framework (pt.bratevex.dif): the application registration (licence) manager. A licence check: the
 * stand-in registers nothing, so no application or service is registered and none has an edition. */
package pt.bratevex.dif.dem.managers.impl;

import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.objects.LicenseEditionType;

public class RegistrationManagerImpl implements IRegistrationManager {

    public boolean isApplicationRegistered(String applicationID) {
        return false;
    }

    public boolean isServiceRegistered(String serviceID) {
        return false;
    }

    public LicenseEditionType getApplicationEdition(String applicationID) {
        return null;
    }

    public boolean registerApplication(String applicationID, String clientName, String registrationKey) {
        return false;
    }
}
