/*
 * Remote home for the program-application session bean, holding its component and global lookup
 * names and a create method that returns the remote view.
 */
package model.ejb.session;

/**
 * Home of ejb stateless <i>ProgramApplicationSessionBean</i>
 * <br>(Deployment name : ProgramApplicationSession).
 * 
 */
public interface ProgramApplicationSessionHome extends javax.ejb.EJBHome
{
	public static final String COMP_NAME="java:comp/env/ejb/ProgramApplicationSession";
	public static final String JNDI_NAME="ProgramApplicationSession";

  ProgramApplicationSession create() 
  	throws javax.ejb.CreateException,java.rmi.RemoteException;
}
