/* Stand-in for the maker's utilities library (pt.bratevex.utils.crypto.exeption, the maker's spelling): a text could
 * not be encrypted or decrypted. */
package pt.bratevex.utils.crypto.exeption;

public class CryptoException extends Exception {

    private static final long serialVersionUID = 1L;

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
