/*
 * Local home for in-container clients of the parameter session bean, giving its component and
 * global lookup names and a create method that returns the local view.
 */
package model.ejb.session;

/**
 * Home of ejb stateless <i>ParameterSessionBean</i>
 * <br>(Deployment name : <b>java:comp/env/ejb/ParameterSessionLocal</b>).
 * 
 */
public interface ParameterSessionLocalHome extends javax.ejb.EJBLocalHome
{
	public static final String COMP_NAME="java:comp/env/ejb/ParameterSessionLocal";
	public static final String JNDI_NAME="model.ParameterSessionLocalHome";

  model.ejb.session.ParameterSessionLocal create() throws javax.ejb.CreateException;
}
