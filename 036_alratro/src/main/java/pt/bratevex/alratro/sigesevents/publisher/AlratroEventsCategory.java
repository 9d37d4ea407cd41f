/*
 * Defines the application's business event categories, each pairing a repository key with a
 * description looked up in the "sigesevents" messages. getBusinessCategoryRepresentation combines
 * the key with the description in the configured default language, and getDescription caches its
 * lookups per language in a map held by each constant and shared by all its callers.
 */
package pt.bratevex.alratro.sigesevents.publisher;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.events.model.BusinessCategory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.startup.DIFGeneralConfigurationParameters;
import pt.bratevex.utils.common.StringUtils;

public enum AlratroEventsCategory {
	
	DEFERIR_REQUERIMENTO("deferirRequerimento"),
	PUBLICAR_DOCUMENTO("publicarDocumento");
	
	private static final String ALRATRO_EVENTS_CATEGORY_MESSAGE_PREFIX = "AlratroEventsCategory";
	
	/**
	 * Keyed by language and filled lazily by getDescription.
	 */
	private Map<String, String> descriptionForLanguage;
	private String repositoryRepresentation;

	/**
	 * The repository value is the category key given to BusinessCategory and the suffix of the
	 * message key.
	 */
	AlratroEventsCategory(String repositoryRepresentation) {
    	this.repositoryRepresentation = repositoryRepresentation;
		descriptionForLanguage = new HashMap<String, String>();
	}
	
	public BusinessCategory getBusinessCategoryRepresentation() {
		return new BusinessCategory(getRepositoryRepresentation(), getDescription(DIFGeneralConfigurationParameters.getInstance().getDefaultLanguage()));
	}
	
    // Looks up the description in the "sigesevents" application messages and caches it per language
    public String getDescription(String language) {
        String description = descriptionForLanguage.get(language);
        // A missing message is stored as null, so the lookup runs again on every later call for
        // that language.
        if (description == null) {
        	IDEMManager demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
        	IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
			
        	IApplication alratroEventApp = demManager.getApplication("sigesevents");
        	
        	// The message key is the prefix, a dot and the repository value, for example
        	// "AlratroEventsCategory.deferirRequerimento".
        	description = messageManager.getMessageList(alratroEventApp).getMessages(language).get(ALRATRO_EVENTS_CATEGORY_MESSAGE_PREFIX + "." + repositoryRepresentation);
        	descriptionForLanguage.put(language, description);
        }
        // When no message exists, the text is derived from the constant name, such as
        // DEFERIR_REQUERIMENTO, and this fallback is not cached.
        return StringUtils.nvl(description, StringUtils.camelCaseToString(name()));
    }
    
    public String getRepositoryRepresentation() {
		return repositoryRepresentation;
	}
    
}
