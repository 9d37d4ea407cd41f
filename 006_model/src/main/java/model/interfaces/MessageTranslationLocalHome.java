/*
 * Local home for finding translation entities. Lookup by primary key yields one bean, and lookup
 * by provider and message id, optionally narrowed further, yields a collection.
 */
package model.interfaces;

/**
 * Local home of the MessageTranslation entity bean.
 */
public interface MessageTranslationLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/MessageTranslationLocal";
	public static final String JNDI_NAME = "model.MessageTranslationLocalHome";

	public java.util.Collection findByProviderAndMessageId(Short provider, Long msgId) throws javax.ejb.FinderException;

	/**
	 * Language is passed as a String here, while the primary key holds a Short language id.
	 */
	public java.util.Collection findByProviderMessageAndLanguage(Short provider, Long msgId, String language) throws javax.ejb.FinderException;

	/**
	 * Narrows by application and media ids instead of a language.
	 */
	public java.util.Collection findByProviderMessageAndDefaultLanguage(Short provider, Long msgId, Short applicationId, Short mediaId) throws javax.ejb.FinderException;

	public MessageTranslationLocal findByPrimaryKey(MessageTranslationPK pk) throws javax.ejb.FinderException;

}
