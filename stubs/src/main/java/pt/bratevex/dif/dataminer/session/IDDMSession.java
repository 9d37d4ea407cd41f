/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.session.IDDMSession, the dataminer state of a
 * user's session: the profiles available to the user and the active one. */
package pt.bratevex.dif.dataminer.session;

import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.utils.config.ConfigurationException;

public interface IDDMSession {

    /** (Re)builds the profiles of the session's user. */
    IDDMSession initialize(IDIFSession session) throws IdentityManagerException, ConfigurationException;

    IDIFSession getSession();

    List<IDDMUserProfile> getAvailableProfiles();

    /** The chosen profile, else the first available one; null when there is none. */
    IDDMUserProfile getActiveProfile();

    void setActiveProfile(IDDMUserProfile profile);
}
