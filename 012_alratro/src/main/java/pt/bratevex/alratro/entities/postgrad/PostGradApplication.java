/*
 * Application entry point whose init links the e-thesis subscriber to insert events on the CSE
 * table T_INSCRI. The publisher and the subscriber are both looked up in the EventsManager
 * singleton by their simple class names.
 */
package pt.bratevex.alratro.entities.postgrad;

import pt.bratevex.alratro.entities.postgrad.ethesis.EThesisSubscriber;
import pt.bratevex.alratro.sigesevents.publisher.ALRATROEventPublisherImpl;
import pt.bratevex.alratro.sigesevents.publisher.SIGESDMLEventsCategory;
import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.events.exceptions.EventSubscriptionExistsException;
import pt.bratevex.dif.events.impl.EventsManager;

/**
 * Registers the "postgrad" application; init subscribes the e-thesis subscriber to the enrolment inserts.
 */
@Registrable
@ApplicationDefinition(id = "postgrad", name = "CSE PostGrad", provider = "bratevex")
public class PostGradApplication {

	public PostGradApplication() {
	}

	@Init
	public void init() throws Exception {
		// A subscription that already exists raises EventSubscriptionExistsException; it is caught
		// and ignored so init still completes when the link is already registered.
		try {
			EventsManager.getInstance().subscribeEvent(
					EventsManager.getInstance().getPublisherByID(ALRATROEventPublisherImpl.class.getSimpleName()),
					SIGESDMLEventsCategory.getSIGESDMLCategoryId("CSE", "T_INSCRI", "INSERT"),
					EventsManager.getInstance().getSubscriberByID(EThesisSubscriber.class.getSimpleName()));
		} catch (EventSubscriptionExistsException e) {
		}
	}

}
