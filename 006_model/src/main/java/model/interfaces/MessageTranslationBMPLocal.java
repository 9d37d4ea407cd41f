package model.interfaces;

/**
 * Local interface of the MessageTranslationBMP bean.
 */
public interface MessageTranslationBMPLocal extends javax.ejb.EJBLocalObject {

	/**
	 * Returns MessageTranslationData, not MessageTranslationBMPData, so the result carries no
	 * provider, message or language ids.
	 */
	public MessageTranslationData getData();

}
