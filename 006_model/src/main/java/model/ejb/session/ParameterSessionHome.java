/*
 * Remote home interface that clients look up to create a ParameterSession stateless bean; it holds
 * the bean's component and global lookup names.
 */
package model.ejb.session;

/**
 * Home of ejb stateless <i>ParameterSessionBean</i>
 * <br>(Deployment name : ParameterSession).
 * 
 */
public interface ParameterSessionHome extends javax.ejb.EJBHome
{
	public static final String COMP_NAME="java:comp/env/ejb/ParameterSession";
	public static final String JNDI_NAME="ParameterSession";

  model.ejb.session.ParameterSession create() 
  	throws javax.ejb.CreateException,java.rmi.RemoteException;
}
