/*
 * Remote view of the program-application session bean for clients outside the container. It
 * exposes program creation and deletion, plus read-only lists of providers, a provider's
 * applications and an application's medias. Every call may also fail with RemoteException.
 */
package model.ejb.session;

import java.util.ArrayList;

import javax.naming.NamingException;

/**
 * Remote of ejb stateless <i>ProgramApplicationSessionBean</i>.
 * 
 */
public interface ProgramApplicationSession extends javax.ejb.EJBObject
{
	public void createProgram( String programId, String release, String client, String description )
		throws NamingException, javax.ejb.CreateException, java.rmi.RemoteException;
		
	/**
	 * Deletion is by program id alone; a missing program surfaces as FinderException.
	 */
	public void deleteProgram( String programId )
		throws NamingException, javax.ejb.RemoveException, javax.ejb.FinderException, java.rmi.RemoteException;
	
	public ArrayList getApplicationsOfProvider( Short providerId )
		throws NamingException, javax.ejb.FinderException, java.rmi.RemoteException ;
	
	public ArrayList getMediasOfApplication( Short providerId, Short applicationId )
		throws NamingException, javax.ejb.FinderException, java.rmi.RemoteException ;
	
	public ArrayList getAllProviders()
		throws NamingException, javax.ejb.FinderException, java.rmi.RemoteException ;
	
}
