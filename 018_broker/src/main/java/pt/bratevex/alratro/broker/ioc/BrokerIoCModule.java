/*
 * Registers nine request handler classes with the IoC binder as implementations of
 * IRequestHandler, each under an id read from its Handler annotation. configure passes each class
 * to bindHandler, which reads the id and makes the binding.
 */
package pt.bratevex.alratro.broker.ioc;

import pt.bratevex.alratro.broker.IRequestHandler;
import pt.bratevex.alratro.broker.annotations.Handler;
import pt.bratevex.alratro.broker.handlers.ComprovativoAdesaoFactElectHandler;
import pt.bratevex.alratro.broker.handlers.FacturaHandler;
import pt.bratevex.alratro.broker.handlers.GetTemplateStateListHandler;
import pt.bratevex.alratro.broker.handlers.LivroTermosHandler;
import pt.bratevex.alratro.broker.handlers.NotaCreditoHandler;
import pt.bratevex.alratro.broker.handlers.NotaReembolsoHandler;
import pt.bratevex.alratro.broker.handlers.ReciboHandler;
import pt.bratevex.alratro.broker.handlers.RefreshTemplateHandler;
import pt.bratevex.alratro.broker.handlers.SICABEHandler;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class BrokerIoCModule implements IIoCModule {
	
	/**
	 * Precondition: clazz must carry the Handler annotation, since getAnnotation returns null
	 * otherwise and calling value() on it throws a NullPointerException while the module is
	 * configured.
	 */
	private void bindHandler(IoCBinder binder, Class<? extends IRequestHandler> clazz) {
		binder.bind(IRequestHandler.class, clazz).withId(clazz.getAnnotation(Handler.class).value());
	}
	
	@Override
	public void configure(IoCBinder binder) {
		// Each handler class needs its own line here to be registered at all.
		bindHandler(binder, FacturaHandler.class);
		bindHandler(binder, NotaCreditoHandler.class);
		bindHandler(binder, NotaReembolsoHandler.class);
		bindHandler(binder, ReciboHandler.class);
		bindHandler(binder, LivroTermosHandler.class);
		bindHandler(binder, ComprovativoAdesaoFactElectHandler.class);
		bindHandler(binder, RefreshTemplateHandler.class);
		bindHandler(binder, GetTemplateStateListHandler.class);
		bindHandler(binder, SICABEHandler.class);
	}

}
