/*
 * Adds the credit-request process rules class to the framework's class registry when registerRules
 * is called, making those rules known to it.
 */
package pt.bratevex.alratro.entities.degree.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.alratro.entities.degree.rules.PedidoCreditacaoUCProcessRules;

public class DeGreeALRATRORuleRegistrator implements IRulesRegistrator
{
	@Override
	public void registerRules(ClassesRegistry classesRegistry)
	{
		classesRegistry.addClass(PedidoCreditacaoUCProcessRules.class);
	}
}
