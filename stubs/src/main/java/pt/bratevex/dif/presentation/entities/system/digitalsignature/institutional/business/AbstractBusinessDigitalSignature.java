/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.AbstractBusinessDigitalSignature. */
package pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.utils.pdf.PDFUtils;

public abstract class AbstractBusinessDigitalSignature implements IBusinessDigitalSignature {

    private String instanceID;

    private String instanceName;

    public String getId() {
        return instanceID == null ? getImplementationID() : getImplementationID() + ":" + instanceID;
    }

    public String getInstanceKey() {
        return null;
    }

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    public String getInstanceName() {
        return instanceName == null ? getName() : instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /** This signature alone, by its id. */
    public Map<String, IBusinessDigitalSignature> getInstances() {
        Map<String, IBusinessDigitalSignature> result = new LinkedHashMap<String, IBusinessDigitalSignature>();
        result.put(getId(), this);
        return result;
    }

    /** Whether the configured certificate can sign. */
    public boolean getReadyToUse() {
        return PDFUtils.isCertificateAvailable();
    }

    /**
     * The PDF signed (invisibly) with the configured PKCS#12 certificate, as PDFUtils signs; the personal signature is the
     * person's to add and the stand-in draws no visible mark. No usable certificate: an IOException says why.
     */
    public ByteArrayOutputStream signPDF(byte[] pdf, String fileName, Boolean personalSignature, boolean visibleSignature)
            throws IOException {
        try {
            return PDFUtils.signPDF(pdf);
        } catch (IOException e) {
            throw new IOException("Could not sign " + fileName + " with the digital signature " + getId() + ": " + e.getMessage(), e);
        }
    }
}
