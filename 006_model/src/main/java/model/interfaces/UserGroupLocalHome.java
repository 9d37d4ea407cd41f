package model.interfaces;

import javax.ejb.EJBLocalHome;

/** Local home interface for UserGroup EJB 2.x.
* @generated */
public interface UserGroupLocalHome extends EJBLocalHome {

    /** Local {@code UserGroupLocalHome JNDI} name */
    public final static String COMP_NAME="java:comp/env/ejb/UserGroupLocal";

    /** JNDI name of {@code UserGroup} */
    public final static String JNDI_NAME="model.UserGroupLocalHome";

    //Create methods

    /**
     * Generated from ejbCreate(null) 
     */
    model.interfaces.UserGroupLocal create(java.lang.Object context) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(model.interfaces.UserLocal user, model.interfaces.GroupLocal group) 
     */
    model.interfaces.UserGroupLocal create(model.interfaces.UserLocal user, model.interfaces.GroupLocal group) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(model.interfaces.UserGroupData groupData) 
     */
    model.interfaces.UserGroupLocal create(model.interfaces.UserGroupData groupData) throws javax.ejb.CreateException;

    //Finder methods

    /**
     * Generated from ejbFindByPrimaryKey(model.interfaces.UserGroupPK pk) 
     */
    model.interfaces.UserGroupLocal findByPrimaryKey(model.interfaces.UserGroupPK pk) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByUser(java.lang.Long userId) 
     */
    java.util.Collection findByUser(java.lang.Long userId) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindAll() 
     */
    java.util.Collection findAll() throws javax.ejb.FinderException;

}
