package model.ejb.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This is the home interface for the message session enterprise bean.
 */
public interface MessageSessionHome extends EJBHome {
	/**
	 * Name under the component environment of the referencing bean. JNDI_NAME below is the global
	 * lookup name.
	 */
	public static final String COMP_NAME="java:comp/env/ejb/MessageSession";
	public static final String JNDI_NAME="MessageSession";

	/**
	 * Returns an instance of bean: MessageSessionBean
	 * @throws CreateException 
	 * @throws RemoteException 
	 */
	public MessageSession create() throws CreateException, RemoteException;

}
