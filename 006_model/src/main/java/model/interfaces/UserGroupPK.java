package model.interfaces;

import java.io.Serializable;

/** Primary key class for Entity Bean: UserGroup. */
public class UserGroupPK implements Serializable {


    /** Holds value of attribute: userId. */
    public java.lang.Long userId;

    /** Holds value of attribute: groupId. */
    public java.lang.Short groupId;



   //******************
   //* Constructors
   //******************

    /** Default constructor for primary keys */
    public UserGroupPK() {
        super();
    }

    /**
     * Constructor for {@code UserGroupPK} from primary key attributes.
     *
     * @param  userId
     * @param  groupId
     */
    public UserGroupPK(
        java.lang.Long userId,
        java.lang.Short groupId) {

        // Either part may be null, and the public fields can still be changed. A key must not be
        // changed while it sits in a hash-based collection.
        this.userId = userId;

        this.groupId = groupId;
    }


   //**************************
   //* Getters and setters
   //**************************

    public java.lang.Long getUserId() {
        return userId;
    }

    public java.lang.Short getGroupId() {
        return groupId;
    }


    public void setUserId(java.lang.Long userId) {
        this.userId = userId;
    }

    public void setGroupId(java.lang.Short groupId) {
        this.groupId = groupId;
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
        // The hash is the sum of the part hashes, with null counting as 0. Example: userId 1L and
        // groupId 2 give 3. Swapping the two values gives the same hash, but equals still tells
        // the keys apart.
        int _hashCode = 0;
        
        if (this.userId != null) {
            _hashCode += this.userId.hashCode();
        }

        if (this.groupId != null) {
            _hashCode += this.groupId.hashCode();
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
        if (!(obj instanceof UserGroupPK)) {
            return false;
        }

        UserGroupPK pk = (UserGroupPK) obj;

        boolean eq = true;

        if (obj == null) {
            eq = false;
        }
        else {
            // Each part matches when both sides are null or both are equal.
            if (this.userId != null) {
                eq = eq && this.userId.equals(pk.getUserId());
            } else {
                eq = eq && pk.getUserId() == null;
            }
            
            if (this.groupId != null) {
                eq = eq && this.groupId.equals(pk.getGroupId());
            } else {
                eq = eq && pk.getGroupId() == null;
            }
            
        }
        return eq;
    }

    /**
     * Returns the String representation of primary key.
     */
    public String toString() {
        // Example: userId 1 and groupId 2 give "[.1.2.]". Null parts print as "null".
        StringBuffer toStringValue = new StringBuffer("[");
        toStringValue.append('.');
        toStringValue.append(this.userId);
        toStringValue.append('.');
        toStringValue.append(this.groupId);
        toStringValue.append('.');
        toStringValue.append(']');
        return(toStringValue.toString());
    }
}
