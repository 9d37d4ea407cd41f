/*
 * IoC module that offers LNDNetComprovativoPautaBusinessDigitalSignature as an
 * IBusinessDigitalSignature implementation.
 */
package pt.bratevex.alratro.lnd.business.register;

import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.IBusinessDigitalSignature;
import pt.bratevex.alratro.lnd.business.utils.digitalsignature.LNDNetComprovativoPautaBusinessDigitalSignature;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class LNDNetModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		// The binding id is the class's own ID constant, which getImplementationID also returns,
		// so the two cannot drift apart.
		binder.bind(IBusinessDigitalSignature.class, LNDNetComprovativoPautaBusinessDigitalSignature.class).withId(LNDNetComprovativoPautaBusinessDigitalSignature.ID);
	}

}
