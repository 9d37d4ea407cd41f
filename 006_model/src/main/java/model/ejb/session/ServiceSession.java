/*
 * Remote subset of the service session, exposing service, service-configuration and stage lookups
 * to other JVMs; each method adds RemoteException to the exceptions its ServiceSessionLocal
 * counterpart declares.
 */
package model.ejb.session;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import model.interfaces.ServiceBMPData;
import model.interfaces.ServiceConfigurationData;

public interface ServiceSession extends EJBObject {

    /**
     * The overloads differ in their results: the media triple returns a list, a service id returns
     * one ServiceBMPData, and a name plus config also declares CreateException.
     */
    public ArrayList getService(Short providerId, Short applicationId, Short mediaId) throws NamingException, FinderException, RemoteException;

    public ServiceBMPData getService(Short providerId, String serviceId) throws NamingException, FinderException, RemoteException;

    public ServiceBMPData getService(Short providerId, String name, Short config) throws NamingException, FinderException, CreateException, RemoteException;

    public ServiceConfigurationData getServiceConfiguration(Short providerId, Short applicationId, Short mediaId, String servId) throws NamingException, FinderException, RemoteException;

    public ArrayList getStages(Short providerId, Short applicationId, Short mediaId, String servId) throws NamingException, FinderException, RemoteException;
}
