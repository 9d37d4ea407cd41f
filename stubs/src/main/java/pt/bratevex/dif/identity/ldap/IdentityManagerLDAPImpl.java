/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.identity.ldap.IdentityManagerLDAPImpl, the
 * identity manager on an LDAP directory. A sign-in service: this plain stand-in talks to no server and only hands
 * out its LDAP settings. */
package pt.bratevex.dif.identity.ldap;

import pt.bratevex.utils.ldap.LDAPUtils;

public class IdentityManagerLDAPImpl {

    private final LDAPUtils ldapUtils = new LDAPUtils();

    /** The LDAP helper holding the directory settings. */
    public LDAPUtils getLDAPUtils() {
        return ldapUtils;
    }
}
