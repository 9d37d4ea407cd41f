/*
 * Starts the framework once for the whole class and checks four things. The rule and flow
 * registrators must be registered under their names, and a mailing list must be found only through
 * the rules of its own account. Rules obtained for one account must stay bound to it after rules
 * are obtained for another. Status descriptions must be built from prefixed message keys. The
 * tests share the started registry and its account and mailing-list data sets, so each test
 * inserts rows under its own ids (901 to 913) so they do not collide.
 */
package pt.bratevex.mailnet.business.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.mailnet.business.ioc.MailNetFlowRegistrator;
import pt.bratevex.mailnet.business.ioc.MailNetRuleRegistrator;
import pt.bratevex.mailnet.business.utils.MailingListEntryStatus;
import pt.bratevex.mailnet.model.IMailNetService;
import pt.bratevex.mailnet.model.data.Account;
import pt.bratevex.mailnet.model.data.MailingList;

/** 037's MAILnet rules, as the started program registers them (MailNetRulesModule in ioc-modules.txt). */
class MailNetRulesTest {

    @BeforeAll
    static void start() throws Exception {
        // Runs once before any test, and every test reads the registry this startup fills.
        DIFInitializer.initialize(true, true);
    }

    @AfterAll
    static void stopJobs() {
        // Stops the jobs scheduler that startup brought up, once all tests have run.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void startRegistersTheRulesAndFlow() throws Exception {
        // Each registrator is looked up by its interface and its registration name, and
        // assertInstanceOf also fails when the lookup returns null.
        assertInstanceOf(MailNetRuleRegistrator.class,
                DIFIoCRegistry.getRegistry().getImplementation(IRulesRegistrator.class, "MailNetRules"));
        assertInstanceOf(MailNetFlowRegistrator.class,
                DIFIoCRegistry.getRegistry().getImplementation(IFlowRegistrator.class, "MailNetFlows"));
        // A rule group named MailNetRules existing in the rules manager shows that the registrator
        // has been run, not only registered.
        assertNotNull(DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class).getRuleGroup("MailNetRules"));
        assertNotNull(MailNetFlow.getInstance());
    }

    @Test
    void aMailingListIsFoundOnlyForItsAccount() throws Exception {
        IMailNetService service = DIFIoCRegistry.getRegistry().getImplementation(IMailNetService.class);
        // Insert returns the stored entity, and the test uses that returned entity afterwards,
        // including its id.
        Account a = service.getAccountDataSet().insert(new Account().setId(901L).setName("A"));
        Account b = service.getAccountDataSet().insert(new Account().setId(902L).setName("B"));
        MailingList ofA = service.getMailingListDataSet().insert(new MailingList().setId(911L).setAccount(a));
        MailingList ofB = service.getMailingListDataSet().insert(new MailingList().setId(912L).setAccount(b));

        assertEquals(ofA.getId(), MailNetRules.getInstance(a).getMailingList(ofA.getId()).getId());
        // List 912 exists but belongs to B, so getting null through A's rules shows that the
        // lookup filters by account and not only by id.
        assertNull(MailNetRules.getInstance(a).getMailingList(ofB.getId()));
    }

    @Test
    void aUsersRulesKeepTheirAccountWhenAnotherUserGetsRulesAfter() throws Exception {
        IMailNetService service = DIFIoCRegistry.getRegistry().getImplementation(IMailNetService.class);
        Account c = service.getAccountDataSet().insert(new Account().setId(903L).setName("C"));
        Account d = service.getAccountDataSet().insert(new Account().setId(904L).setName("D"));
        MailingList ofC = service.getMailingListDataSet().insert(new MailingList().setId(913L).setAccount(c));

        // These rules for C are kept and used only after rules for D have been obtained. If
        // getInstance rebound one shared object to the latest account, list 913 would no longer be
        // found through them.
        MailNetRules rulesOfC = MailNetRules.getInstance(c);
        MailNetRules.getInstance(d);
        assertEquals(ofC.getId(), rulesOfC.getMailingList(ofC.getId()).getId());
    }

    @Test
    void statusDescriptionsLeaveOutCanceled() {
        // Message keys carry a "status" prefix, so "statusSENT" yields the entry "SENT". Only SENT
        // has a message here, yet the result holds 5 entries, so statuses without a message are
        // still listed, with CANCELED left out.
        Map<String, String> descriptions = MailingListEntryStatus.getStatusWithDescription(Map.of("statusSENT", "Sent"));
        assertEquals(5, descriptions.size());
        assertEquals("Sent", descriptions.get("SENT"));
        assertFalse(descriptions.containsKey("CANCELED"));
    }
}
