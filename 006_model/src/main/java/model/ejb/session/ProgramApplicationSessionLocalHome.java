/*
 * Local home of the program-application session bean: create() returns its local interface, which
 * is looked up under COMP_NAME in the component environment or under JNDI_NAME.
 */
package model.ejb.session;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ProgramApplicationSessionLocalHome extends EJBLocalHome {

    public static final String COMP_NAME = "java:comp/env/ejb/ProgramApplicationSessionLocal";
    public static final String JNDI_NAME = "model.ProgramApplicationSessionLocalHome";

    public ProgramApplicationSessionLocal create() throws CreateException;

}
