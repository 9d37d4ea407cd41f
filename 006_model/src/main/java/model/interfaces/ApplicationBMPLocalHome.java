package model.interfaces;

/**
 * Local home of the ApplicationBMP entity bean.
 */
public interface ApplicationBMPLocalHome extends javax.ejb.EJBLocalHome {
	/**
	 * ApplicationBMPUtil looks up this component-environment name.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/ApplicationBMPLocal";
	public static final String JNDI_NAME = "model.ApplicationBMPLocalHome";

}
