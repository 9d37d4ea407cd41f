package model.interfaces;

/** Local interface for UserGroup BMP.
* @generated */
public interface UserGroupBMPLocal extends javax.ejb.EJBLocalObject {


   //****************
   //* Getters and setters
   //****************

    java.lang.Long getUserId();
        void setUserId(java.lang.Long userId);


    java.lang.Short getGroupId();
        void setGroupId(java.lang.Short groupId);


    /**
     * Get accessor for persistent attribute: data. Wrapper from *-CMP
     * @return return the structure with all persistent fields
     */
    model.interfaces.UserGroupBMPData getData();
    /**
     * Set accessor for persistent attribute: data. Wrapper from *-CMP
     * @param value new structure with all persistent fields
     */
    void setData(model.interfaces.UserGroupBMPData value);

}
