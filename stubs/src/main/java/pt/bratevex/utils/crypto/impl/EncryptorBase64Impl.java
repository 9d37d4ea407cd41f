/* Stand-in for the maker's utilities library (pt.bratevex.utils.crypto.impl): encrypts text with AES (javax.crypto),
 * the key made from the seed's SHA-256, and writes the result in Base64 (java.util.Base64). The same text and seed
 * always give the same result, so results can be compared. */
package pt.bratevex.utils.crypto.impl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import pt.bratevex.utils.crypto.IEncryptor;
import pt.bratevex.utils.crypto.exeption.CryptoException;

public class EncryptorBase64Impl implements IEncryptor {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private String seed = "";

    public void setSeed(String seed) {
        this.seed = seed == null ? "" : seed;
    }

    private SecretKeySpec key() throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    public String encrypt(String text) throws CryptoException {
        if (text == null)
            return null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Could not encrypt the text", e);
        }
    }

    public String decrypt(String encryptedText) throws CryptoException {
        if (encryptedText == null)
            return null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.trim())), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CryptoException("Could not decrypt the text", e);
        }
    }
}
