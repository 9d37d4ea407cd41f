/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.encryption.DIFEncryptator, encrypts values the
 * framework puts in URLs and reads them back: an AES encryptor (EncryptorBase64Impl) seeded with a secret made at random when the
 * application starts, so only values encrypted by this run can be read back. */
package pt.bratevex.dif.utils.encryption;

import java.security.SecureRandom;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import pt.bratevex.utils.crypto.IEncryptor;
import pt.bratevex.utils.crypto.exeption.CryptoException;
import pt.bratevex.utils.crypto.impl.EncryptorBase64Impl;

public class DIFEncryptator {

    private static final IEncryptor ENCRYPTOR = create();

    private DIFEncryptator() {
    }

    private static IEncryptor create() {
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        IEncryptor encryptor = new EncryptorBase64Impl();
        encryptor.setSeed(Base64.getEncoder().encodeToString(secret));
        return encryptor;
    }

    public static IEncryptor getEncryptator() {
        return ENCRYPTOR;
    }

    /** The JSON object encrypted for a URL. */
    public static String encodeFromJSON(JSONObject json) throws CryptoException {
        return ENCRYPTOR.encrypt(json.toString());
    }

    /** The JSON object encodeFromJSON encrypted. */
    public static JSONObject decodeToJSON(String encoded) throws CryptoException {
        try {
            return new JSONObject(ENCRYPTOR.decrypt(encoded));
        } catch (JSONException e) {
            throw new CryptoException("The value is not an encrypted JSON object", e);
        }
    }
}
