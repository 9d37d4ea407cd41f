/*
 * Local home whose create() returns RuleSessionLocal; COMP_NAME and JNDI_NAME are its component
 * and global lookup names.
 */
package model.ejb.session;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface RuleSessionLocalHome extends EJBLocalHome {
    public static final String COMP_NAME="java:comp/env/ejb/RuleSessionLocal";
    public static final String JNDI_NAME="model.RuleSessionLocalHome";
    
    public RuleSessionLocal create() throws CreateException;
    
}
