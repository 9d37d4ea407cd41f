/*
 * Registers two bindings with the IoC binder: the business cache interface to
 * MapeamentosCacheEntry and the A3ESIS handler interface to A3ESISHandlerImpl.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.utils.cache.IBusinessCache;
import pt.bratevex.alratro.entities.a3esis.IA3ESISHandler;
import pt.bratevex.alratro.entities.a3esis.configuracoes.MapeamentosCacheEntry;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

import webservices.a3es.client.A3ESISHandlerImpl;

public class A3ESISAppModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		// Bound under the id "MapeamentosCacheEntry" and as a singleton; the handler binding below
		// sets neither.
		binder.bind(IBusinessCache.class, MapeamentosCacheEntry.class).withId("MapeamentosCacheEntry").asSingleton();
		binder.bind(IA3ESISHandler.class, A3ESISHandlerImpl.class);
        
	}

}
