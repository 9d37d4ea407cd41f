/*
 * Digital-signature descriptor for pauta proof documents in LND Net, built on the Alratro
 * institutional base class. Each method returns a fixed value: the application label, the display
 * name, the allowed scopes, or the ID that LNDNetModule also uses as its binding id. The instance
 * key is taken unchanged from the base class.
 */
package pt.bratevex.alratro.lnd.business.utils.digitalsignature;

import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.DigitalSignatureConfigurations;
import pt.bratevex.alratro.business.utils.digitalsignature.AbstractInstituicaoAlratroBusinessDigitalSignature;

public class LNDNetComprovativoPautaBusinessDigitalSignature extends AbstractInstituicaoAlratroBusinessDigitalSignature {

	public static final String ID = "ComprovativoPauta-Accreditation";

	@Override
	public String getApplication() throws Exception {
		return "LND Net";
	}

	@Override
	public String getDigitalSignatureScopes() {
        // allow the signature of any scope
        String scopes = DigitalSignatureConfigurations.DIGITAL_SIGNATURE_SCOPE.NONE.getId() + 
                ","+ DigitalSignatureConfigurations.DIGITAL_SIGNATURE_SCOPE.INSTITUTIONAL.getId() + 
                ","+ DigitalSignatureConfigurations.DIGITAL_SIGNATURE_SCOPE.PERSONAL.getId() + 
                ","+ DigitalSignatureConfigurations.DIGITAL_SIGNATURE_SCOPE.INSTITUTIONAL_PERSONAL.getId() ;
        return scopes;
	}

	@Override
	public String getImplementationID() {
		return ID;
	}

	@Override
	public String getInstanceKey() {
		return super.getInstanceKey();
	}

	@Override
	public String getName() {
		return "Assinatura Comprovativo Pauta";
	}

}
