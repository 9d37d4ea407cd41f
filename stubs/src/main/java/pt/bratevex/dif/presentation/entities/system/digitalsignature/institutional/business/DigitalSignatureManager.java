/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.DigitalSignatureManager, giving new objects of the signature implementations bound in the IoC registry. */
package pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business;

import pt.bratevex.dif.ioc.DIFIoCRegistry;

public class DigitalSignatureManager {

    private static final DigitalSignatureManager INSTANCE = new DigitalSignatureManager();

    public static DigitalSignatureManager getInstance() {
        return INSTANCE;
    }

    /** A new object of the signature implementation bound (IoC) with this id, or null when none is. */
    public IBusinessDigitalSignature getDigitalSignatureNewInstance(String implementationID) {
        IBusinessDigitalSignature bound = DIFIoCRegistry.getRegistry().getImplementation(IBusinessDigitalSignature.class, implementationID);
        if (bound == null)
            return null;
        try {
            return bound.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the digital signature " + implementationID, e);
        }
    }

    /**
     * The signature bound (IoC) with this id, for the instance with the given id (e.g. an institution's code: the instance id is the
     * implementation's instance key followed by it), or the implementation's own when the instance id is null.
     */
    public IBusinessDigitalSignature getSignature(String implementationID, Object instanceID) {
        IBusinessDigitalSignature signature = getDigitalSignatureNewInstance(implementationID);
        if (signature == null)
            throw new IllegalArgumentException("No digital signature is bound with the id " + implementationID);
        if (instanceID != null)
            signature.setInstanceID((signature.getInstanceKey() == null ? "" : signature.getInstanceKey()) + instanceID);
        return signature;
    }
}
