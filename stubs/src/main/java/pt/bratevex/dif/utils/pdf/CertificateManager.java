/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.pdf.CertificateManager. */
package pt.bratevex.dif.utils.pdf;

/** The digital certificate manager. */
public class CertificateManager {

    private static final CertificateManager INSTANCE = new CertificateManager();

    public static CertificateManager getInstance() {
        return INSTANCE;
    }
}
