/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.session.DDMSession, the dataminer state of a
 * user's session, kept in the session's attributes (one per session); the base session has no profiles of its own, subclasses
 * (bound to IDDMSession) add them in initialize. */
package pt.bratevex.dif.dataminer.session;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;

public class DDMSession implements IDDMSession {

    /** The session attribute holding the user's dataminer session. */
    public static final String SESSION_ATTRIBUTE = DDMSession.class.getName();

    private IDIFSession session;

    private final List<IDDMUserProfile> availableProfiles = new ArrayList<IDDMUserProfile>();

    private IDDMUserProfile activeProfile;

    /**
     * The dataminer session kept in the user's session; a new one (the IDDMSession implementation bound, else this class) is
     * created, initialized and kept there when there is none.
     */
    public static IDDMSession getInstance(IDIFSession session) throws IdentityManagerException, ConfigurationException {
        Object kept = session == null ? null : session.getAttribute(SESSION_ATTRIBUTE);
        if (kept instanceof IDDMSession)
            return (IDDMSession) kept;

        IDDMSession ddmSession = DIFIoCRegistry.getRegistry().getImplementation(IDDMSession.class);
        if (ddmSession == null)
            ddmSession = new DDMSession();
        ddmSession.initialize(session);
        if (session != null)
            session.addAttribute(SESSION_ATTRIBUTE, ddmSession);
        return ddmSession;
    }

    public IDDMSession initialize(IDIFSession session) throws IdentityManagerException, ConfigurationException {
        this.session = session;
        availableProfiles.clear();
        activeProfile = null;
        return this;
    }

    public IDIFSession getSession() {
        return session;
    }

    public List<IDDMUserProfile> getAvailableProfiles() {
        return availableProfiles;
    }

    public IDDMUserProfile getActiveProfile() {
        if (activeProfile != null && availableProfiles.contains(activeProfile))
            return activeProfile;
        return availableProfiles.isEmpty() ? null : availableProfiles.get(0);
    }

    public void setActiveProfile(IDDMUserProfile profile) {
        this.activeProfile = profile;
    }
}
