package model.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for Enterprise Bean: ApplicationMedia
 */
public interface ApplicationMediaLocal extends EJBLocalObject {
	/**
	 * Part of the primary key (providerId, applicationId, mediaId)
	 */
	abstract Short getProviderId();

	/**
	 * Key setters are exposed here, but the container rejects key changes once the entity exists,
	 * and setData never calls them.
	 */
	abstract void setProviderId(Short providerId);

	/**
	 * Part of the primary key (providerId, applicationId, mediaId)
	 */
	abstract Short getApplicationId();

	abstract void setApplicationId(Short applicationId);

	/**
	 * Part of the primary key (providerId, applicationId, mediaId)
	 */
	abstract Short getMediaId();

	abstract void setMediaId(Short mediaId);

	/**
	 * The id of the Rule Group that the Application Media is associated with
	 */
	abstract Short getRuleGroupId();

	abstract void setRuleGroupId(Short ruleGroupId);

	/**
	 * The maximum Session timeout
	 */
	abstract Short getSessionTimeout();

	abstract void setSessionTimeout(Short sessionTimeout);

	/**
	 * The maximum Session Inactivity
	 */
	abstract Short getSessionInactivity();

	abstract void setSessionInactivity(Short sessionInactivity);

	/**
	 * The trace level
	 */
	abstract Short getTraceLevel();

	abstract void setTraceLevel(Short traceLevel);

	/**
	 * The name of the Theme for the Application Media.
	 */
	abstract String getThemeName();

	abstract void setThemeName(String themeName);

	/**
	 * The id of the Parameter Group for the Application Media.
	 */
	abstract Short getParameterGroupId();

	abstract void setParameterGroupId(Short parameterGroupId);

	/**
	 * The id of the Language for the Application Media.
	 */
	abstract Short getLanguageId();

	abstract void setLanguageId(Short languageId);

	/**
	 * None of the relationship accessors from here down are carried by getData or setData. Only
	 * the plain fields travel in ApplicationMediaData.
	 */
	abstract ThemeLocal getTheme();

	abstract void setTheme(ThemeLocal theme);

	abstract RuleGroupLocal getRuleGroup();

	abstract void setRuleGroup(RuleGroupLocal ruleGroup);

	abstract ApplicationLocal getApplication();

	abstract void setApplication(ApplicationLocal application);

	abstract ParameterGroupLocal getParameterGroup();

	abstract void setParameterGroup(ParameterGroupLocal parameterGroup);

	/**
	 * This is a raw Collection, so the element type is not checked at compile time.
	 */
	abstract Collection getServiceConfigurations();

	abstract void setServiceConfigurations(Collection serviceConfigurations);

	abstract MediaLocal getMedia();

	abstract void setMedia(MediaLocal media);

	/**
	 * Returns DataHolder object associated with this Bean
	 * 
	 * @return an instance of ApplicationMediaData
	 */
	abstract ApplicationMediaData getData();

	/**
	 * Set the values of a DataHolder object to the Bean
	 * 
	 * @param data
	 *            holding data
	 */
	abstract void setData(ApplicationMediaData data);
}
