package model.interfaces;

import javax.ejb.EJBLocalHome;

/** Local home interface for UserDetail BMP.
    @generated */
public interface UserDetailBMPLocalHome extends EJBLocalHome {
    
    /** Local {@code UserDetailBMPLocalHome JNDI} name */
    public final static String COMP_NAME="java:comp/env/ejb/UserDetailBMPLocal";

    /** Global  {@code UserDetailBMPLocalHome JNDI} name */
    public final static String JNDI_NAME="model.UserDetailBMPLocalHome";

    //Create methods

    /**
     * Generated from ejbCreate(null) 
     */
    model.interfaces.UserDetailBMPLocal create(java.lang.Object context) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(java.lang.Long userId, java.lang.String key, java.lang.String value) 
     */
    model.interfaces.UserDetailBMPLocal create(java.lang.Long userId, java.lang.String key, java.lang.String value) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(model.interfaces.UserDetailBMPData userDetailData) 
     */
    model.interfaces.UserDetailBMPLocal create(model.interfaces.UserDetailBMPData userDetailData) throws javax.ejb.CreateException;

    //Finder methods

    /**
     * Generated from ejbFindByPrimaryKey(model.interfaces.UserDetailPK pk) 
     */
    model.interfaces.UserDetailBMPLocal findByPrimaryKey(model.interfaces.UserDetailPK pk) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByUser(java.lang.Long userId) 
     */
    java.util.Collection findByUser(java.lang.Long userId) throws javax.ejb.FinderException;

}
