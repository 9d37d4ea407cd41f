/* Stand-in for the SIBS TPA Virtual host (the service at <base URL>/servlet/pvtn that 002's TPAVirtualActions posts to): answers
 * M120 (state of an operation, C016), M001 (authorisation: state 1 to 2) and M002 (payment: state 2 to 3) for the operation of the
 * merchant's reference C007, as XML; an operation is not done (state 0, unpaid) until a caller sets its state (setState). */
package pt.sibs.tpavirtual;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TPAVirtualHostServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Map<String, Integer> STATES = new ConcurrentHashMap<String, Integer>();

    /** Sets the state (C016: 0 not done, 1 to authorise, 2 to pay, 3 done, 4 cancelled) of the operation of a merchant's reference. */
    public static void setState(String reference, int state) {
        STATES.put(reference, state);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String message = request.getParameter("A030");
        String reference = request.getParameter("C007");
        int state = reference == null ? 0 : STATES.getOrDefault(reference, 0);
        String answer;
        if ("M120".equals(message)) {
            answer = "<M120V01><M120V01OC><C007>" + reference + "</C007><C016>" + state + "</C016>"
                    + (state >= 2 ? "<C026>" + reference + "</C026>" : "") + "</M120V01OC></M120V01>";
        } else if (("M001".equals(message) && state == 1) || ("M002".equals(message) && state == 2)) {
            STATES.put(reference, ++state);
            answer = "<" + message + "V01><C016>" + state + "</C016><C026>" + reference + "</C026></" + message + "V01>";
        } else {
            answer = "<XA086><A038>100</A038><A077>Operation " + message + " not allowed in state " + state + "</A077></XA086>";
        }
        response.setContentType("text/xml;charset=UTF-8");
        response.getWriter().write(answer);
    }
}
