/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.pdf.DigitalCertificateConfiguration. */
package pt.bratevex.dif.utils.pdf;

/** Digital certificate settings. */
public class DigitalCertificateConfiguration {

    private static final DigitalCertificateConfiguration INSTANCE = new DigitalCertificateConfiguration();

    public static DigitalCertificateConfiguration getInstance() {
        return INSTANCE;
    }

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The password of the certificate's PKCS#12 key store. */
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
