package model.interfaces;

/**
 * Local home of the RuleGroup entity bean.
 */
public interface RuleGroupLocalHome extends javax.ejb.EJBLocalHome {
	/**
	 * COMP_NAME is the name RuleGroupUtil looks up; no finders are declared here.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/RuleGroupLocal";
	public static final String JNDI_NAME = "model.RuleGroupLocalHome";

}
