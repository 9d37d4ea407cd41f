package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * <p>
 * UserCredentialLocalHome is the local home interface of UserCredentialBean
 * This local home interface declares the following methods:
 * * create(...) -methods
 * * findByPrimaryKey
 * * custom finders
 * </p>
 *
 * @see UserCredentialLocal
 */
public interface UserCredentialLocalHome extends EJBLocalHome
{
  public static final String COMP_NAME = "java:comp/env/ejb/UserCredentialLocal";
  public static final String JNDI_NAME = "model.UserCredentialLocalHome";

  public UserCredentialLocal create(Object obj) throws CreateException;

  /**
   * Creates the entry from the two related beans, not from raw id values.
   */
  public UserCredentialLocal create(UserLocal user, ServiceConfigurationOperationLocal serviceConfigurationOperation) throws CreateException;

  public UserCredentialLocal create(UserCredentialData data) throws CreateException;

  /**
   * The id here is an Integer, whereas findByUser takes a Long.
   */
  public Collection findByServiceConfiguration(Integer id)
     throws FinderException;
  public Collection findByUser(Long id)
     throws FinderException;

  public Collection findAll()
     throws FinderException;

  /**
   * Raises ObjectNotFoundException when no entry has both key values.
   */
  public UserCredentialLocal findByPrimaryKey(UserCredentialPK pk)
                                         throws FinderException;
}
