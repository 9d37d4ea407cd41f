/* Stand-in for the maker's web framework (pt.bratevex.dif): the session of a user - its attributes, language, signed-in user and security tokens. */
package pt.bratevex.dif.controller.interfaces;

import java.util.Map;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

public interface IDIFSession {

    void addAttribute(String name, Object value);

    void setAttribute(String name, Object value);

    Object getAttribute(String name);

    Map<String, Object> getAttributes();

    boolean containsAttribute(String name);

    void addSecurityToken(String token);

    String getLatestValidSecurityToken();

    String getSessionID();

    IDIFUser getUser();

    void setUser(IDIFUser user);

    boolean isLogged();

    String getLanguage();

    void setLanguage(String language);
}
