package model.interfaces;

/**
 * Local home of the Provider entity bean.
 */
public interface ProviderLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ProviderLocal";
	public static final String JNDI_NAME = "model.ProviderLocalHome";

	/**
	 * Returns a raw Collection; callers must cast each element.
	 */
	public java.util.Collection findAllProvidersWithService() throws javax.ejb.FinderException;

}
