/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.pdf.PDFUtils, signs PDFs with iText (com.lowagie) using
 * the PKCS#12 certificate that DigitalCertificateConfiguration names (path, password); no certificate there, no signature (an
 * IOException says why). */
package pt.bratevex.dif.utils.pdf;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Enumeration;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

public class PDFUtils {

    private PDFUtils() {
    }

    /** A one-page PDF with no content of note. */
    public static ByteArrayOutputStream createDummyPDF() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        try {
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph(" "));
        } catch (DocumentException e) {
            throw new IOException("Could not create the PDF", e);
        } finally {
            if (document.isOpen())
                document.close();
        }
        return out;
    }

    /** The PDF signed with the configured certificate. */
    public static ByteArrayOutputStream signPDF(byte[] pdf) throws IOException {
        String path = DigitalCertificateConfiguration.getInstance().getPath();
        String password = DigitalCertificateConfiguration.getInstance().getPassword();
        if (path == null || path.trim().isEmpty())
            throw new IOException("No digital certificate is configured");
        char[] secret = password == null ? new char[0] : password.toCharArray();
        try (InputStream certificate = new FileInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(certificate, secret);
            String alias = null;
            for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements();) {
                String candidate = aliases.nextElement();
                if (keyStore.isKeyEntry(candidate)) {
                    alias = candidate;
                    break;
                }
            }
            if (alias == null)
                throw new IOException("The digital certificate " + path + " holds no key");
            PrivateKey key = (PrivateKey) keyStore.getKey(alias, secret);
            Certificate[] chain = keyStore.getCertificateChain(alias);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PdfReader reader = new PdfReader(pdf);
            PdfStamper stamper = PdfStamper.createSignature(reader, out, '\0');
            PdfSignatureAppearance appearance = stamper.getSignatureAppearance();
            appearance.setCrypto(key, chain, null, PdfSignatureAppearance.WINCER_SIGNED);
            stamper.close();
            return out;
        } catch (GeneralSecurityException | DocumentException e) {
            throw new IOException("Could not sign the PDF with " + path, e);
        }
    }

    /** Whether the configured certificate can sign. */
    public static boolean isCertificateAvailable() {
        try {
            signPDF(createDummyPDF().toByteArray());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
