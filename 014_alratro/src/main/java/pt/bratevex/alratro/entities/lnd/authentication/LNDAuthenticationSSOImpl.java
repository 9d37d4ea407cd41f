/*
 * Authentication interceptor for LNDnet whose only active hook runs before logout. When the
 * request carries logoutparam "true" for a logged-in teacher, it builds that teacher's user object
 * and releases every LND locker held under the teacher's employee code. Every error listed is
 * printed and swallowed, so logout goes ahead even when the lockers cannot be released.
 */
package pt.bratevex.alratro.entities.lnd.authentication;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerPool;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.UsersUtil;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public class LNDAuthenticationSSOImpl implements IDIFInterceptorAuthentication {

	/**
	 * Set by initDocente on each qualifying logout and overwritten the next time; it is kept on
	 * the interceptor instance between calls.
	 */
	protected DocenteUser docenteUser;
	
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
		try
		{
			Object logoutparam = context.getRequest().getParameter("logoutparam");
			// The parameter is compared as an Object, so only the exact string "true" matches. A
			// missing parameter or any other value skips the cleanup.
			if("true".equals(logoutparam) && context.getSession().isLogged()) {
				if(NetpaUserPreferences.getUserPreferences(context).isDocente()) {
					initDocente(context);
					
					// Guards against a user that could not be built or a teacher without an
					// employee code, since lockers are keyed by that code.
					if(docenteUser != null && docenteUser.getCodeFuncionario() != null)
						LNDLockerPool.removeLockersByUser(docenteUser.getCodeFuncionario());
				}
			}
		} catch(HibernateException e){
			e.printStackTrace();
		}
		catch (IdentityManagerException e){
			e.printStackTrace();
		} catch (NetpaUserPreferencesException e) {
			e.printStackTrace();
		} catch (InternalFrameworkException e){
			e.printStackTrace();
		} catch (ALRATROException e){
			e.printStackTrace();
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
	}

	
	private void initDocente(IDIFContext context) {
		docenteUser = UsersUtil.newDocenteUser(context);
	}
	
	@Override
	public boolean validateUser(IDIFContext context, String user, String password) throws ControllerException {
		return true;
	}

}
