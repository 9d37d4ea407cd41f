package model.ejb.session;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * This is the local home for the message session enterprise bean.
 */
public interface MessageSessionLocalHome extends EJBLocalHome {
	/**
	 * Component environment name for local references. JNDI_NAME is the global name of this local
	 * home.
	 */
	public static final String COMP_NAME="java:comp/env/ejb/MessageSessionLocal";
	public static final String JNDI_NAME="model.MessageSessionLocalHome";
	
	/**
	 * Returns a local instance of the message session bean.
	 */
	public MessageSessionLocal create() throws CreateException;
}
