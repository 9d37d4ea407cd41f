/*
 * Local home for parameter entities. It can create one from any object, find one by primary key or
 * by provider, application and key, or list those in a group.
 */
package model.interfaces;

import java.util.ArrayList;

/**
 * Local home of the Parameter entity bean.
 */
public interface ParameterLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ParameterLocal";
	public static final String JNDI_NAME = "model.ParameterLocalHome";

	/**
	 * Parameter type is Object, so the compiler checks nothing about what is passed.
	 */
	public void create(Object object) throws javax.ejb.CreateException;

	public ArrayList findByParameterGroup(Short parameterGroup) throws javax.ejb.FinderException;

	public ParameterLocal findByProviderApplicationAndKey(Short providerId, Short applicationId, String key) throws javax.ejb.FinderException;

	public ParameterLocal findByPrimaryKey(ParameterPK parameterPK) throws javax.ejb.FinderException;

}
