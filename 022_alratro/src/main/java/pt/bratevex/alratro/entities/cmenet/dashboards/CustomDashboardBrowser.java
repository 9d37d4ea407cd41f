/*
 * Overrides the framework's default dashboard browser stage for DashboardsService and renders the
 * same JSP. execute registers the catalog's dashboards, but only in developer mode. Admin mode
 * goes to users whose group IDs include EstatisticasAdmin, the group that also guards the config
 * service.
 */
package pt.bratevex.alratro.entities.cmenet.dashboards;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.presentation.entities.ddm.dashboards.DashboardBrowser;
import pt.bratevex.dif.startup.DIFStartupConfiguration;
import pt.bratevex.alratro.cmenet.business.definitions.Catalog;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="DashboardManagerServer Browser", service="DashboardsService", overrideDefault="dashboardbrowser")
@View(target = "ddm/DashboardBrowser.jsp")
@Callback
public class CustomDashboardBrowser extends DashboardBrowser
{	
	@Execute
	public void execute() throws BusinessException, ConfigurationException
	{	
		// Outside developer mode, execute does nothing and the dashboards already registered stay
		// as they are.
		if (DIFStartupConfiguration.getDeveloperMode())
		Catalog.registerDashboards();
	}

	@Override
	public boolean getAdminMode() throws IdentityManagerException
	{	
		return this.context.getSession().getUser().getGroupIDs().contains("EstatisticasAdmin");
	}
}
