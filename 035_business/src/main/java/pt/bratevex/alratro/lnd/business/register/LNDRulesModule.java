/*
 * IoC module that binds the LND rules registrator and flow registrator to their framework
 * interfaces, each under its own id, so both are found through the binder.
 */
package pt.bratevex.alratro.lnd.business.register;

import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class LNDRulesModule implements IIoCModule {

    @Override
    public void configure(IoCBinder binder) {

        //registration - Rules
        binder.bind(IRulesRegistrator.class, LNDRuleRegistrator.class).withId("PautasRules");

        //registration - Flows
        binder.bind(IFlowRegistrator.class, LNDFlowRegistrator.class).withId("PautasFlow");

    }

}
