/*
 * Remote home of the service session; create() returns ServiceSession, with COMP_NAME as the
 * component-environment name and JNDI_NAME as the global name.
 */
package model.ejb.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ServiceSessionHome extends EJBHome {
    public static final String COMP_NAME="java:comp/env/ejb/ServiceSession";
    public static final String JNDI_NAME="model.ServiceSessionHome";
    
    public ServiceSession create() throws CreateException, RemoteException;
    
}
