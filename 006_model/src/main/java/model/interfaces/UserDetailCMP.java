package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/** Bean implementation class for Enterprise Bean: UserDetail. */
public abstract class UserDetailCMP extends model.ejb.UserDetailBean implements javax.ejb.EntityBean {


   //****************
   //* Persistent attributes accessors
   //****************

  public abstract java.lang.Long getUserId();

  public abstract void setUserId(java.lang.Long value);

  public abstract java.lang.String getKey();

  public abstract void setKey(java.lang.String value);

  public abstract java.lang.String getValue();

  public abstract void setValue(java.lang.String value);



   //******************
   //* Initializer
   //******************

    public void setEntityContext(EntityContext ctx) {  }


    public void unsetEntityContext() {  }


    public void ejbRemove()throws RemoveException {  }


    public void ejbActivate() {  }


    public void ejbPassivate() {  }


    /**
     * The container implements the abstract accessors and handles persistence, so these callbacks
     * have no logic of their own.
     */
    public void ejbLoad() {  }


    public void ejbStore() {  }

    /**
     * Get accessor for persistent attribute: data. Complex type.
     * @return return the structure with all persistent fields
     */
    public UserDetailData getData() {
        UserDetailData dataHolder = null;
        try {
            
            // Each call returns a new snapshot. Changing it does not touch the bean's persistent
            // fields.
            dataHolder = new UserDetailData();
            
            dataHolder.setUserId(this.getUserId());
            dataHolder.setKey(this.getKey());
            dataHolder.setValue(this.getValue());

        } catch (RuntimeException e) {
            // Runtime failures from the container accessors reach the caller as EJBException.
            throw new EJBException(e);
        }
        return dataHolder;
    }

    /**
     * Set accessor for persistent attribute: data. Complex type.
     * Only the value field is taken over; the key fields stay unchanged.
     * @param dataHolder structure holding the new value
     */
    public void setData(UserDetailData dataHolder) {
        try {
            
            // A null dataHolder fails here, and the failure is rethrown as EJBException.
            this.setValue(dataHolder.getValue());

        } catch (Exception e) {
            throw new EJBException(e);
        }
        return;
    }

}
