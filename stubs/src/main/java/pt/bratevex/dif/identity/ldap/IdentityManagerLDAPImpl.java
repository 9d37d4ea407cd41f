/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.identity.ldap.IdentityManagerLDAPImpl. */
package pt.bratevex.dif.identity.ldap;

public class IdentityManagerLDAPImpl {
}
