/* Stand-in for the maker's utilities library (pt.bratevex.utils.crypto): a reversible text encryptor keyed by a seed. */
package pt.bratevex.utils.crypto;

import pt.bratevex.utils.crypto.exeption.CryptoException;

public interface IEncryptor {

    /** The secret the key is made from. */
    public void setSeed(String seed);

    public String encrypt(String text) throws CryptoException;

    public String decrypt(String encryptedText) throws CryptoException;
}
