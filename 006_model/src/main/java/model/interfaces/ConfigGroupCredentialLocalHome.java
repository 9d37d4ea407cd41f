/*
 * Local home interface that ConfigGroupCredentialUtil looks up by COMP_NAME; create accepts any
 * object, and findByPrimaryKey locates one entity by its four-part ConfigGroupCredentialPK.
 */
package model.interfaces;

/**
 * Local home of the ConfigGroupCredential entity bean.
 */
public interface ConfigGroupCredentialLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ConfigGroupCredentialLocal";
	public static final String JNDI_NAME = "model.ConfigGroupCredentialLocalHome";

	public void create(Object object) throws javax.ejb.CreateException;

	public ConfigGroupCredentialLocal findByPrimaryKey(ConfigGroupCredentialPK pk) throws javax.ejb.FinderException;

}
