/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.pdf.CertificateManager, the digital certificate
 * manager: the default certificate is the one DigitalCertificateConfiguration names, used through PDFUtils. */
package pt.bratevex.dif.utils.pdf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The digital certificate manager. */
public class CertificateManager {

    private static final CertificateManager INSTANCE = new CertificateManager();

    public static CertificateManager getInstance() {
        return INSTANCE;
    }

    /** Whether the default certificate is there and can sign. */
    public boolean getDefaultCertificateAvailable() {
        return PDFUtils.isCertificateAvailable();
    }

    /** The PDF signed with the default certificate. */
    public ByteArrayOutputStream signPDF(byte[] pdf) throws IOException {
        return PDFUtils.signPDF(pdf);
    }
}
