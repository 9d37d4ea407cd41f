/* Stand-in for the maker's certificate library (pt.bratevex.utils.certificate): a Java key store (JKS) file opened with
 * its password, on java.security. */
package pt.bratevex.utils.certificate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class JKSCertificate {

    private final KeyStore keyStore;
    private final String password;

    /** Opens the key store file. */
    public JKSCertificate(String keyStorePath, String password) throws IOException, GeneralSecurityException {
        this.password = password;
        this.keyStore = KeyStore.getInstance("JKS");
        try (InputStream input = new FileInputStream(keyStorePath)) {
            this.keyStore.load(input, password == null ? null : password.toCharArray());
        }
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public String getPassword() {
        return password;
    }

    /** Trust managers that trust the certificates of this key store. */
    public TrustManager[] getTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        return factory.getTrustManagers();
    }
}
