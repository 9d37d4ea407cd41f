/*
 * Authentication plugin whose only active hook runs before logout: when the request asks for it,
 * the hook releases the FUC locks that the logging-out staff member holds in the current session.
 * doBeforeLogin, doAfterLogin and doAfterLogout do nothing.
 */
package pt.bratevex.alratro.entities.fuc.authentication;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IAuthenticationPlugin;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerPool;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.alratro.users.UsersUtil;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

public class FUCAuthenticationSSOImpl implements IAuthenticationPlugin {

	/**
	 * Set by initFuncionario on each qualifying logout and read right after it, and it stays on
	 * the plugin instance between calls.
	 */
	protected IFuncionarioUser funcionarioUser;
	
	@Override
	public void doAfterLogin(IDIFContext context) {
	}

	@Override
	public void doAfterLogout(IDIFContext context) {
	}

	@Override
	public void doBeforeLogin(IDIFContext context) {
	}

	@Override
	public void doBeforeLogout(IDIFContext context) {
		// Every Exception raised here is caught and only printed, so none leaves this method.
		try {
			// Locks are released only when the logoutparam request parameter is exactly the string
			// true.
			if ("true".equals(context.getRequest().getParameter("logoutparam"))) {
				if (context.getSession().isLogged() && (NetpaUserPreferences.getUserPreferences(context).isDocente() || NetpaUserPreferences.getUserPreferences(context).isFuncionario())) {
					initFuncionario(context);
					// Skips removal when no user or staff code could be resolved, since the
					// removal is keyed on that code together with the session ID.
					if (funcionarioUser != null && funcionarioUser.getCodeFuncionario() != null) {
						FUCLockerPool.removeLockersByUser(funcionarioUser.getCodeFuncionario(), context.getSession().getSessionID());						  
					}
				}
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		} catch (IdentityManagerException e) {
			e.printStackTrace();
		} catch (NetpaUserPreferencesException e) {
			e.printStackTrace();
		} catch (InternalFrameworkException e) {
			e.printStackTrace();
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
				
	}

	private void initFuncionario(IDIFContext context) {
		funcionarioUser = UsersUtil.newFuncionarioUser(context);
	}
	
	@Override
	public boolean validateUser(IDIFContext context, String user, String password) throws ControllerException {
		return true;
	}

}
