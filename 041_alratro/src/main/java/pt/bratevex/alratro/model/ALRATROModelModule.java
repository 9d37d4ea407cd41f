/*
 * Registers the ALRATRO model's bindings with the IoC binder. The directory, the instance, its
 * initializer and two service interfaces are each bound as singletons to their implementation.
 * Three stage parameter types are bound under string ids.
 */
package pt.bratevex.alratro.model;

import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.model.impl.FUCServiceImpl;
import pt.bratevex.alratro.model.impl.WEB_PROJETOServiceImpl;
import pt.bratevex.alratro.parameters.IdentificationALRATROParameter;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATROParameter;
import pt.bratevex.alratro.parameters.NaturalidadeALRATROParameter;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/**
 * Binds the ALRATRO model facade so that lookups and injections of its interfaces resolve.
 */
public class ALRATROModelModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		binder.bind(ISIGESDirectory.class, ALRATRODirectoryImpl.class).asSingleton();
		// This singleton is one shared instance, whereas the initializer bound below creates a new
		// ALRATROInstanceImpl for each DIF session it is asked about.
		binder.bind(ISIGESInstance.class, ALRATROInstanceImpl.class).asSingleton();
		binder.bind(ISIGESInstanceInitializer.class, ALRATROInstanceInitializer.class).asSingleton();
		binder.bind(IFUCService.class, FUCServiceImpl.class).asSingleton();
		binder.bind(IWEB_PROJETOService.class, WEB_PROJETOServiceImpl.class).asSingleton();
		// the stage parameter types of the model's own values
		binder.bind(IParameter.class, NaturalidadeALRATROParameter.class).withId("naturalidadealratro");
		// Several implementations share the IParameter interface, so each one is told apart by its
		// withId string.
		binder.bind(IParameter.class, IdentificationALRATROParameter.class).withId("identificationalratro");
		binder.bind(IParameter.class, IdentificationFiscalALRATROParameter.class).withId("identificationfiscalalratro");
	}

}
