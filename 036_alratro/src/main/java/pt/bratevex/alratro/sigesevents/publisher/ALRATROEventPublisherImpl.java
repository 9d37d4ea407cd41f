/*
 * Declares this application's two event categories with the events manager and identifies the
 * publisher by a fixed name, a description and the class-based ID.
 */
package pt.bratevex.alratro.sigesevents.publisher;

import pt.bratevex.dif.events.impl.EventsManager;
import pt.bratevex.dif.events.impl.publisher.AbstractEventPublisher;

public class ALRATROEventPublisherImpl extends AbstractEventPublisher {
	
	@Override    
	public void declareCategories() {
		
		// Each category is built at call time, so its description uses the default language
		// configured then.
		EventsManager.getInstance().declareCategory(this, AlratroEventsCategory.DEFERIR_REQUERIMENTO.getBusinessCategoryRepresentation());
		EventsManager.getInstance().declareCategory(this, AlratroEventsCategory.PUBLICAR_DOCUMENTO.getBusinessCategoryRepresentation());
	}

	@Override
	public String getApplication() {
		return "ALRATRO";
	}

	@Override
	public String getDescription() {
		return getApplication() + ": Eventos de processos de neg\u00f3cio";
	}

	@Override
	public String getID() {
		// The ID is the simple class name, "ALRATROEventPublisherImpl".
		return ALRATROEventPublisherImpl.class.getSimpleName();
	}
	
}
