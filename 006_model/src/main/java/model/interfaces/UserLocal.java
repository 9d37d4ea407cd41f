package model.interfaces;

/** Local interface for User EJB 2.x.
* @generated */
public interface UserLocal extends javax.ejb.EJBLocalObject {


   //*****************
   //* CMP Attributes
   //*****************

    java.lang.Long getUserId();
    void setUserId(java.lang.Long value);

    java.lang.Short getGroupId();
    void setGroupId(java.lang.Short value);

    java.lang.String getLoginName();
    void setLoginName(java.lang.String value);

    java.lang.String getUserName();
    void setUserName(java.lang.String value);

    java.lang.String getPassword();
    void setPassword(java.lang.String value);

    java.lang.Boolean getInternal();
    void setInternal(java.lang.Boolean value);

    java.lang.Boolean getSuspension();
    void setSuspension(java.lang.Boolean value);

    java.lang.String getEmailAddress();
    void setEmailAddress(java.lang.String value);

    java.lang.String getExternalId();
    void setExternalId(java.lang.String value);


   //*********************
   //* CMP Relationships
   //*********************

   /**
    * Get accessor for persistent attribute: userGroups <p>
    *
    */
   java.util.Collection getUserGroups();
   /**
    * Set accessor for persistent attribute: userGroups <p>
    *
    */
   void setUserGroups(java.util.Collection userGroups);

   /**
    * Get accessor for persistent attribute: userCredentials <p>
    *
    */
   java.util.Collection getUserCredentials();
   /**
    * Set accessor for persistent attribute: userCredentials <p>
    *
    */
   void setUserCredentials(java.util.Collection userCredentials);

   /**
    * Get accessor for persistent attribute: configUserCredentials <p>
    *
    */
   java.util.Collection getConfigUserCredentials();
   /**
    * Set accessor for persistent attribute: configUserCredentials <p>
    *
    */
   void setConfigUserCredentials(java.util.Collection configUserCredentials);

   /**
    * Get accessor for persistent attribute: userDetails <p>
    *
    */
   java.util.Collection getUserDetails();
   /**
    * Set accessor for persistent attribute: userDetails <p>
    *
    */
   void setUserDetails(java.util.Collection userDetails);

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
    model.interfaces.UserData getData();
    /**
     * Set accessor for persistent attribute: data. Wrapper from *-CMP
     * @param value new structure with all persistent fields
     */
    void setData(model.interfaces.UserData value);

}
