/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.extensions.document.AbstractDocumentRepository, the
 * base of document repositories; gives the encrypted form of a document ID used in download links ("docHASH"), made with
 * DIFEncryptator (so only this run reads it back) and URL-encoded. */
package pt.bratevex.dif.utils.extensions.document;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import pt.bratevex.dif.utils.encryption.DIFEncryptator;
import pt.bratevex.utils.crypto.exeption.CryptoException;

public abstract class AbstractDocumentRepository {

    /** The document ID encrypted for a link. */
    public static String getEncrypteDocumentId(Long documentID) {
        if (documentID == null)
            return null;
        try {
            return URLEncoder.encode(DIFEncryptator.getEncryptator().encrypt(documentID.toString()), "UTF-8");
        } catch (CryptoException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException("Cannot encrypt the document ID " + documentID, e);
        }
    }

    /** The document ID getEncrypteDocumentId encrypted (the link value, URL-encoded or not). */
    public static Long getDecryptedDocumentId(String encryptedID) throws CryptoException {
        if (encryptedID == null)
            return null;
        String value = encryptedID.contains("%") ? URLDecoder.decode(encryptedID, StandardCharsets.UTF_8) : encryptedID;
        try {
            return Long.valueOf(DIFEncryptator.getEncryptator().decrypt(value));
        } catch (NumberFormatException e) {
            throw new CryptoException("Not an encrypted document ID", e);
        }
    }
}
