/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model): the IoC module binding its data service, default wizard and entity registration. */
package pt.bratevex.mailnet.model;

import pt.bratevex.dif.dem.config.IEntityRegistration;

import pt.bratevex.mailnet.api.IMailnetWizard;
import pt.bratevex.mailnet.api.MailnetWizardDefaultImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class MailNetModelModule implements IIoCModule {

	public void configure(IoCBinder binder) {
		binder.bind(IMailNetService.class, MailNetServiceImpl.class);
		binder.bind(IMailnetWizard.class, MailnetWizardDefaultImpl.class);
		binder.bind(IEntityRegistration.class, MailNetEntityRegistration.class).withId("MailNetEntityRegistration").asSingleton();
	}
}
