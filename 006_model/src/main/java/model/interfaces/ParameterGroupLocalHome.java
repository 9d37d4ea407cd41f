/*
 * Local home for the parameter group entity. create takes a ParameterGroupData and returns void,
 * so callers get no local reference back.
 */
package model.interfaces;

/**
 * Local home of the ParameterGroup entity bean.
 */
public interface ParameterGroupLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ParameterGroupLocal";
	public static final String JNDI_NAME = "model.ParameterGroupLocalHome";

	public void create(ParameterGroupData paramGroupData) throws javax.ejb.CreateException;

}
