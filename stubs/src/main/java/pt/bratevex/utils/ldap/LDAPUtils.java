/* Stand-in for the maker's LDAP library (pt.bratevex.utils.ldap): the helper of an LDAP directory connection, here
 * only holding its settings (no server is contacted). */
package pt.bratevex.utils.ldap;

public class LDAPUtils {

    private final LDAPConfigurations configurations = new LDAPConfigurations();

    /** The settings of the directory connection. */
    public LDAPConfigurations getConfigurations() {
        return configurations;
    }
}
