package model.interfaces;

/** Local interface for UserGroup EJB 2.x.
* @generated */
public interface UserGroupLocal extends javax.ejb.EJBLocalObject {


   //*****************
   //* CMP Attributes
   //*****************

    java.lang.Long getUserId();

    java.lang.Short getGroupId();



   //*********************
   //* CMP Relationships
   //*********************

   /**
    * Get accessor for persistent attribute: user <p>
    *
    */
   model.interfaces.UserLocal getUser();
   /**
    * Set accessor for persistent attribute: user <p>
    *
    */
   void setUser(model.interfaces.UserLocal user);

   /**
    * Get accessor for persistent attribute: group <p>
    *
    */
   model.interfaces.GroupLocal getGroup();
   /**
    * Set accessor for persistent attribute: group <p>
    *
    */
   void setGroup(model.interfaces.GroupLocal group);


   //***************
   //* Data Methods
   //***************

    /**
     * Get accessor for persistent attribute: data. Wrapper from *-CMP
     * @return return the structure with all persistent fields
     */
    model.interfaces.UserGroupData getData();
    /**
     * Set accessor for persistent attribute: data. Wrapper from *-CMP
     * @param value new structure with all persistent fields
     */
    void setData(model.interfaces.UserGroupData value);

}
