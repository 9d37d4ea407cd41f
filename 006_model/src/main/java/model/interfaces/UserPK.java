package model.interfaces;

import java.io.Serializable;

/** Primary key class for Entity Bean: User. */
public class UserPK implements Serializable {


    /** Holds value of attribute: userId. */
    public java.lang.Long userId;



   //******************
   //* Constructors
   //******************

    /** Default constructor for primary keys */
    public UserPK() {
        super();
    }

    /**
     * Constructor for {@code UserPK} from primary key attributes.
     *
     * @param  userId
     */
    public UserPK(
        java.lang.Long userId) {

        // The value may be null and the public field can still be changed. A key must not be
        // changed while it sits in a hash-based collection.
        this.userId = userId;
    }


   //**************************
   //* Getters and setters
   //**************************

    public java.lang.Long getUserId() {
        return userId;
    }


    public void setUserId(java.lang.Long userId) {
        this.userId = userId;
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
        // The hash is Long.hashCode of userId, or 0 when it is null. Example: userId 42L gives 42.
        int _hashCode = 0;
        
        if (this.userId != null) {
            _hashCode += this.userId.hashCode();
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
        if (!(obj instanceof UserPK)) {
            return false;
        }

        UserPK pk = (UserPK) obj;

        boolean eq = true;

        if (obj == null) {
            eq = false;
        }
        else {
            // Two keys match when both userId values are null or both are equal.
            if (this.userId != null) {
                eq = eq && this.userId.equals(pk.getUserId());
            } else {
                eq = eq && pk.getUserId() == null;
            }
            
        }
        return eq;
    }

    /**
     * Returns the String representation of primary key.
     */
    public String toString() {
        // Example: userId 42 gives "[.42.]", and a null userId gives "[.null.]".
        StringBuffer toStringValue = new StringBuffer("[");
        toStringValue.append('.');
        toStringValue.append(this.userId);
        toStringValue.append('.');
        toStringValue.append(']');
        return(toStringValue.toString());
    }
}
