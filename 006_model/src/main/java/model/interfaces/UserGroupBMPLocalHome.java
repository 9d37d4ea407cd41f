package model.interfaces;

import javax.ejb.EJBLocalHome;

/** Local home interface for UserGroup BMP.
    @generated */
public interface UserGroupBMPLocalHome extends EJBLocalHome {
    
    /** Local {@code UserGroupBMPLocalHome JNDI} name */
    public final static String COMP_NAME="java:comp/env/ejb/UserGroupBMPLocal";

    /** Global  {@code UserGroupBMPLocalHome JNDI} name */
    public final static String JNDI_NAME="model.UserGroupBMPLocalHome";

    //Create methods

    /**
     * Generated from ejbCreate(null) 
     */
    model.interfaces.UserGroupBMPLocal create(java.lang.Object context) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(java.lang.Long userId, java.lang.Short groupId) 
     */
    model.interfaces.UserGroupBMPLocal create(java.lang.Long userId, java.lang.Short groupId) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(model.interfaces.UserGroupBMPData userGroupData) 
     */
    model.interfaces.UserGroupBMPLocal create(model.interfaces.UserGroupBMPData userGroupData) throws javax.ejb.CreateException;

    //Finder methods

    /**
     * Generated from ejbFindByPrimaryKey(model.interfaces.UserGroupPK pk) 
     */
    model.interfaces.UserGroupBMPLocal findByPrimaryKey(model.interfaces.UserGroupPK pk) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByUserId(java.lang.Long userId) 
     */
    java.util.Collection findByUserId(java.lang.Long userId) throws javax.ejb.FinderException;

}
