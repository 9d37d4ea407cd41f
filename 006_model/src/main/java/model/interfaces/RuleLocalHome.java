package model.interfaces;

/**
 * Local home of the Rule entity bean.
 */
public interface RuleLocalHome extends javax.ejb.EJBLocalHome {
	/**
	 * COMP_NAME is the name RuleUtil looks up; no finders are declared here.
	 */
	public static final String COMP_NAME = "java:comp/env/ejb/RuleLocal";
	public static final String JNDI_NAME = "model.RuleLocalHome";

}
