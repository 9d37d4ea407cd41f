/*
 * Supplies the container-managed persistence layer for the user entity: the container implements
 * the abstract accessors, and this class adds conversion to and from the UserData transfer holder.
 * getData builds a fresh holder from all nine accessors, while setData writes back every field
 * except userId, so the key cannot be changed through a holder. Unchecked failures during getData,
 * and any exception during setData, are rethrown as EJBException. The lifecycle callbacks have
 * empty bodies, as CMP leaves loading, storing and removal to the container.
 */
package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.UserBean;

/**
 * <P>
 * This class implements the CMP (Container managed persistence) implementation of
 * UserBean entity bean.
 * <P>
 *
 * @see UserBean
 */
public abstract class UserCMP
   extends UserBean
   implements EntityBean
  {


    /**
     * Returns a plain UserData, not UserBMPData. Each call builds a new holder, so changes a
     * caller makes to it do not reach the bean unless it is passed back through setData.
     */
    @Override
    public UserData getData()
      {
        UserData dataHolder = null;
        try
          {
            dataHolder = new UserData();
            // userId is read from the container's persistent field, so the holder's getPrimaryKey
            // yields a UserPK for this entity.
            dataHolder.setUserId(getUserId());
            dataHolder.setGroupId(getGroupId());
            dataHolder.setLoginName(getLoginName());
            dataHolder.setUserName(getUserName());
            dataHolder.setPassword(getPassword());
            dataHolder.setInternal(getInternal());
            dataHolder.setSuspension(getSuspension());
            dataHolder.setEmailAddress(getEmailAddress());
            dataHolder.setExternalId(getExternalId());
            return dataHolder;
          }
        catch (RuntimeException e)
          {
            // Only unchecked exceptions are caught here; wrapping them in EJBException reports
            // them to the container as a system failure.
            throw new javax.ejb.EJBException(e);
          }
      }

    /**
     * Copies all fields except the primary key userId.
     *
     * @param dataHolder
     */
    @Override
    public void setData(UserData dataHolder)
      {
        try {
            // A null dataHolder fails on this first call with a NullPointerException, which the
            // catch below turns into an EJBException. If a later setter fails, the fields already
            // set stay set.
            setGroupId(dataHolder.getGroupId());
            setLoginName(dataHolder.getLoginName());
            setUserName(dataHolder.getUserName());
            setPassword(dataHolder.getPassword());
            setInternal(dataHolder.getInternal());
            setSuspension(dataHolder.getSuspension());
            setEmailAddress(dataHolder.getEmailAddress());
            setExternalId(dataHolder.getExternalId());
          }
        catch (Exception e)
          {
            throw new javax.ejb.EJBException(e);
          }
      }

    /**
     * Under container-managed persistence these callbacks need no code.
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

    /**
     * The context argument is not kept, so this class has no EntityContext to consult.
     */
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
    public abstract Short getGroupId ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setGroupId (Short groupId );
    /**
     * @ejb:persistent-field
     * @ejb:interface-method
     */
    @Override
    public abstract String getLoginName ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setLoginName (String loginName );
    /**
     * @ejb:persistent-field
     * @ejb:interface-method
     */
    @Override
    public abstract String getUserName ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setUserName (String userName );
    /**
     * @ejb:persistent-field
     * @ejb:interface-method
     */
    @Override
    public abstract String getPassword ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setPassword (String password );
    /**
     * @ejb:persistent-field
     * @ejb:interface-method
     */
    @Override
    public abstract Boolean getInternal ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setInternal (Boolean internal );
    /**
     * @ejb:persistent-field
     * @ejb:interface-method
     */
    @Override
    public abstract Boolean getSuspension ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setSuspension (Boolean suspension );
    /**
     * @ejb:persistent-field
     * @ejb:interface-method
     */
    @Override
    public abstract String getEmailAddress ();

    /**
     * @ejb:interface-method
     */
    @Override
    public abstract void setEmailAddress (String emailAddress );


    /**
     * Get the value of externalId.
     *   
     * @ejb:persistent-field
     * @ejb:interface-method 
     * 
     * @return value of externalId.
     */
    @Override
    public abstract String getExternalId();


    /**
     * Set the value of externalId.
     *     
     * @ejb:interface-method
     *          
     * @param externalId  the value to assign externalId.      */
    @Override
    public abstract void setExternalId(String externalId);




  }
