/*
 * Remote home of the rule session: create() returns RuleSession and, being remote, also declares
 * RemoteException.
 */
package model.ejb.session;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RuleSessionHome extends EJBHome {
    public static final String COMP_NAME="java:comp/env/ejb/RuleSession";
    public static final String JNDI_NAME="RuleSession";
    
    public RuleSession create() throws CreateException, RemoteException;
    
}
