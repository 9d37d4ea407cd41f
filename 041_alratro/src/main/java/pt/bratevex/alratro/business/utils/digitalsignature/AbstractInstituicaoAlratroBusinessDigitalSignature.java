package pt.bratevex.alratro.business.utils.digitalsignature;

import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.AbstractBusinessDigitalSignature;

/**
 * Base of the product's institutional digital signatures (signed with the institution's certificate). Each signature says
 * which signature scopes it allows: a comma-separated list of the DigitalSignatureConfigurations.DIGITAL_SIGNATURE_SCOPE ids.
 */
public abstract class AbstractInstituicaoAlratroBusinessDigitalSignature extends AbstractBusinessDigitalSignature {

	/** Comma-separated ids (no spaces) of the signature scopes this signature allows. */
	public abstract String getDigitalSignatureScopes();
}
