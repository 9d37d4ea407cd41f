/*
 * Registers the degreesiges application with the DEM framework and serves its localized messages.
 * The static getMessages resolves the DEM and message managers from the IoC registry on each call
 * and reads messages for this application. The init method first registers the application with a
 * license key when the base "degree" application is registered. It then subscribes the credit
 * request subscriber to four SIGES DML event categories from the ALRATRO publisher.
 */
package pt.bratevex.alratro.entities.degree;

import java.util.Map;

import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.objects.ILicense;
import pt.bratevex.dif.dem.objects.LicenseEditionType;
import pt.bratevex.dif.events.api.IEventPublisher;
import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.dif.events.exceptions.EventException;
import pt.bratevex.dif.events.impl.EventsManager;
import pt.bratevex.dif.exception.manager.RegistrationManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.startup.DIFGeneralConfigurationParameters;
import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.PedidoCreditacaoUCSubscriber;
import pt.bratevex.alratro.sigesevents.publisher.SIGESDMLEventsCategory;
import pt.bratevex.alratro.sigesevents.publisher.ALRATROEventPublisherImpl;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The id "degreesiges" is repeated as a literal in getMessages and init, so renaming it means
 * changing all three places.
 */
@ApplicationDefinition(id = "degreesiges", name = "DeGree ALRATRO Application", provider = "bratevex")
@Registrable
@Groups({
@Group(groupName = "GestaoRegistoGrau", fullName = "Gestão Registo Pedido Grau"),
@Group(groupName = "AlunosRegistoGrau", fullName = "Alunos da aplicação DeGree")
})
public class DeGreeALRATROApplication {

	// Resolves the application by its id through the DEM manager and returns the message map that
	// the message manager keeps for that application and the given language.
	public static Map<String, String> getMessages(String language) {

		IDEMManager demManager = DIFIoCRegistry
				.getRegistry()
				.getImplementation(IDEMManager.class);
		IMessageManager messageManager = DIFIoCRegistry
				.getRegistry()
				.getImplementation(IMessageManager.class);

		return messageManager
				.getMessages(demManager.getApplication("degreesiges"),
						language);
	}

	// Registration runs before the event wiring, and each step has its own guard, so a failed
	// publisher lookup does not undo a registration.
	@Init
	public void init() throws RegistrationManagerException,
			ConfigurationException {

		IRegistrationManager registrationManager = DIFIoCRegistry.getRegistry()
				.getImplementation(IRegistrationManager.class);

		// Registers this application automatically when the base "degree" application is already registered
		 if (registrationManager.isApplicationRegistered("degree") &&
				 !registrationManager.isApplicationRegistered("degreesiges")) {

			ILicense license = DIFIoCRegistry.getRegistry().getImplementation(
					ILicense.class);
			String appName = "degreesiges";
			String clientName = DIFGeneralConfigurationParameters.getInstance()
					.getClient();
			// The key is bound to the configured client and to an entity string of
			// Entity.APPLICATION, a colon and "degreesiges", with a null third argument and the
			// standard edition.
			String registrationKey = license
					.generateKey(
							DIFGeneralConfigurationParameters.getInstance()
									.getClient(),
							Entity.APPLICATION + ":" + appName, null,
							LicenseEditionType.STANDARD);

			registrationManager.registerApplication(appName, clientName,
					registrationKey);
		}

		// Both lookups use the simple class names as event IDs, so renaming either class changes
		// the ID that is looked up.
		IEventPublisher publisher = EventsManager.getInstance()
				.getPublisherByID(
						ALRATROEventPublisherImpl.class.getSimpleName());

		IEventSubscriber subscriber = EventsManager.getInstance()
				.getSubscriberByID(PedidoCreditacaoUCSubscriber.class.getSimpleName());
		// Subscribes the credit request subscriber to the CXA item and receipt item DML events
		if (publisher != null) {
			// The subscriptions run in order, so an EventException thrown by one of them skips
			// every later one in this block.
			try {
				EventsManager
						.getInstance()
						.subscribeEvent(
								publisher,
								SIGESDMLEventsCategory.getSIGESDMLCategoryId(
										"CXA", "T_ITEMSCC", "UPDATE"),
								subscriber);
				EventsManager
						.getInstance()
						.subscribeEvent(
								publisher,
								SIGESDMLEventsCategory.getSIGESDMLCategoryId(
										"CXA", "T_ITEMSCC", "DELETE"),
								subscriber);
				EventsManager
						.getInstance()
						.subscribeEvent(
								publisher,
								SIGESDMLEventsCategory.getSIGESDMLCategoryId(
										"CXA", "T_RECEB_ITEMS", "INSERT"),
								subscriber);
				EventsManager
						.getInstance()
						.subscribeEvent(
								publisher,
								SIGESDMLEventsCategory.getSIGESDMLCategoryId(
										"CXA", "T_RECEB_ITEMS", "UPDATE"),
								subscriber);

			} catch (EventException e) {
			}
		}

	}
}
