/*
 * Builds the back office entry menu, which links to other applications. It reads each
 * application's URL from the ALRATRO configuration and publishes stage results that the menu view
 * uses to decide which links to show and where they point.
 */
package pt.bratevex.alratro.entities.sigesbo.home;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.model.rules.alratro.config.ALRATROConfigurations;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="ALRATRO Back Office Página Entrada",service="SIGESBOHomeService")
@BusinessNode(name="AlraTro BO/Menu AlraTro")
@View(target="sigesbo/ALRATROMenu.jsp")
@Callback
public class ALRATROMenu 
{
	@Context
	protected IDIFContext context;

	/**
	 * Adds "has_<appName>" = true and "<appName>_url" only when both arguments are non-blank. For
	 * example, a blank ADOC URL leaves both has_adoc and adoc_url unset, so the view sees them as
	 * absent rather than false.
	 */
	private void addVarsForApp(String appName, String appURL) {
		if(StringUtils.isNotBlank(appName) && StringUtils.isNotBlank(appURL)) {
			context.addStageResult("has_" + appName, true);
			context.addStageResult(appName + "_url", appURL);
		}
	}
	
	@Execute
	public void execute() throws ConfigurationException
	{	
		// Obtaining the configuration may throw ConfigurationException, which execute passes on
		// instead of rendering a partial menu.
		ALRATROConfigurations config = ALRATROConfigurations.getInstance();
		
		addVarsForApp("adoc", config.getAlratroAppsURL_ADOC());
		addVarsForApp("cme", config.getAlratroAppsURL_CMEnet());
		addVarsForApp("css", config.getAlratroAppsURL_CSSnet());
		addVarsForApp("comquest", config.getAlratroAppsURL_ComQuest());
		addVarsForApp("degree", config.getAlratroAppsURL_DeGree());
		addVarsForApp("gereventos", config.getAlratroAppsURL_GerEventos());
		addVarsForApp("mobilidade", config.getAlratroAppsURL_MOBILIDADEnet());
		addVarsForApp("netpa", config.getAlratroAppsURL_NETPA());
		addVarsForApp("netqa", config.getAlratroAppsURL_NETQA());
		addVarsForApp("sigesbo", config.getAlratroAppsURL_ALRATRO_BO());
		
	}
}
