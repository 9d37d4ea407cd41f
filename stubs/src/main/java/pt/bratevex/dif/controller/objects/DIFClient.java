/* Stand-in for the maker's web framework (pt.bratevex.dif): the client (browser) of a request, keeping its attributes (remote address, cookies). */
package pt.bratevex.dif.controller.objects;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFClient;

public class DIFClient implements IDIFClient {

    private final Map<String, Object> attributes = new HashMap<String, Object>();

    public void addAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
