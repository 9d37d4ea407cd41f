package pt.bratevex.dif.ecommerce.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.model.rules.PaymentRules;

/**
 * Adds PaymentRules to the rule registry when the rules engine asks registrators for their classes.
 */
public class PaymentRulesRegistrator implements IRulesRegistrator {

	@Override
	public void registerRules(ClassesRegistry classesRegistry) {
		// Only the class is added to the registry; nothing is instantiated here.
		classesRegistry.addClass(PaymentRules.class);
	}

}
