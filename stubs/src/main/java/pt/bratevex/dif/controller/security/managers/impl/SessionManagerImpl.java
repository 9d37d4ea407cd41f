/* Stand-in for the maker's web framework (pt.bratevex.dif): SessionManagerImpl. */
package pt.bratevex.dif.controller.security.managers.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher;
import pt.bratevex.dif.controller.interfaces.IAuthenticationPlugin;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/**
 * Sessions kept in memory; a session has a user only after a successful logIn. Signing in and out runs the authentication
 * interceptors and sign-in plug-ins bound in the IoC registry (before and after; each may refuse the credentials), and starts the session's
 * attributes anew, so nothing kept for one user (or for no one) is read for the next.
 */
public class SessionManagerImpl implements ISessionManager {

    private static final Logger LOG = Logger.getLogger(SessionManagerImpl.class.getName());

    private static final SessionManagerImpl INSTANCE = new SessionManagerImpl();

    /** Shared by every instance (the registry's, the dispatcher's getInstance()). */
    private static final Map<String, IDIFSession> sessions = new ConcurrentHashMap<String, IDIFSession>();

    public static SessionManagerImpl getInstance() {
        return INSTANCE;
    }

    public IDIFSession getSession(String sessionID) {
        if (sessionID == null)
            return null;
        return sessions.computeIfAbsent(sessionID, id -> new DIFSession(id));
    }

    public boolean isSessionPresent(String sessionID) {
        return sessionID != null && sessions.containsKey(sessionID);
    }

    public IDIFSession logIn(String sessionID, String userID, String password) {
        return sessionID == null ? null : logIn(new DIFContext(new DIFRequest(), getSession(sessionID)), userID, password);
    }

    /** Signs the user in on the context's session, the interceptors seeing the context (its request included). */
    public IDIFSession logIn(IDIFContext context, String userID, String password) {
        IDIFSession session = context.getSession();
        List<IDIFInterceptorAuthentication> interceptors = getInterceptors();
        intercept(interceptors, interceptor -> interceptor.doBeforeLogin(context));
        try {
            for (IDIFInterceptorAuthentication interceptor: interceptors)
                if (!interceptor.validateUser(context, userID, password))
                    return session;
        } catch (ControllerException e) {
            return session;
        }
        IDIFUser user = AuthenticationManagerStaticImpl.getInstance().logIn(session.getSessionID(), userID, password);
        if (user == null)
            return session;
        session.getAttributes().clear();
        session.setUser(user);
        intercept(interceptors, interceptor -> interceptor.doAfterLogin(context));
        return session;
    }

    public IDIFSession logOut(String sessionID) {
        IDIFSession session = sessionID == null ? null : sessions.get(sessionID);
        if (session == null) {
            AuthenticationManagerStaticImpl.getInstance().logOut(sessionID);
            return null;
        }
        return logOut(new DIFContext(new DIFRequest(), session));
    }

    /** Signs the context's session out, the interceptors seeing the context (its request included). */
    public IDIFSession logOut(IDIFContext context) {
        IDIFSession session = context.getSession();
        List<IDIFInterceptorAuthentication> interceptors = getInterceptors();
        intercept(interceptors, interceptor -> interceptor.doBeforeLogout(context));
        AuthenticationManagerStaticImpl.getInstance().logOut(session.getSessionID());
        session.setUser(null);
        session.getAttributes().clear();
        intercept(interceptors, interceptor -> interceptor.doAfterLogout(context));
        return session;
    }

    /** Runs the step of each interceptor; one that fails is logged and stops neither the others nor the sign-in or sign-out. */
    private static void intercept(List<IDIFInterceptorAuthentication> interceptors, Consumer<IDIFInterceptorAuthentication> step) {
        for (IDIFInterceptorAuthentication interceptor: interceptors)
            try {
                step.accept(interceptor);
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "The authentication interceptor " + interceptor.getClass().getName() + " failed", e);
            }
    }

    /** Those bound as authentication interceptors, as sign-in plug-ins, or among the dispatcher's interceptors. */
    private static List<IDIFInterceptorAuthentication> getInterceptors() {
        List<IDIFInterceptorAuthentication> interceptors = new ArrayList<IDIFInterceptorAuthentication>(
                DIFIoCRegistry.getRegistry().getImplementations(IDIFInterceptorAuthentication.class));
        interceptors.addAll(DIFIoCRegistry.getRegistry().getImplementations(IAuthenticationPlugin.class));
        for (IDIFInterceptorDispatcher interceptor: DIFIoCRegistry.getRegistry().getImplementations(IDIFInterceptorDispatcher.class))
            if (interceptor instanceof IDIFInterceptorAuthentication)
                interceptors.add((IDIFInterceptorAuthentication) interceptor);
        return interceptors;
    }

    public void update(IDIFSession session) {
        if (session != null && session.getSessionID() != null)
            sessions.put(session.getSessionID(), session);
    }

    public Map<String, IDIFSession> getSessions() {
        return sessions;
    }

    /** The sessions someone is signed in on, by id. */
    public Map<String, IDIFSession> getLoggedSessions() {
        Map<String, IDIFSession> result = new LinkedHashMap<String, IDIFSession>();
        for (Map.Entry<String, IDIFSession> entry : sessions.entrySet())
            if (entry.getValue().isLogged())
                result.put(entry.getKey(), entry.getValue());
        return result;
    }
}
