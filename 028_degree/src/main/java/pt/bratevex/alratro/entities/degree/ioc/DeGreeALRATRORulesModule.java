package pt.bratevex.alratro.entities.degree.ioc;

import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.PedidoCreditacaoUCSubscriber;
import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/**
 * Binds both registrators and the credit-request event subscriber under their simple class names as ids, so each binding has its own
 * distinct id.
 */
public class DeGreeALRATRORulesModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder)
	{
		binder.bind(IRulesRegistrator.class, DeGreeALRATRORuleRegistrator.class).withId(DeGreeALRATRORuleRegistrator.class.getSimpleName());
		binder.bind(IFlowRegistrator.class, DeGreeALRATROFlowRegistrator.class).withId(DeGreeALRATROFlowRegistrator.class.getSimpleName());
		binder.bind(IEventSubscriber.class, PedidoCreditacaoUCSubscriber.class).asSingleton().withId(PedidoCreditacaoUCSubscriber.class.getSimpleName());
	}

}
