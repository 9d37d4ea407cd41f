/*
 * Registers the credit-request process flow class in the rules framework's class registry, so the
 * flow becomes known whenever the registry calls this registrator.
 */
package pt.bratevex.alratro.entities.degree.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.alratro.entities.degree.rules.PedidoCreditacaoUCProcessFlow;

public class DeGreeALRATROFlowRegistrator implements IFlowRegistrator
{

    public DeGreeALRATROFlowRegistrator()
    {
    }

    @Override
    public void registerFlow(ClassesRegistry registry)
    {
        registry.addClass(PedidoCreditacaoUCProcessFlow.class);
    }
}
