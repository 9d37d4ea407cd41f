/*
 * Declares the CMEnet application, its provider, user groups and users through annotations, and
 * prepares it in the @Init method. init loads the CMEnetRules and PresentationConfiguration
 * singletons and sets the theme and stylesheet when none are present. It then changes two HTTP
 * controller flags and registers the dashboards. Only after that does it write both configurations
 * through IConfigurations, so the saved state includes these changes.
 */
package pt.bratevex.alratro.entities.cmenet;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.annotations.security.User;
import pt.bratevex.dif.dem.annotations.security.Users;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.cmenet.business.definitions.Catalog;
import pt.bratevex.alratro.cmenet.business.rules.CMEnetRules;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The provider value has to match the id declared on BratevexProvider.
 */
@ApplicationDefinition(id = "cmenet", name = "CMEnet", provider = "bratevex")
@Registrable(defaultRegisterName = "Fornecedor Exemplo")
@Groups({
    // EstatisticasAdmin names Estatisticas as its groupParent, and each user below takes one of
    // these two group names as its profile.
    @Group(groupName = "Estatisticas", fullName = "Grupo com acesso aos indicadores estatísticos"),
    @Group(groupName = "EstatisticasAdmin", groupParent = "Estatisticas", fullName = "Grupo com acesso de administração sobre os indicadores estatísticos")
})
@Users({
    @User(userName = "stat", password = "<STAT_PASSWORD>", fullName = "Utilizador de estatísticas", profile = "Estatisticas"),
    @User(userName = "statAdmin", password = "<STAT_ADMIN_PASSWORD>", fullName = "Administrador de estatísticas", profile = "EstatisticasAdmin")
})
public class CMEnetApplication {

	// Same value as the id in @ApplicationDefinition above.
	public static final String ENTITY_ID = "cmenet";

	/**
	 * Initializes the CMEnet application
	 * 
	 * @throws Exception
	 */
	@Init
	public void init() throws Exception {

		// Called only for its side effect; the returned instance is not kept.
		CMEnetRules.getInstance();
		PresentationConfiguration presentationConfiguration = PresentationConfiguration.getInstance();

		// The emptiness check keeps a repeated init from adding the CMEnet stylesheet twice; when
		// any application CSS is already present, the theme is left unchanged as well.
		if (AbstractDIFTag.getWebUIStyleProvider().getApplicationSpecificCSS().isEmpty()) {
			presentationConfiguration.setTheme("light");
			AbstractDIFTag.getWebUIStyleProvider()
					.addApplicationSpecificCSS(new CSSDocumentContribution("cmenet", "css/css_diftemplate_theme_cmenet.css", false));
		}

		HTTPControllerConfiguration httpConfiguration = HTTPControllerConfiguration.getInstance();
		httpConfiguration.setShowSubFooter(true);
		httpConfiguration.setRegistrationActive(false);

		Catalog.registerDashboards();

		try {
			IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			config.writeConfiguration(presentationConfiguration);
			config.writeConfiguration(httpConfiguration);
		} catch (Exception e) {
			DIFLogger.getLogger().warn("[CMEnet] Could not save customized preferences");
			e.printStackTrace();
		}

	}
}
