/*
 * Answers the password-recovery page's AJAX request for the user accounts linked to a recovery
 * email by turning a set of users kept in the session into a JSON grid. The calculated columns
 * reuse the parent stage's recovery email and stage messages.
 */
package pt.bratevex.alratro.entities.system;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.entities.system.passwordrecovery.PasswordRecoveryStage;
import pt.bratevex.dif.presentation.entities.system.passwordrecovery.UserNameCalcField;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Custom Password Recovery Stage", service = "passwordrecoveryservice",overrideDefault="passwordrecoverystage" )
@View(target = "internal/passwordrecovery/passwordrecoverystage.jsp", defaultView = true)
@DispatcherMode(authorize = false)
public class CSSPasswordRecoveryStage extends PasswordRecoveryStage {

	@OnAJAX("userUserAccountsForEmail")
	public IJSONResponse getUserProfilesForEmail(IDIFContext context) throws IdentityManagerException, ConfigurationException {
		// Get UserAccounts from session
		String[] fields = { "ID", "name" };
		// The session attribute must hold a Set of IDIFUser. It is read through the parent's
		// context field rather than the context parameter, and if the attribute is missing the
		// call to size() below fails.
		Set<IDIFUser> difUsers = (Set<IDIFUser>) super.context.getSession()
				.getAttribute("UserAccountsForEmail");

		JSONResponseGrid result = new JSONResponseGrid(context);
		result.addCalculatedField("userNameCalcField", new UserNameCalcField(super.passwordRecoveryEmail, stageMessages));
		result.addCalculatedField("nameCalcField", new CSSNameCalcField(stageMessages));
		result.setTotalRecords(difUsers.size());
		// The set is copied into a list in its iteration order and handed to the grid, which keys
		// rows by ID and outputs the ID and name fields next to the two calculated ones.
		List<IDIFUser> profileList = new ArrayList<IDIFUser>(difUsers);
		result.setRecords(profileList, "ID", fields);
		return result;
	}
}
