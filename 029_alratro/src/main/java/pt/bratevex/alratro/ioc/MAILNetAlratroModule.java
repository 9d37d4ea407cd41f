/*
 * Registers Alratro's mail implementations with the IoC binder: a target profile for docentes and
 * a custom mailing wizard.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.mailnet.api.ICustomTargetProfile;
import pt.bratevex.mailnet.api.IMailnetWizard;
import pt.bratevex.alratro.entities.mail.api.CustomTargetProfileDocentesImpl;
import pt.bratevex.alratro.entities.mail.api.MailnetWizardCustomImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class MAILNetAlratroModule implements IIoCModule {
	
	public void configure(IoCBinder binder) {
        // Tagged with the id "docente", so this is a named binding among any other
        // ICustomTargetProfile bindings.
        binder.bind(ICustomTargetProfile.class, CustomTargetProfileDocentesImpl.class).withId("docente");
        
        // Bound with override() and no id, so this class is set to take the place of the
        // IMailnetWizard binding.
        binder.bind(IMailnetWizard.class, MailnetWizardCustomImpl.class).override();
            
    }
}
