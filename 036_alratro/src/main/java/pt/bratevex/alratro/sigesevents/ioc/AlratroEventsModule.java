/*
 * Supplies this module's IoC bindings: the event publisher implementation, and the rules
 * registrator through which the event rule group becomes known to the rules engine.
 */
package pt.bratevex.alratro.sigesevents.ioc;

import pt.bratevex.dif.events.api.IEventPublisher;
import pt.bratevex.alratro.sigesevents.publisher.ALRATROEventPublisherImpl;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class AlratroEventsModule implements IIoCModule {

    @Override
    public void configure(IoCBinder binder) {
        // One shared publisher instance serves every IEventPublisher injection, bound under the id
        // "ALRATROEventPublisherImpl".
        binder.bind(IEventPublisher.class, ALRATROEventPublisherImpl.class)
				.asSingleton()
				.withId(ALRATROEventPublisherImpl.class.getSimpleName());

        // Bound under the id "EventRules" and, unlike the publisher, without a singleton scope.
        binder.bind(IRulesRegistrator.class, EventRulesRegistrator.class).withId("EventRules");
    }
}
