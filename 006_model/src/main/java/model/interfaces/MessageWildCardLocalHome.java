package model.interfaces;

/**
 * Local home of the MessageWildCard entity bean.
 */
public interface MessageWildCardLocalHome extends javax.ejb.EJBLocalHome {
	/**
	 * MessageWildCardUtil resolves COMP_NAME. No create or finder methods are declared.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/MessageWildCardLocal";
	public static final String JNDI_NAME = "model.MessageWildCardLocalHome";

}
