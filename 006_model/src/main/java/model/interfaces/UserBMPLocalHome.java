/*
 * Declares the local home through which callers create and look up user entities: three create
 * overloads taking a generic object, five user fields or a UserBMPData holder, plus a primary-key
 * lookup and several custom finders. Each create returns a UserBMPLocal or throws CreateException.
 * Each finder throws FinderException and returns either one UserBMPLocal or a raw Collection. The
 * two constants give the names under which the home is bound for lookup.
 */
package model.interfaces;

import java.util.Collection;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

import util.sql.OrderByClause;

/**
 * <p>
 * UserBMPLocalHome is the local home interface of UserBMPBean
 * This local home interface declares the following methods:
 * * create(...) -methods
 * * findByPrimaryKey
 * * custom finders
 * </p>
 *
 * @see UserBMPLocal
 */
public interface UserBMPLocalHome extends EJBLocalHome
{
  /**
   * Environment-relative name, resolved inside the calling component's own java:comp/env context.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/UserBMPLocal";
  public static final String JNDI_NAME = "model.UserBMPLocalHome";

  public UserBMPLocal create(Object obj) throws CreateException;

  /**
   * Accepts five of the nine user fields; userId, emailAddress, suspension and externalId are not
   * parameters here.
   */
  public UserBMPLocal create(String loginName, String userName, Short groupId, String password, Boolean internal) throws CreateException;

  public UserBMPLocal create(UserBMPData data) throws CreateException;

  public Collection findByDetail(String loginName,
                                 String userName,
                                 Boolean internal)
     throws FinderException;

  public UserBMPLocal findByPrimaryKey(UserPK pk)
                             throws FinderException;

  /**
   * Overload of the three-argument finder that also takes an OrderByClause.
   */
  public Collection findByGroupAndUsernameAndLoginname(Short groupId,
                                                     String userName,
                                                       String loginName,
                                                       OrderByClause orderBy)
     throws FinderException;

  public Collection findByGroupAndUsernameAndLoginname(Short groupId,
                                                       String userName,
                                                       String loginName)
     throws FinderException;
  
  /**
   * Returns a single UserBMPLocal, unlike findByLoginname, which returns a Collection.
   */
  public UserBMPLocal findByLoginnameAndPassword(String loginName,
                                                 String password)
     throws FinderException;

  public Collection findByLoginname(String loginname)
     throws FinderException;

  public Collection findByExternalIdCaseInsensive(String externalId)
   throws FinderException;

  public Collection findBAllUsers() throws FinderException;
  public Collection findBUsersFromGroupWithoutExternalId(Short groupId)
   throws FinderException;
  
  public Collection findByDetails( HashMap criteria )
     throws FinderException;
}
