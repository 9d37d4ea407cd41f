/* Stand-in for the maker's web framework (pt.bratevex.dif): the sign-in and sign-out of a web user. login?username=<id>&password=<password>
 * signs the HTTP session's DIF session in through the session manager (anyone signed in on it is signed out first; 401 when the
 * credentials are refused), logout signs it out; both answer {"logged": ..., "user": ...}. The authentication interceptors see the
 * request's parameters, and the HTTP request as the request attribute "originalRequest". */
package pt.bratevex.dif.controller.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;

public class AuthenticationServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        request.setCharacterEncoding("UTF-8");
        SessionManagerImpl sessionManager = SessionManagerImpl.getInstance();
        IDIFSession session = sessionManager.getSession(request.getSession(true).getId());
        Map<String, Object> parameters = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, String[]> entry: request.getParameterMap().entrySet())
            parameters.put(entry.getKey(), entry.getValue()[0]);
        DIFRequest difRequest = new DIFRequest(null, parameters);
        difRequest.setSession(session);
        difRequest.setAttribute("originalRequest", request);
        DIFContext context = new DIFContext(difRequest, session);

        if (session.isLogged())
            sessionManager.logOut(context);
        if (!request.getServletPath().endsWith("logout")
                && !sessionManager.logIn(context, request.getParameter("username"), request.getParameter("password")).isLogged())
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(new JSONObject().put("logged", session.isLogged())
                .put("user", session.isLogged() ? session.getUser().getID() : JSONObject.NULL).toString());
    }
}
