/*
 * Starts the program inside its single test and reads the IoC registry to check bindings that
 * installed modules add or replace: the enrolment validator, the mail wizard, a named user creator
 * for FCD teachers, and a rule group known to the rules manager. Each check is on the concrete
 * class returned, so a module that did not load leaves the default binding or none, and the
 * assertion fails. The scheduler is stopped after each test.
 */
package pt.bratevex.alratro.ioc;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.mail.api.MailnetWizardCustomImpl;
import pt.bratevex.alratro.entities.netpa.boletim.BoletimMatriculaValidator;
import pt.bratevex.alratro.model.rules.sia.IBoletimMatriculaValidator;
import pt.bratevex.fcdnet.business.AbstractFCDTeacherUser;
import pt.bratevex.alratro.fcdnet.CSDFCDTeacherUser;
import pt.bratevex.dif.codegen.templates.IInjectUserCreator;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.mailnet.api.IMailnetWizard;
import pt.bratevex.utils.ioc.IIoCRegistry;

/** The netPA, DeGree, FCD and MAILnet modules listed in ioc-modules.txt, as the started program installs them. */
class InstalledModulesTest {

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void startInstallsTheModulesBindingsAndRuleGroups() throws Exception {
        // Initialization happens in the test itself, so the registry read below reflects this
        // start.
        DIFInitializer.initialize(true, true);
        IIoCRegistry registry = DIFIoCRegistry.getRegistry();

        assertInstanceOf(BoletimMatriculaValidator.class, registry.getImplementation(IBoletimMatriculaValidator.class));
        // MAILNetAlratroModule overrides MAILnet's default wizard
        assertInstanceOf(MailnetWizardCustomImpl.class, registry.getImplementation(IMailnetWizard.class));
        // This binding is looked up by name, namely the simple class name of the abstract teacher
        // user, so renaming that class changes the key.
        assertInstanceOf(CSDFCDTeacherUser.class,
                registry.getImplementation(IInjectUserCreator.class, AbstractFCDTeacherUser.class.getSimpleName()));
        // DeGreeALRATRORulesModule's registrator hands its rule group to the rules manager
        assertNotNull(registry.getImplementation(IRulesManager.class).getRuleGroup("PedidoCreditacaoUCProcessRules"));
    }
}
