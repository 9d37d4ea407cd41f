/*
 * Local home whose create() returns ServiceSessionLocal, looked up by COMP_NAME or JNDI_NAME.
 */
package model.ejb.session;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ServiceSessionLocalHome extends EJBLocalHome {
    public static final String COMP_NAME="java:comp/env/ejb/ServiceSessionLocal";
    public static final String JNDI_NAME="model.ServiceSessionLocalHome";
    
    public ServiceSessionLocal create() throws CreateException;
    
}
