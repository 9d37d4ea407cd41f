/* Stand-in for the maker's web framework (pt.bratevex.dif): what ties the framework's session to the HTTP session. Each new HTTP
 * session gets the DIF session of its id, which keeps its attributes in the HTTP session itself, so what code keeps in either is
 * read from both; when the HTTP session ends, its DIF session is dropped. */
package pt.bratevex.dif.controller.http;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.AuthenticationManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;

public class HTTPSessionListener implements HttpSessionListener {

    public void sessionCreated(HttpSessionEvent event) {
        HttpSession session = event.getSession();
        SessionManagerImpl.getInstance().update(new DIFSession(session.getId(), new HttpSessionAttributes(session)));
    }

    public void sessionDestroyed(HttpSessionEvent event) {
        AuthenticationManagerStaticImpl.getInstance().logOut(event.getSession().getId());
        SessionManagerImpl.getInstance().getSessions().remove(event.getSession().getId());
    }

    /** The attributes of an HTTP session as a map: reads and writes go to the session. */
    static class HttpSessionAttributes extends AbstractMap<String, Object> {

        private final HttpSession session;

        HttpSessionAttributes(HttpSession session) {
            this.session = session;
        }

        @Override
        public Object get(Object name) {
            return session.getAttribute(String.valueOf(name));
        }

        @Override
        public boolean containsKey(Object name) {
            return get(name) != null;
        }

        @Override
        public Object put(String name, Object value) {
            Object previous = get(name);
            session.setAttribute(name, value);
            return previous;
        }

        @Override
        public Object remove(Object name) {
            Object previous = get(name);
            session.removeAttribute(String.valueOf(name));
            return previous;
        }

        @Override
        public void clear() {
            for (String name: Collections.list(session.getAttributeNames()))
                session.removeAttribute(name);
        }

        /** A copy of the attributes: changes go through put, remove and clear. */
        @Override
        public Set<Map.Entry<String, Object>> entrySet() {
            Map<String, Object> attributes = new LinkedHashMap<String, Object>();
            for (String name: Collections.list(session.getAttributeNames()))
                attributes.put(name, session.getAttribute(name));
            return attributes.entrySet();
        }
    }
}
