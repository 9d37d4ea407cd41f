package model.interfaces;

import javax.ejb.EJBLocalHome;

/** Local home interface for UserDetail CMP.
    @generated */
public interface UserDetailLocalHome extends EJBLocalHome {
    
    /** Local {@code UserDetailLocalHome JNDI} name */
    public final static String COMP_NAME="java:comp/env/ejb/UserDetailLocal";

    /** Global  {@code UserDetailLocalHome JNDI} name */
    public final static String JNDI_NAME="model.UserDetailLocalHome";

    //Create methods

    /**
     * Generated from ejbCreate(null) 
     */
    model.interfaces.UserDetailLocal create(java.lang.Object context) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(java.lang.String key, java.lang.String value, model.interfaces.UserLocal user) 
     */
    model.interfaces.UserDetailLocal create(java.lang.String key, java.lang.String value, model.interfaces.UserLocal user) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(model.interfaces.UserDetailData userDetailData) 
     */
    model.interfaces.UserDetailLocal create(model.interfaces.UserDetailData userDetailData) throws javax.ejb.CreateException;

    //Finder methods

    /**
     * Generated from ejbFindByPrimaryKey(model.interfaces.UserDetailPK pk) 
     */
    model.interfaces.UserDetailLocal findByPrimaryKey(model.interfaces.UserDetailPK pk) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByUser(java.lang.Long userId) 
     */
    java.util.Collection findByUser(java.lang.Long userId) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindUserDetailsForUsersWithExternalId() 
     */
    java.util.Collection findUserDetailsForUsersWithExternalId() throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindAll() 
     */
    java.util.Collection findAll() throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByValue(java.lang.String value) 
     */
    java.util.Collection findByValue(java.lang.String value) throws javax.ejb.FinderException;

}
