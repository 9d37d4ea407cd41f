/* Stand-in for the maker's web framework (pt.bratevex.dif): the application registration (licence) manager. The stand-in makes no
 * key and registers nothing: no application or service counts as registered. */
package pt.bratevex.dif.dem.managers;

import pt.bratevex.dif.dem.objects.LicenseEditionType;

public interface IRegistrationManager {

    boolean isApplicationRegistered(String applicationID);

    boolean isServiceRegistered(String serviceID);

    /** The licence edition the application is registered with; null when it is not registered. */
    LicenseEditionType getApplicationEdition(String applicationID);

    /** Registers the application with a licence key for the client; answers whether it was registered. */
    boolean registerApplication(String applicationID, String clientName, String registrationKey);
}
