/*
 * Local home interface whose create returns a UserGroupSessionLocal; UserGroupSessionUtil looks it
 * up in JNDI under COMP_NAME and caches it.
 */
package model.ejb.session;

/**
 * Home of ejb stateless <i>UserGroupSessionBean</i>
 * <br>(Deployment name : <b>java:comp/env/ejb/UserGroupSessionLocal</b>).
 */
public interface UserGroupSessionLocalHome extends javax.ejb.EJBLocalHome
{
	public static final String COMP_NAME="java:comp/env/ejb/UserGroupSessionLocal";
	public static final String JNDI_NAME="model.UserGroupSessionLocalHome";

	model.ejb.session.UserGroupSessionLocal create() throws javax.ejb.CreateException;
}
