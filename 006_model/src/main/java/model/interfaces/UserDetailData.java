package model.interfaces;

import java.io.Serializable;

/** Value Object for UserDetail data. */
public class UserDetailData implements Serializable {

   //****************
   //* Attributes
   //****************

    private java.lang.Long userId;

    private java.lang.String key;

    private java.lang.String value;



   //******************
   //* Constructors
   //******************

    public UserDetailData() {
        super();
    }

    public UserDetailData(
        java.lang.Long userId,
        java.lang.String key,
        java.lang.String value) {

        // The values go through the setters, so a subclass that overrides them, such as
        // UserDetailBMPData, decides where they are stored.
        this.setUserId(userId);
        this.setKey(key);
        this.setValue(value);
    }

    /**
     * Create new VO with deep copy.
     * @param otherData - origin data
     */
    public UserDetailData(UserDetailData otherData) {

        // Long and String are immutable, so sharing the references gives an independent copy. A
        // null otherData throws NullPointerException.
        this.setUserId(otherData.getUserId());
        this.setKey(otherData.getKey());
        this.setValue(otherData.getValue());
    }


   //********************
   //* Getters & Setters
   //********************

    /**
     * Get primary key.
     * @return newly created primary key object
     */
    public UserDetailPK getPrimaryKey() {
        // A new key from userId and key; value is left out. Changing this object afterwards does
        // not change a key already returned.
        UserDetailPK pk = new UserDetailPK(
            this.getUserId(),
            this.getKey());

        return pk;
    }

    public java.lang.Long getUserId() {
        return userId;
    }

    public void setUserId(java.lang.Long userId) {
        this.userId = userId;
    }

    public java.lang.String getKey() {
        return key;
    }

    public void setKey(java.lang.String key) {
        this.key = key;
    }

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }


   //**************************
   //* equals, hashCode
   //**************************

    /**
     * Returns a String that represents the value of this object.
     */
    public String toString() {
        StringBuffer str = new StringBuffer("{");
       
        // Example: {userId=1 key=a value=b}. Null fields print as "null".
        str.append(
            "userId=" + getUserId() + " " +
            "key=" + getKey() + " " +
            "value=" + getValue());
        str.append('}');

        return(str.toString());
    }

    /**
     * Compares this object with the specified object.
     * Returns true only if it is UserDetailData instance with the same content.
     * @param Object pOther
     * @return boolean true if other element has the same content
     */
    public boolean equals(Object pOther){

        // Any UserDetailData, subclasses included, passes this check. All three fields must match,
        // value included, so this is stricter than primary-key equality. A null field matches only
        // null.
        if (pOther instanceof UserDetailData) {

            UserDetailData lTest = (UserDetailData)pOther;

            boolean lEquals = true;

            if (this.userId == null) {
                lEquals = lEquals && (lTest.userId == null);
            } else {
                lEquals = lEquals && this.userId.equals(lTest.userId);
            }

            if (this.key == null) {
                lEquals = lEquals && (lTest.key == null);
            } else {
                lEquals = lEquals && this.key.equals(lTest.key);
            }

            if (this.value == null) {
                lEquals = lEquals && (lTest.value == null);
            } else {
                lEquals = lEquals && this.value.equals(lTest.value);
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
        // Example: userId 1L with key and value null gives 630, then 23310, then 862470. Each step
        // is 37*result plus the field's hash, and it wraps on int overflow.
        int result = 17;
        
        result = 37*result + ((this.userId != null) ? this.userId.hashCode() : 0);
        result = 37*result + ((this.key != null) ? this.key.hashCode() : 0);
        result = 37*result + ((this.value != null) ? this.value.hashCode() : 0);

        return result;
    }
}
