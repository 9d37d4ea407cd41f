package model.interfaces;

/** Local interface for UserDetail BMP.
* @generated */
public interface UserDetailBMPLocal extends javax.ejb.EJBLocalObject {


   //****************
   //* Getters and setters
   //****************

    java.lang.Long getUserId();
        void setUserId(java.lang.Long userId);


    java.lang.String getKey();
        void setKey(java.lang.String key);


    java.lang.String getValue();
        void setValue(java.lang.String value);

    /**
     * Get accessor for persistent attribute: data. Wrapper from *-CMP
     * @return return the structure with all persistent fields
     */
    model.interfaces.UserDetailBMPData getData();
    /**
     * Set accessor for persistent attribute: data. Wrapper from *-CMP
     * @param value new structure with all persistent fields
     */
    void setData(model.interfaces.UserDetailBMPData value);

}
