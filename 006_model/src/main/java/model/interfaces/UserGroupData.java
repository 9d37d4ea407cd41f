package model.interfaces;

import java.io.Serializable;

/** Value Object for UserGroup data. */
public class UserGroupData implements Serializable {

   //****************
   //* Attributes
   //****************

    private java.lang.Long userId;

    private java.lang.Short groupId;



   //******************
   //* Constructors
   //******************

    public UserGroupData() {
        super();
    }

    public UserGroupData(
        java.lang.Long userId,
        java.lang.Short groupId) {

        // The values go through the setters, so a subclass that overrides them, such as
        // UserGroupBMPData, decides where they are stored.
        this.setUserId(userId);
        this.setGroupId(groupId);
    }

    /**
     * Create new VO with deep copy.
     * @param otherData - origin data
     */
    public UserGroupData(UserGroupData otherData) {

        // Long and Short are immutable, so sharing the references gives an independent copy. A
        // null otherData throws NullPointerException.
        this.setUserId(otherData.getUserId());
        this.setGroupId(otherData.getGroupId());
    }


   //********************
   //* Getters & Setters
   //********************

    /**
     * Get primary key.
     * @return newly created primary key object
     */
    public UserGroupPK getPrimaryKey() {
        // Both fields form the key, and a new key object is built on every call.
        UserGroupPK pk = new UserGroupPK (
            this.getUserId(),
            this.getGroupId());

        return pk;
    }

    public java.lang.Long getUserId() {
        return userId;
    }

    public void setUserId(java.lang.Long userId) {
        this.userId = userId;
    }

    public java.lang.Short getGroupId() {
        return groupId;
    }

    public void setGroupId(java.lang.Short groupId) {
        this.groupId = groupId;
    }


   //**************************
   //* equals, hashCode
   //**************************

    /**
     * Returns a String that represents the value of this object.
     */
    public String toString() {
        StringBuffer str = new StringBuffer("{");
       
        // Example: {userId=1 groupId=2}. Null fields print as "null".
        str.append(
            "userId=" + getUserId() + " " +
            "groupId=" + getGroupId());
        str.append('}');

        return(str.toString());
    }

    /**
     * Compares this object with the specified object.
     * Returns true only if it is UserGroupData instance with the same content.
     * @param Object pOther
     * @return boolean true if other element has the same content
     */
    public boolean equals(Object pOther){

        // Any UserGroupData, subclasses included, passes this check. A null field matches only
        // null.
        if (pOther instanceof UserGroupData) {

            UserGroupData lTest = (UserGroupData)pOther;

            boolean lEquals = true;

            if (this.userId == null) {
                lEquals = lEquals && (lTest.userId == null);
            } else {
                lEquals = lEquals && this.userId.equals(lTest.userId);
            }

            if (this.groupId == null) {
                lEquals = lEquals && (lTest.groupId == null);
            } else {
                lEquals = lEquals && this.groupId.equals(lTest.groupId);
            }


            return lEquals;
       }else{
            return false;
       }
    }


    /**
     * Return a hashCode value for this object.
     * @return generated hash
     */
    public int hashCode() {
        // Example: userId 1L and groupId 2 give 630, then 23312. Larger values wrap around in int
        // arithmetic.
        int result = 17;
        
        result = 37*result + ((this.userId != null) ? this.userId.hashCode() : 0);
        result = 37*result + ((this.groupId != null) ? this.groupId.hashCode() : 0);

        return result;
    }
}
