package model.interfaces;

import java.io.Serializable;

/** Primary key class for Entity Bean: UserDetail. */
public class UserDetailPK implements Serializable {


    /** Holds value of attribute: userId. */
    public java.lang.Long userId;

    /** Holds value of attribute: key. */
    public java.lang.String key;



   //******************
   //* Constructors
   //******************

    /** Default constructor for primary keys */
    public UserDetailPK() {
        super();
    }

    /**
     * Constructor for {@code UserDetailPK} from primary key attributes.
     *
     * @param  userId
     * @param  key
     */
    public UserDetailPK(
        java.lang.Long userId,
        java.lang.String key) {

        // Either part may be null, and the public fields can still be changed. A key must not be
        // changed while it sits in a hash-based collection.
        this.userId = userId;

        this.key = key;
    }


   //**************************
   //* Getters and setters
   //**************************

    public java.lang.Long getUserId() {
        return userId;
    }

    public java.lang.String getKey() {
        return key;
    }


    public void setUserId(java.lang.Long userId) {
        this.userId = userId;
    }

    public void setKey(java.lang.String key) {
        this.key = key;
    }


   //**************************
   //* equals, hashCode
   //**************************

    /**
     * Returns a hash code value for the object. This method is supported for
     * the benefit of hashtables such as those provided by java.util.Hashtable.
     * @return a hash code value for this object.
     */
    public int hashCode() {
        // The hash is the sum of the part hashes, with null counting as 0. Example: userId 5L and
        // key "a" give 5 + 97 = 102. Overflow wraps around.
        int _hashCode = 0;
        
        if (this.userId != null) {
            _hashCode += this.userId.hashCode();
        }

        if (this.key != null) {
            _hashCode += this.key.hashCode();
        }


        return _hashCode;
    }

    /*
     * Returns true if the primary key by this object equal to the primary key by the parameter obj.
     * @param obj - Object passed for comparing
     * @return boolean true if obj is of the same type as this and
     * all primary key attributes are the same
     */
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof UserDetailPK)) {
            return false;
        }

        UserDetailPK pk = (UserDetailPK) obj;

        boolean eq = true;

        if (obj == null) {
            eq = false;
        }
        else {
            // Each part matches when both sides are null or both are equal. The key comparison is
            // case-sensitive.
            if (this.userId != null) {
                eq = eq && this.userId.equals(pk.getUserId());
            } else {
                eq = eq && pk.getUserId() == null;
            }
            
            if (this.key != null) {
                eq = eq && this.key.equals(pk.getKey());
            } else {
                eq = eq && pk.getKey() == null;
            }
            
        }
        return eq;
    }

    /**
     * Returns the String representation of primary key.
     */
    public String toString() {
        // Example: userId 7 and key "x" give "[.7.x.]". Null parts print as "null".
        StringBuffer toStringValue = new StringBuffer("[");
        toStringValue.append('.');
        toStringValue.append(this.userId);
        toStringValue.append('.');
        toStringValue.append(this.key);
        toStringValue.append('.');
        toStringValue.append(']');
        return(toStringValue.toString());
    }
}
