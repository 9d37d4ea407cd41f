/*
 * Holds six values as a plain mutable bean: a group type, a name, a user name, a credential name,
 * and short and long ids. Callers fill it through the setters and read it back through the
 * getters. Nothing is checked or defaulted, so each getter returns null until its setter is
 * called.
 */
package model.interfaces;

/**
 * Unlike the other value objects here, it does not implement Serializable.
 */
public class UserGroupServiceCredentialData  {

   //****************
   //* Attributes
   //****************

    private String UserGroupType;

    private String name;

    private String username;

    private String credName;

    private Short grID;

    private Long usID;


   //********************
   //* Getters & Setters
   //********************

    public String getUserGroupType() {
        return UserGroupType;
    }

    public void setUserGroupType(String UserGroupType) {
        this.UserGroupType = UserGroupType;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the lowercase field username, despite the camel-case accessor name.
     */
    public String getUserName() {
        return this.username;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public String getCredName() {
        return this.credName;
    }

    public void setCredName(String credName) {
        this.credName = credName;
    }

    public Short getGrID() {
        return this.grID;
    }

    public void setGrID(Short grID) {
        this.grID = grID;
    }

    public Long getUsID() {
        return this.usID;
    }

    public void setUsID(Long usID) {
        this.usID = usID;
    }




}
