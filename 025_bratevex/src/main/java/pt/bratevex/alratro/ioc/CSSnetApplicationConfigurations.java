/*
 * Applies this application's presentation and HTTP defaults and writes back only the settings it
 * actually changed, tracking them with two flags. A failed save is only logged, and the in-memory
 * values stay in force.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.config.IConfigurations;

public class CSSnetApplicationConfigurations implements IApplicationConfiguration {

	@Override
	public void processConfigurations() {

		// Set every time and never flagged for saving, so this value is not written to the stored
		// configuration.
		PresentationConfiguration.getInstance().setIgnoreBrowserDefaultLanguage(true);
		
		HTTPControllerConfiguration httpConfiguration = HTTPControllerConfiguration.getInstance();
		boolean httpConfigChanged = false;
		
		if (httpConfiguration.getShowChangeUIMode()) {
			httpConfiguration.setShowChangeUIMode(false);
			httpConfigChanged = true;
		}
		
		PresentationConfiguration presentationConfiguration = PresentationConfiguration.getInstance();
		boolean presentationConfigChanged = false;
		
		// A theme that is already configured is kept, and cssnet is used only as a fallback.
		if (!presentationConfiguration.hasConfiguredTheme()) {
			presentationConfiguration.setTheme("cssnet");
			presentationConfigChanged = true;
		}
		
		
		// Adds the cssnet theme stylesheet to the application's CSS contributions each time this
		// runs.
		AbstractDIFTag.getWebUIStyleProvider().addApplicationSpecificCSS(new CSSDocumentContribution("cssnet", "css/css_cssnettemplate_theme.css", true));

	
		
		try {
			IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			
			if (httpConfigChanged) {
				config.writeConfiguration(httpConfiguration);
			}
			
			if (presentationConfigChanged) {
				config.writeConfiguration(presentationConfiguration);
			}
		} catch (Exception e) {
			DIFLogger.getLogger().warn("[CSSnet] Could not save customized preferences");
			e.printStackTrace();
		}
		
	}

}
