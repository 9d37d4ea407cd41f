/* Stand-in for the maker's web framework (pt.bratevex.dif): the client (browser) of a request - its attributes (remote address, cookies). */
package pt.bratevex.dif.controller.interfaces;

import java.util.Map;

public interface IDIFClient {

    void addAttribute(String name, Object value);

    Object getAttribute(String name);

    Map<String, Object> getAttributes();
}
