package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.ApplicationMediaBean;

/**
 * Implementation of a Container Managed Persistence Entity Bean EJB
 * using the J2EE Patterns - Value Object Pattern.
 * <p>
 * This EJB represents an Application Media.
 *
 */

public abstract class ApplicationMediaCMP extends ApplicationMediaBean implements EntityBean {

	/**
	 * Returns DataHolder object associated with this Bean
	 *
	 * @return an instance of ApplicationMediaData
	 */
	@Override
	public ApplicationMediaData getData() {
		// Stays null only if the constructor fails, and then the catch below throws, so a normal
		// return never yields null.
		ApplicationMediaData dataHolder = null;
		try {

			// Create the data holder and copy every persistent field into it
			dataHolder = new ApplicationMediaData();

			// Only the getters here are abstract and container-implemented. Any runtime failure is
			// rethrown as EJBException, the EJB system-exception type.
			dataHolder.setProviderId(getProviderId());
			dataHolder.setApplicationId(getApplicationId());
			dataHolder.setMediaId(getMediaId());
			dataHolder.setRuleGroupId(getRuleGroupId());
			dataHolder.setSessionTimeout(getSessionTimeout());
			dataHolder.setSessionInactivity(getSessionInactivity());
			dataHolder.setTraceLevel(getTraceLevel());
			dataHolder.setThemeName(getThemeName());
			dataHolder.setParameterGroupId(getParameterGroupId());
			dataHolder.setLanguageId(getLanguageId());

		} catch (RuntimeException re) {
			throw new EJBException(re);
		}
		return dataHolder;
	}

	/**
	 * Set the values of a DataHolder object to the Bean; the primary key
	 * fields are not changed.
	 *
	 * @param dataHolder
	 *            holding data
	 */
	@Override
	public void setData(ApplicationMediaData dataHolder) {
		try {
			// The key fields are left out on purpose. Once an entity exists, the container rejects
			// changes to its CMP primary-key fields, so only non-key fields are copied.
			setRuleGroupId(dataHolder.getRuleGroupId());
			setSessionTimeout(dataHolder.getSessionTimeout());
			setSessionInactivity(dataHolder.getSessionInactivity());
			setTraceLevel(dataHolder.getTraceLevel());
			setThemeName(dataHolder.getThemeName());
			setParameterGroupId(dataHolder.getParameterGroupId());
			setLanguageId(dataHolder.getLanguageId());
		} catch (Exception e) {
			// This catches Exception rather than RuntimeException, so anything thrown by the
			// accessors is wrapped. A null dataHolder ends up here as a wrapped
			// NullPointerException.
			throw new EJBException(e);
		}
	}

	/**
	 * The lifecycle callbacks are empty because the container loads and stores the abstract CMP
	 * fields itself.
	 */
	public void ejbLoad() {
	}

	public void ejbStore() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setEntityContext(EntityContext ctx) {
	}

	public void unsetEntityContext() {
	}

	public void ejbRemove() throws RemoveException {
	}

	// abstract Accessor methods, setters and getters for Accessor methods

	/**
	 * Part of the primary key (providerId, applicationId, mediaId)
	 * 
	 * @param providerId
	 *            the provider id
	 */
	@Override
	public abstract void setProviderId(Short providerId);

	@Override
	public abstract Short getProviderId();

	/**
	 * Part of the primary key (providerId, applicationId, mediaId)
	 * 
	 * @param applicationId
	 *            the application id
	 */
	@Override
	public abstract void setApplicationId(Short applicationId);

	@Override
	public abstract Short getApplicationId();

	/**
	 * Part of the primary key (providerId, applicationId, mediaId)
	 * 
	 * @param mediaId
	 *            the media id
	 */
	@Override
	public abstract void setMediaId(Short mediaId);

	@Override
	public abstract Short getMediaId();

	/**
	 * The id of the Rule Group that the Application Media is associated with
	 * 
	 * @param ruleGroupId
	 *            the rule group id
	 */
	@Override
	public abstract void setRuleGroupId(Short ruleGroupId);

	@Override
	public abstract Short getRuleGroupId();

	/**
	 * The maximum Session timeout
	 * 
	 * @param sessionTimeout
	 *            the session timeout
	 */
	@Override
	public abstract void setSessionTimeout(Short sessionTimeout);

	@Override
	public abstract Short getSessionTimeout();

	/**
	 * The maximum Session Inactivity
	 * 
	 * @param sessionInactivity
	 *            the session inactivity
	 */
	@Override
	public abstract void setSessionInactivity(Short sessionInactivity);

	@Override
	public abstract Short getSessionInactivity();

	/**
	 * The trace level
	 * 
	 * @param traceLevel
	 *            the trace level
	 */
	@Override
	public abstract void setTraceLevel(Short traceLevel);

	@Override
	public abstract Short getTraceLevel();

	/**
	 * The name of the Theme for the Application Media.
	 * 
	 * @param themeName
	 *            the theme name
	 */
	@Override
	public abstract void setThemeName(String themeName);

	@Override
	public abstract String getThemeName();

	/**
	 * The id of the Parameter Group for the Application Media.
	 * 
	 * @param parameterGroupId
	 *            the parameter group id
	 */
	@Override
	public abstract void setParameterGroupId(Short parameterGroupId);

	@Override
	public abstract Short getParameterGroupId();

	/**
	 * The id of the Language for the Application Media.
	 * 
	 * @param languageId
	 *            the language id
	 */
	@Override
	public abstract void setLanguageId(Short languageId);

	@Override
	public abstract Short getLanguageId();
}
