/*
 * Serves as the list stage for the configuration pages, giving the JSP one Boolean getter per
 * application that reports whether that application is registered with the DEM manager. Each
 * getter looks the application up by its id and asks isRegistered on every call; nothing is
 * cached.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import com.google.inject.Inject;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(name = "ALRATRO Back Office Configurações", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/AlraTro Configurações (lista)")
@View(target = "sigesbo/SIGESBOConfigs.jsp")
@Callback
public class SIGESBOConfigs extends AbstractALRATROStage {

	/**
	 * Injected by Guice; every getter relies on it being set.
	 */
	@Inject
	protected IDEMManager						demManager;

	public Boolean getIsAlertasRegistered() {

		return demManager.getApplication("alertas").isRegistered();
	}

	public Boolean getIsCSDRegistered() {

		return demManager.getApplication("csd").isRegistered();
	}

	public Boolean getIsCSERegistered() {

		return demManager.getApplication("cse").isRegistered();
	}

	public Boolean getIsCSHRegistered() {

		return demManager.getApplication("csh").isRegistered();
	}

	public Boolean getIsCSSRegistered() {

		return demManager.getApplication("css").isRegistered();
	}

	public Boolean getIsCXARegistered() {

		return demManager.getApplication("cxa").isRegistered();
	}

	public Boolean getIsLNDRegistered() {

		return demManager.getApplication("lnd").isRegistered();
	}

	public Boolean getIsMailnetRegistered() {

		return demManager.getApplication("mailnet").isRegistered();
	}

	public Boolean getIsSIARegistered() {

		return demManager.getApplication("sianet").isRegistered();
	}

	public Boolean getIsSMDRegistered() {

		return demManager.getApplication("csd").isRegistered();
	}
}
