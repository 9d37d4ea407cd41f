/*
 * Local home interface whose create returns a StageDataSessionLocal; StageDataSessionUtil looks it
 * up in JNDI under COMP_NAME and caches it.
 */
package model.ejb.session;

/**
 * Home of ejb stateless <i>StageDataSessionBean</i>
 * <br>(Deployment name : <b>java:comp/env/ejb/StageDataSessionLocal</b>).
 */
public interface StageDataSessionLocalHome extends javax.ejb.EJBLocalHome
{
	public static final String COMP_NAME="java:comp/env/ejb/StageDataSessionLocal";
	public static final String JNDI_NAME="model.StageDataSessionLocalHome";

	model.ejb.session.StageDataSessionLocal create() throws javax.ejb.CreateException;
}
