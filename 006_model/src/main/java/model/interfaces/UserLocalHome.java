package model.interfaces;

import javax.ejb.EJBLocalHome;

/** Local home interface for User EJB 2.x.
* @generated */
public interface UserLocalHome extends EJBLocalHome {

    /** Local {@code UserLocalHome JNDI} name */
    public final static String COMP_NAME="java:comp/env/ejb/UserLocal";

    /** JNDI name of {@code User} */
    public final static String JNDI_NAME="model.UserLocalHome";

    //Create methods

    /**
     * Generated from ejbCreate(null) 
     */
    model.interfaces.UserLocal create(java.lang.Object context) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(java.lang.Long userId, java.lang.String loginName, java.lang.String userName, model.interfaces.GroupLocal group) 
     */
    model.interfaces.UserLocal create(java.lang.Long userId, java.lang.String loginName, java.lang.String userName, model.interfaces.GroupLocal group) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(java.lang.Long userId, java.lang.String loginName, java.lang.String userName, java.lang.String password, java.lang.Boolean internal, java.lang.Boolean suspension, java.lang.String emailAddress, java.lang.String externalId, model.interfaces.GroupLocal group) 
     */
    model.interfaces.UserLocal create(java.lang.Long userId, java.lang.String loginName, java.lang.String userName, java.lang.String password, java.lang.Boolean internal, java.lang.Boolean suspension, java.lang.String emailAddress, java.lang.String externalId, model.interfaces.GroupLocal group) throws javax.ejb.CreateException;
    /**
     * Generated from ejbCreate(model.interfaces.UserData userData) 
     */
    model.interfaces.UserLocal create(model.interfaces.UserData userData) throws javax.ejb.CreateException;

    //Finder methods

    /**
     * Generated from ejbFindByPrimaryKey(model.interfaces.UserPK pk) 
     */
    model.interfaces.UserLocal findByPrimaryKey(model.interfaces.UserPK pk) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByBaseGroup(java.lang.Short groupId) 
     */
    java.util.Collection findByBaseGroup(java.lang.Short groupId) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByGroup(java.lang.Short groupId) 
     */
    java.util.Collection findByGroup(java.lang.Short groupId) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByDetail(java.lang.String detailKey, java.lang.String detailValue) 
     */
    java.util.Collection findByDetail(java.lang.String detailKey, java.lang.String detailValue) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByTwoDetails(java.lang.String detailKey, java.lang.String detailValue, java.lang.String detailKey2, java.lang.String detailValue2) 
     */
    java.util.Collection findByTwoDetails(java.lang.String detailKey, java.lang.String detailValue, java.lang.String detailKey2, java.lang.String detailValue2) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindAll() 
     */
    java.util.Collection findAll() throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByLoginName(java.lang.String loginName) 
     */
    java.util.Collection findByLoginName(java.lang.String loginName) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByUserName(java.lang.String userName) 
     */
    java.util.Collection findByUserName(java.lang.String userName) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByPassword(java.lang.String password) 
     */
    java.util.Collection findByPassword(java.lang.String password) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByInternal(java.lang.Boolean internal) 
     */
    java.util.Collection findByInternal(java.lang.Boolean internal) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindBySuspension(java.lang.Boolean suspension) 
     */
    java.util.Collection findBySuspension(java.lang.Boolean suspension) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByEmailAddress(java.lang.String emailAddress) 
     */
    java.util.Collection findByEmailAddress(java.lang.String emailAddress) throws javax.ejb.FinderException;
    /**
     * Generated from ejbFindByExternalId(java.lang.String externalId) 
     */
    java.util.Collection findByExternalId(java.lang.String externalId) throws javax.ejb.FinderException;

}
