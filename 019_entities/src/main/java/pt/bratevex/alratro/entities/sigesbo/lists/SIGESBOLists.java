/*
 * Listings stage built on AbstractListingsStage that adds no listing logic of its own. Its init
 * hides the right navigation bar and, when funcionarioUser was injected, registers that user's
 * getCurrentAnoLetivo value as the default for the CD_LECTIVO and codeLectivo mandatory filters
 * before delegating to the base init. isAdmin returns false for every caller.
 */
package pt.bratevex.alratro.entities.sigesbo.lists;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.listings.ListingsManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.entities.system.admin.listings.AbstractListingsStage;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "ALRATRO Back Office Listagens", service = "SIGESBOListsService")
@BusinessNode(name = "AlraTro BO/AlraTro Listas/AlraTro Listas")
@Callback
@IncludeMessagesFromStages("listingsadminstage")
public class SIGESBOLists extends AbstractListingsStage {
	/**
	 * Null when no user was injected; then the filter defaults are skipped and only the navbar
	 * parameter and base init run.
	 */
	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;
	 /**
     * No user is treated as a listings admin here
     */
    public boolean isAdmin() {
        return false;
    }
    @Override
	@Init
	protected void init() {
		context.getRequest().addParameter("showrightnavbar", false);
		if(funcionarioUser != null) {
			try {
				// Both filter names get the same value, so listings using either column name are
				// preset alike.
				ListingsManager.addMandatoryFilterDefaultValue("CD_LECTIVO", funcionarioUser.getCurrentAnoLetivo());
				ListingsManager.addMandatoryFilterDefaultValue("codeLectivo", funcionarioUser.getCurrentAnoLetivo());
			} catch (InternalFrameworkException | DataSetException | NetpaUserPreferencesException
					| ConfigurationException | IdentityManagerException | ALRATROException | BusinessException e) {

				// Any of the checked lookup failures is rethrown unchecked, so init stops before
				// super.init runs.
				throw new RuntimeException(e);
			}
		}
		
		super.init();
	}
}
