package pt.bratevex.alratro.model;

import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;

/**
 * Gives the framework (and @InjectALRATRO) the ALRATRO model instance for a DIF session.
 */
public class ALRATROInstanceInitializer implements ISIGESInstanceInitializer {

	@Override
	public ISIGESInstance getALRATROInstance(IDIFSession difSession) throws ALRATROException {
		// A new instance on every call; nothing is kept per session.
		return new ALRATROInstanceImpl(difSession);
	}

}
