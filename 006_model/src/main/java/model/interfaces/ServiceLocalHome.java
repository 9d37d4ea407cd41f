/*
 * Declares how callers create and find Service entities: ServiceUtil.getLocalHome looks up
 * COMP_NAME and returns this interface, whose two create overloads and two finders the EJB
 * container implements.
 */
package model.interfaces;

/**
 * Local home of the Service entity bean (creates match ServiceBean's ejbCreate methods).
 */
public interface ServiceLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ServiceLocal";
	public static final String JNDI_NAME = "model.ServiceLocalHome";

	public model.interfaces.ServiceLocal create(java.lang.String serviceId, model.interfaces.MessageLocal messageByDescriptionmessageidAndProviderid,
			model.interfaces.MessageLocal messageByNamemessageidAndProviderid) throws javax.ejb.CreateException;

	public model.interfaces.ServiceLocal create(model.interfaces.ServiceData data) throws javax.ejb.CreateException;

	/**
	 * Returns the matches as a raw Collection, empty when nothing matches, so callers must cast
	 * each element.
	 */
	public java.util.Collection findByProviderServiceAndLanguage(Short providerId, String serviceId, Short languageId) throws javax.ejb.FinderException;

	public model.interfaces.ServiceLocal findByPrimaryKey(model.interfaces.ServicePK pk) throws javax.ejb.FinderException;

}
