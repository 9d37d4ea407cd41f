/*
 * Local home that creates a translation entity from a MessageTranslationBMPData. COMP_NAME is the
 * environment name that the util class looks up.
 */
package model.interfaces;

/**
 * Local home of the MessageTranslationBMP entity bean.
 */
public interface MessageTranslationBMPLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/MessageTranslationBMPLocal";
	public static final String JNDI_NAME = "model.MessageTranslationBMPLocalHome";

	public MessageTranslationBMPLocal create(MessageTranslationBMPData data) throws javax.ejb.CreateException;

}
