/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication, an
 * interceptor (bound in the IoC registry) the sign-in calls before and after a login and a logout, and asks whether a user's credentials
 * are valid. */
package pt.bratevex.dif.controller.interceptors;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.utils.config.ConfigurationException;

public interface IDIFInterceptorAuthentication extends IDIFInterceptorDispatcher {

	/** Called after the user of the context signed in. */
	public void doAfterLogin(IDIFContext context) throws ConfigurationException;

	/** Called after the user of the context signed out. */
	public void doAfterLogout(IDIFContext context);

	/** Called before the user of the context signs in. */
	public void doBeforeLogin(IDIFContext context);

	/** Called before the user of the context signs out. */
	public void doBeforeLogout(IDIFContext context);

	/** Whether the interceptor accepts the user with the password (the identity manager checks them as well). */
	public boolean validateUser(IDIFContext context, String user, String password) throws ControllerException;
}
