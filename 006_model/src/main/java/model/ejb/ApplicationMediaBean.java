/*
 * Abstract accessor contract for an application-media record: provider, application, media, rule
 * group, parameter group and language ids, session timeout and inactivity, trace level and theme
 * name. All of them except the theme are Short wrappers, so they can be null. A concrete subclass
 * has to hold the state.
 */
package model.ejb;

import model.interfaces.ApplicationMediaData;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public abstract class ApplicationMediaBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public ApplicationMediaBean() {
	}

	/**
	 * Moves every field at once to or from an ApplicationMediaData holder. Implementations supply
	 * both directions.
	 */
	public abstract ApplicationMediaData getData();

	public abstract void setData(ApplicationMediaData dataHolder);

	public abstract void setProviderId(Short providerId);

	public abstract Short getProviderId();

	public abstract void setApplicationId(Short applicationId);

	public abstract Short getApplicationId();

	public abstract void setMediaId(Short mediaId);

	public abstract Short getMediaId();

	public abstract void setRuleGroupId(Short ruleGroupId);

	public abstract Short getRuleGroupId();

	public abstract void setSessionTimeout(Short sessionTimeout);

	public abstract Short getSessionTimeout();

	public abstract void setSessionInactivity(Short sessionInactivity);

	public abstract Short getSessionInactivity();

	public abstract void setTraceLevel(Short traceLevel);

	public abstract Short getTraceLevel();

	public abstract void setThemeName(String themeName);

	public abstract String getThemeName();

	public abstract void setParameterGroupId(Short parameterGroupId);

	public abstract Short getParameterGroupId();

	public abstract void setLanguageId(Short languageId);

	public abstract Short getLanguageId();

}
