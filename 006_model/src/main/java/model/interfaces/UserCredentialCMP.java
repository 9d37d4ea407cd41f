/*
 * Container-managed persistence layer for the user credential entity, whose two persistent fields,
 * userId and serviceConfigurationOperationId, together form its compound key. getData copies them
 * into a new UserCredentialData, and setData does nothing, so a holder cannot change the key.
 * Lifecycle callbacks have empty bodies.
 */
package model.interfaces;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.UserCredentialBean;

/**
 * <P>
 * This class implements the CMP (Container managed persistence) implementation of
 * UserCredentialBean entity bean.
 * <P>
 *
 * @see UserCredentialBean
 */
public abstract class UserCredentialCMP
   extends UserCredentialBean
   implements EntityBean
  {


    /**
     * Unchecked exceptions thrown by the container-generated getters are rethrown as EJBException.
     * The holder's getPrimaryKey builds a UserCredentialPK from the same two values.
     */
    @Override
    public UserCredentialData getData()
      {
        UserCredentialData dataHolder = null;
        try
          {
            dataHolder = new UserCredentialData();
            dataHolder.setUserId(getUserId());
            dataHolder.setServiceConfigurationOperationId(getServiceConfigurationOperationId());
            return dataHolder;
          }
        catch (RuntimeException e)
          {
            throw new javax.ejb.EJBException(e);
          }
      }

    /**
     * Does nothing: the holder carries only primary key fields.
     *
     * @param dataHolder
     */
    @Override
    public void setData(UserCredentialData dataHolder)
      {
      }

    /**
     * No code is needed here under CMP; the container loads and stores the state.
     */
    public void ejbLoad()
      {
      }

    public void ejbStore()
      {
      }

    public void ejbActivate()
      {
      }

    public void ejbPassivate()
      {
      }

    public void setEntityContext(EntityContext ctx)
      {
      }

    public void unsetEntityContext()
      {
      }

    public void ejbRemove()
       throws RemoveException
      {
      }

    /**
     * @ejb:persistent-field
     * @ejb:interface-method
     */
    @Override
    public abstract Long getUserId ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setUserId (Long userId );
    /**
     * @ejb:persistent-field
     * @ejb:interface-method
     */
    @Override
    public abstract Long getServiceConfigurationOperationId ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setServiceConfigurationOperationId (Long serviceConfigurationOperationId );

  }
