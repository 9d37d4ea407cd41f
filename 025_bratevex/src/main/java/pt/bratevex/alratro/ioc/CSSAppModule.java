/*
 * Registers this application's implementations with the IoC binder. It binds four interfaces, and
 * three of the bindings are told apart by an ID.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.centralauth.impl.CSSnetCentralAuthenticationUserManagement;
import pt.bratevex.dif.centralauth.interfaces.ICentralAuthenticationUserManagement;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.dif.features.IDIFFeatureAlternativeAuthentication;
import pt.bratevex.dif.remoteauth.impl.NetpaAcademicPortalRemoteAuth;
import pt.bratevex.dif.rgpd.api.IRGPDApplicationSpecific;
import pt.bratevex.alratro.business.RGPDCSSnetApplication;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/**
 * IoC module that binds the application's implementations
 */
public class CSSAppModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		binder.bind(IApplicationConfiguration.class, CSSnetApplicationConfigurations.class).asFinal();

		// The alternative authentication implementation is registered under the ID Netpa and
		// flagged with override().
		binder.bind(IDIFFeatureAlternativeAuthentication.class, NetpaAcademicPortalRemoteAuth.class).withId("Netpa").override();
		
		// The RGPD application-specific implementation is registered under the ID cssnet.
		binder.bind(IRGPDApplicationSpecific.class, RGPDCSSnetApplication.class).withId("cssnet");
				
		// The ID is the class's simple name, CSSnetCentralAuthenticationUserManagement, so
		// renaming the class changes the key it is registered under.
		binder.bind(ICentralAuthenticationUserManagement.class, CSSnetCentralAuthenticationUserManagement.class).withId(CSSnetCentralAuthenticationUserManagement.class.getSimpleName());
	}

}
