/* Stand-in for the maker's utilities library (pt.bratevex.utils.checksum): SHA checksums on java.security.MessageDigest. */
package pt.bratevex.utils.checksum;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

public class SHACheckSumGenerator implements ICheckSumGenerator {

    /** The SHA functions, with their MessageDigest algorithm names. */
    public enum HashFunction {
        SHA1("SHA-1"), SHA256("SHA-256"), SHA512("SHA-512");

        private final String algorithm;

        HashFunction(String algorithm) {
            this.algorithm = algorithm;
        }

        public String getAlgorithm() {
            return algorithm;
        }
    }

    private final HashFunction hashFunction;

    public SHACheckSumGenerator(HashFunction hashFunction) {
        this.hashFunction = hashFunction;
    }

    public String getCheckSumHash(InputStream inputStream) throws CheckSumException {
        try {
            MessageDigest digest = MessageDigest.getInstance(hashFunction.getAlgorithm());
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1)
                digest.update(buffer, 0, read);
            return Hex.encodeHexString(digest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new CheckSumException("Could not compute the " + hashFunction.getAlgorithm() + " checksum", e);
        }
    }
}
