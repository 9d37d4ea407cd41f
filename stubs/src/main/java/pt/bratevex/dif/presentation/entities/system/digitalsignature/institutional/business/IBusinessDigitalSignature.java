/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.IBusinessDigitalSignature. */
package pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business;

import java.util.Map;

public interface IBusinessDigitalSignature {

    /** The application whose documents this signature signs. */
    public String getApplication() throws Exception;

    /** The id the implementation is bound with (IoC) and known by. */
    public String getImplementationID();

    /** The id of this signature: the implementation's, followed by the instance's when it is one of its instances. */
    public String getId();

    /** The prefix of the ids of this implementation's instances (null when it has none). */
    public String getInstanceKey();

    public String getInstanceID();

    public void setInstanceID(String instanceID);

    public String getInstanceName();

    public void setInstanceName(String instanceName);

    /** The signatures this implementation offers, by id: itself and its instances. */
    public Map<String, IBusinessDigitalSignature> getInstances();

    public String getName();

    /** Whether the signature can sign now (a certificate is configured and usable). */
    public boolean getReadyToUse();

    /**
     * The PDF signed with the institution's certificate. personalSignature: the document also takes the signature of a person
     * (citizen card), which the person adds later; visibleSignature: whether a visible mark of the signature is asked for.
     * Fails (IOException) when no usable certificate is configured.
     */
    public java.io.ByteArrayOutputStream signPDF(byte[] pdf, String fileName, Boolean personalSignature, boolean visibleSignature)
            throws java.io.IOException;
}
