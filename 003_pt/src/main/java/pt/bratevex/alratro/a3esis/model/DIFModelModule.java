/*
 * Tells the IoC binder to serve every IA3ES_ISService request with one shared A3ES_ISServiceImpl
 * instance, bound as a singleton.
 */
package pt.bratevex.alratro.a3esis.model;

import pt.bratevex.alratro.a3esis.model.impl.A3ES_ISServiceImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class DIFModelModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		binder.bind(IA3ES_ISService.class, A3ES_ISServiceImpl.class).asSingleton();
	}

}
