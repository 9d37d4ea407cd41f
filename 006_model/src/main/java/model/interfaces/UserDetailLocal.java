package model.interfaces;

/** Local interface for UserDetail CMP.
* @generated */
public interface UserDetailLocal extends javax.ejb.EJBLocalObject {


   //****************
   //* Getters and setters
   //****************

    java.lang.Long getUserId();
        void setUserId(java.lang.Long userId);


    java.lang.String getKey();
        void setKey(java.lang.String key);


    java.lang.String getValue();
        void setValue(java.lang.String value);


   //****************
   //* Relationship Getters and setters
   //****************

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
     * Get accessor for persistent attribute: data. Wrapper from *-CMP
     * @return return the structure with all persistent fields
     */
    model.interfaces.UserDetailData getData();
    /**
     * Set accessor for persistent attribute: data. Wrapper from *-CMP
     * @param value new structure with all persistent fields
     */
    void setData(model.interfaces.UserDetailData value);

}
