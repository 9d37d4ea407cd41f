/* Stand-in for the maker's MAILnet product (pt.bratevex.mailnet), its library: the user has no MAILnet account. */
package pt.bratevex.mailnet.exceptions;

public class UserAccountInexistentException extends Exception {

    private static final long serialVersionUID = 1L;

    public UserAccountInexistentException(String message) {
        super(message);
    }

    public UserAccountInexistentException(String message, Throwable cause) {
        super(message, cause);
    }
}
