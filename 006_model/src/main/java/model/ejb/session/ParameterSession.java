package model.ejb.session;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Remote interface. Every method also declares RemoteException, and the returned lists cross the
 * remote boundary, so their elements must be serializable.
 */
public interface ParameterSession extends EJBObject {

    /**
     * Get parametergroupData based on primary key
     * @param provider
     * @param parametergroupId
     * @return
     * @throws NamingException
     * @throws FinderException
     * @throws RemoteException
     */
    public ArrayList getByProviderAndParameterGroup(Short provider, Short parametergroupId) throws NamingException, FinderException, RemoteException;
 
    /** Get all parametergroup of provider in an array list
     * @param provider
     * @return
     * @throws NamingException
     * @throws FinderException
     * @throws RemoteException
     */
    public ArrayList getAllParameterGroupOfProvider(Short provider)
            throws NamingException, FinderException, RemoteException;
    
}
