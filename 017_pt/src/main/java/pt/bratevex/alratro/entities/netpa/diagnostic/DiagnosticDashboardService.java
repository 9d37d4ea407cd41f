/*
 * Decides access to the netpa diagnostic dashboard. A session passes either by holding the
 * expected passkey attribute, stored earlier through setAccessKey, or by being logged in as a
 * member of an administrator group.
 */
package pt.bratevex.alratro.entities.netpa.diagnostic;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.exception.security.IdentityManagerException;

@ServiceDefinition(name = "Serviço de diagnóstico do netPA", application = "netpa")
public class DiagnosticDashboardService {

    public static final String BRATEVEX_PASSKEY = "<DASHBOARD_PASSKEY>";
    private static final String PASSKEY_SESSION_ID = "DashboardPassKey";
    
    /**
     * Either test is enough. The group check matches the exact IDs 'Administrator' or
     * 'Administrators' and runs only for logged-in sessions. A missing session attribute never
     * equals the passkey.
     */
    public static boolean hasAccess(IDIFSession session) throws IdentityManagerException {
        String currentKey =  (String) session.getAttribute(PASSKEY_SESSION_ID);
        
        return BRATEVEX_PASSKEY.equals(currentKey) || 
            (session.isLogged() && 
                (session.getUser().getGroupIDs().contains("Administrator") ||
                 session.getUser().getGroupIDs().contains("Administrators")));
    }
    
    /**
     * Stores the key without checking it; whether it is valid is judged on each later hasAccess
     * call.
     */
    public static void setAccessKey(IDIFSession session, String key) {
        session.addAttribute(PASSKEY_SESSION_ID, key);
    }
}
