/*
 * Declares the local home used to create ApplicationMedia entities and look them up, under the
 * names COMP_NAME and JNDI_NAME. It has four create overloads, several finders that each return a
 * raw Collection, and findByPrimaryKey, which takes the three-part key (providerId, applicationId,
 * mediaId) and returns one entity.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local Home interface for Enterprise Bean: ApplicationMedia
 */

public interface ApplicationMediaLocalHome extends EJBLocalHome {

	/** Default component name of this EJB relative to the java:comp/env naming context */
	public static final String COMP_NAME = "java:comp/env/ejb/ApplicationMediaLocal";

	/**
	 * Jndi name for this local interface.
	 */
	public static final String JNDI_NAME = "model.ApplicationMediaLocalHome";

	/**
	 * The key is typed as Object, so the compiler does not check that an ApplicationMediaPK is
	 * passed.
	 */
	abstract ApplicationMediaLocal create(Object pk) throws CreateException;

	abstract ApplicationMediaLocal create(Short providerId, ApplicationLocal application, ParameterGroupLocal parameterGroup, MediaLocal media) throws CreateException;

	abstract ApplicationMediaLocal create(Short providerId, Short applicationId, Short mediaId, Short ruleGroupId, ThemeLocal theme, RuleGroupLocal ruleGroup,
			ApplicationLocal application, ParameterGroupLocal parameterGroup, MediaLocal media) throws CreateException;

	/**
	 * ApplicationMediaData.getPrimaryKey builds its key from providerId, applicationId and
	 * mediaId.
	 */
	abstract ApplicationMediaLocal create(ApplicationMediaData data) throws CreateException;

	/**
	 * Only two of the three key parts are given, so the result is a Collection rather than a
	 * single entity.
	 */
	abstract Collection findByProviderAndApplicationId(Short providerId, Short applicationId) throws FinderException;

	abstract Collection findAllByProvider(Short providerId) throws FinderException;

	abstract Collection findByThemeName(String themeName) throws FinderException;

	abstract Collection findByParameterGroupId(Short parameterGroupId) throws FinderException;

	abstract Collection findAll() throws FinderException;

	abstract Collection findBySessionTimeout(Short sessionTimeout) throws FinderException;

	abstract Collection findBySessionInactivity(Short sessionInactivity) throws FinderException;

	abstract Collection findByTraceLevel(Short traceLevel) throws FinderException;

	abstract Collection findByLanguageId(Short languageId) throws FinderException;

	abstract ApplicationMediaLocal findByPrimaryKey(ApplicationMediaPK primaryKey) throws FinderException;

}
