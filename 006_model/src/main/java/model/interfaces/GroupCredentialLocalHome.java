/*
 * Local home interface that its create accepts any object for, and whose findByPrimaryKey locates
 * one entity by its two-part GroupCredentialPK.
 */
package model.interfaces;

/**
 * Local home of the GroupCredential entity bean.
 */
public interface GroupCredentialLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/GroupCredentialLocal";
	public static final String JNDI_NAME = "model.GroupCredentialLocalHome";

	public void create(Object object) throws javax.ejb.CreateException;

	public GroupCredentialLocal findByPrimaryKey(GroupCredentialPK pk) throws javax.ejb.FinderException;

}
