/*
 * Replaces the default home stage and acts as the gate to the back office. It checks the session
 * and the user's groups, then chooses among the login view, a redirect to the administration home,
 * and the default home view.
 */
package pt.bratevex.alratro.entities.sigesbo.home;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

@StageDefinition(name="ALRATRO Back Office Página Entrada",service="SIGESBOHomeService", overrideDefault="difhomestage")
@BusinessNode(name="AlraTro BO/Menu AlraTro BO")
@View(target="sigesbo/SIGESBOHome.jsp")
@Callback
public class SIGESBOHome 
{
	@Context
	protected IDIFContext context;
	
	/**
	 * A second view of this stage that execute returns instead of the default home page.
	 */
	@View(target="sigesbo/SIGESBOHomeLogin.jsp")
	protected ViewObject homeLoginView;
	
	@InjectMessages
	protected Map<String, String> messages;

	@Execute
	public ViewObject execute() throws IdentityManagerException
	{
		// Anonymous visitors get the login page without any group check.
		if (!context.getSession().isLogged())
		{
			return homeLoginView;
		}
		else
		{
			// Access needs membership in "alratro_users" or "alratro_users_readonly"; membership in
			// "Administrators" is checked on its own.
			boolean hasALRATROAccess = context.getSession().getUser().getGroupIDs().contains("alratro_users") || 
									 context.getSession().getUser().getGroupIDs().contains("alratro_users_readonly");
			boolean hasAdmin = context.getSession().getUser().getGroupIDs().contains("Administrators");
			
			// A logged-in user who is in neither an ALRATRO group nor "Administrators" is logged
			// out first, so the login page is shown to a user with no session.
			if (!hasAdmin && !hasALRATROAccess)
			{
				((ISessionManager)DIFIoCRegistry.get(ISessionManager.class)).logOut(context.getSession().getSessionID());
				// The warning text and its description come from the injected messages under the
				// keys "hasNoSIGESBOAccess" and "hasNoSIGESBOAccessDesc".
				context.addResultMessage("warn", messages.get("hasNoSIGESBOAccess"), messages.get("hasNoSIGESBOAccessDesc"), true, true);
				return homeLoginView;
			}
			else
			{
				// Administrators without ALRATRO groups go to the admin home. Returning null keeps
				// the default view for the other users.
				if (hasAdmin && !hasALRATROAccess) {
					context.redirectTo("difadminhomestage");
				} 

				return null;
			}
		}
	}
}
