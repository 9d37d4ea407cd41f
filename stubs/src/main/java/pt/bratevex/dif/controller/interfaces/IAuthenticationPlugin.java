/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.interfaces.IAuthenticationPlugin, a plug-in (bound in
 * the IoC registry) of the sign-in, called before and after a login and a logout, and asked whether a user's credentials are valid;
 * the session manager runs it as an authentication interceptor. */
package pt.bratevex.dif.controller.interfaces;

import pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication;
import pt.bratevex.dif.exception.controller.ControllerException;
import pt.bratevex.utils.config.ConfigurationException;

public interface IAuthenticationPlugin extends IDIFInterceptorAuthentication {

	/** Called after the user of the context signed in. */
	public void doAfterLogin(IDIFContext context) throws ConfigurationException;

	/** Called after the user of the context signed out. */
	public void doAfterLogout(IDIFContext context);

	/** Called before the user of the context signs in. */
	public void doBeforeLogin(IDIFContext context);

	/** Called before the user of the context signs out. */
	public void doBeforeLogout(IDIFContext context);

	/** Whether the plug-in accepts the user with the password (the identity manager checks them as well). */
	public boolean validateUser(IDIFContext context, String user, String password) throws ControllerException;
}
