/*
 * Local home interface that ConfigUserCredentialUtil looks up by COMP_NAME; create accepts any
 * object, and findByPrimaryKey locates one entity by its four-part ConfigUserCredentialPK.
 */
package model.interfaces;

/**
 * Local home of the ConfigUserCredential entity bean.
 */
public interface ConfigUserCredentialLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ConfigUserCredentialLocal";
	public static final String JNDI_NAME = "model.ConfigUserCredentialLocalHome";

	public void create(Object object) throws javax.ejb.CreateException;

	public ConfigUserCredentialLocal findByPrimaryKey(ConfigUserCredentialPK pk) throws javax.ejb.FinderException;

}
