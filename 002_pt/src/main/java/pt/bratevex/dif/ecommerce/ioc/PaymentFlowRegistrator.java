package pt.bratevex.dif.ecommerce.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.model.rules.PaymentFlow;

/**
 * Adds PaymentFlow to the flow registry when the rules engine asks registrators for their classes.
 */
public class PaymentFlowRegistrator implements IFlowRegistrator {

	@Override
	public void registerFlow(ClassesRegistry classesRegistry) {
		// Only the class is added to the registry; nothing is instantiated here.
		classesRegistry.addClass(PaymentFlow.class);
	}

}
