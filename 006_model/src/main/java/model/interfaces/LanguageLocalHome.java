package model.interfaces;

/**
 * Local home of the Language entity bean.
 */
public interface LanguageLocalHome extends javax.ejb.EJBLocalHome {
	/**
	 * LanguageUtil looks up COMP_NAME. This home declares no create or finder methods.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/LanguageLocal";
	public static final String JNDI_NAME = "model.LanguageLocalHome";

}
