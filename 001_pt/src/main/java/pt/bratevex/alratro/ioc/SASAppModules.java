/*
 * Registers two bindings with the IoC binder. The rules registrator goes under the id SASISRules,
 * taken from that class's simple name, so renaming the class changes the id. The broker
 * implementation of the SICABE communicator goes under the id Broker.
 */
package pt.bratevex.alratro.ioc;

import pt.business.rules.SASISRules;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.alratro.comunicators.ISICABECommunicator;
import pt.bratevex.alratro.comunicators.SICABECommunicatorBrokerImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class SASAppModules implements IIoCModule {

    public void configure(IoCBinder binder) {
        binder.bind(IRulesRegistrator.class, SASRuleRegistrator.class).withId(SASISRules.class.getSimpleName());
        binder.bind(ISICABECommunicator.class,SICABECommunicatorBrokerImpl.class).withId("Broker");

    }
}
