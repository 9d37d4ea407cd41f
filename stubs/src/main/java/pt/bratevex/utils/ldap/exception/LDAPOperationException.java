/* Stand-in for the maker's LDAP library (pt.bratevex.utils.ldap.exception): an LDAP operation (or a check done on its
 * behalf) failed. */
package pt.bratevex.utils.ldap.exception;

public class LDAPOperationException extends Exception {

    private static final long serialVersionUID = 1L;

    public LDAPOperationException(String message) {
        super(message);
    }

    public LDAPOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
