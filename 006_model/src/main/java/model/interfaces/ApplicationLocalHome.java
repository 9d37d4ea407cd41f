/*
 * Local home interface that ApplicationUtil looks up by COMP_NAME; it declares a create taking any
 * object and a finder returning the applications of a provider id.
 */
package model.interfaces;

/**
 * Local home of the Application entity bean.
 */
public interface ApplicationLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ApplicationLocal";
	public static final String JNDI_NAME = "model.ApplicationLocalHome";

	public void create(Object object) throws javax.ejb.CreateException;

	public java.util.Collection findAllByProvider(Short providerId) throws javax.ejb.FinderException;

}
