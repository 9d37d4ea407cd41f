/*
 * Local home that finds one program-application entity by its three-part ProgramApplicationPK.
 * COMP_NAME is the name that ProgramApplicationUtil looks up.
 */
package model.interfaces;

/**
 * Local home of the ProgramApplication entity bean.
 */
public interface ProgramApplicationLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ProgramApplicationLocal";
	public static final String JNDI_NAME = "model.ProgramApplicationLocalHome";

	public ProgramApplicationLocal findByPrimaryKey(ProgramApplicationPK pk) throws javax.ejb.FinderException;

}
