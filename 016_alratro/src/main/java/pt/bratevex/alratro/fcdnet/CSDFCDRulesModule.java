/*
 * Binds IFCDClient to CSDFCDClient and registers CSDFCDTeacherUser as a user creator.
 */
package pt.bratevex.alratro.fcdnet;

import pt.bratevex.dif.codegen.templates.IInjectUserCreator;
import pt.bratevex.fcdnet.business.AbstractFCDTeacherUser;
import pt.bratevex.fcdnet.business.IFCDClient;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class CSDFCDRulesModule implements IIoCModule {

	public void configure(IoCBinder binder) {
		binder.bind(IFCDClient.class, CSDFCDClient.class);
		// The id is AbstractFCDTeacherUser's simple name, so lookups by that id get this creator.
		binder.bind(IInjectUserCreator.class, CSDFCDTeacherUser.class).withId(AbstractFCDTeacherUser.class.getSimpleName());
	}
}
