/*
 * Applies netPA defaults to the shared presentation and HTTP controller configuration singletons,
 * then saves only the configurations it changed. The registration and password recovery URLs are
 * filled in only while they are the empty string, and the theme only when none is configured. Each
 * of these changes raises a local flag. The flags decide which objects are passed to the
 * IConfigurations implementation taken from the IoC registry, so settings that were already
 * present are not rewritten.
 */
package pt.bratevex.alratro.configurations;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.config.IConfigurations;

public class NetpaApplicationConfigurations implements IApplicationConfiguration {

	public NetpaApplicationConfigurations() {
	}

	public void processConfigurations() {

		boolean presentationConfigChanged = false;
		boolean	httpConfigChanged = false;
		
		// Calculate presentation config changes
		PresentationConfiguration.getInstance().setIgnoreBrowserDefaultLanguage(true);
		

		// Calculate HTTP config changes
		HTTPControllerConfiguration httpConfiguration = HTTPControllerConfiguration.getInstance();
		
		// The empty-string check is written as "".equals(...), so a null URL is not treated as
		// empty and is left as it is.
		if ("".equals(httpConfiguration.getRegistrationURL())) {
			httpConfiguration.setRegistrationURL("/netpa/DIFTasks?_AP_=4&_MD_=1&_SR_=ATREG&_ST_=1");
			httpConfigChanged = true;
		}

		if ("".equals(httpConfiguration.getRecoveryPasswordURL())) {
			httpConfiguration.setRecoveryPasswordURL("/netpa/DIFTasks?_AP_=2&_MD_=1&_SR_=RCPWD&_ST_=1");
			httpConfigChanged = true;
		}
		
		// This flag is not raised by the browser-language change made above, so that change is
		// saved only when the theme default is also applied.
		PresentationConfiguration presentationConfiguration = PresentationConfiguration.getInstance();
		
		if (!presentationConfiguration.hasConfiguredTheme()) {
			presentationConfiguration.setTheme("bluenetpa");
			presentationConfigChanged = true;
		}
		
		// The netPA stylesheet is added to the style provider on every call and is never saved.
		AbstractDIFTag.getWebUIStyleProvider().addApplicationSpecificCSS(new CSSDocumentContribution("netPA", "css/css_netpatemplate_theme.css", true));
		
		// Do save customized configurations
		try {
		
			IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			
			if (httpConfigChanged)
				config.writeConfiguration(httpConfiguration);
			if (presentationConfigChanged)
				config.writeConfiguration(presentationConfiguration);
			
		}
		catch (Exception e) {
			// If saving fails, the changes still apply in memory for this run but are not stored.
			DIFLogger.getLogger().warn("[NETPA] Could not save customized preferences");
			e.printStackTrace();
		}

	
	}

}
