package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/** Bean implementation class for Enterprise Bean: UserGroup. */
public abstract class UserGroupCMP extends model.ejb.UserGroupBean implements javax.ejb.EntityBean {


   //****************
   //* Persistent attributes accessors
   //****************

  public abstract java.lang.Long getUserId();

  public abstract void setUserId(java.lang.Long value);

  public abstract java.lang.Short getGroupId();

  public abstract void setGroupId(java.lang.Short value);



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
    public UserGroupData getData() {
        UserGroupData dataHolder = null;
        try {
            
            // Each call returns a new snapshot. Changing it does not touch the bean's persistent
            // fields.
            dataHolder = new UserGroupData();
            
            dataHolder.setUserId(this.getUserId());
            dataHolder.setGroupId(this.getGroupId());

        } catch (RuntimeException e) {
            // Runtime failures from the container accessors reach the caller as EJBException.
            throw new EJBException(e);
        }
        return dataHolder;
    }

    /**
     * Set accessor for persistent attribute: data. Complex type.
     * All fields are key fields, so the given data is ignored.
     * @param dataHolder structure with all persistent fields
     */
    public void setData(UserGroupData dataHolder) {
    }

}
