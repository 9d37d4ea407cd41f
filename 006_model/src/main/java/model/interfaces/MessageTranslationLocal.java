package model.interfaces;

/**
 * Local interface of the MessageTranslation bean.
 */
public interface MessageTranslationLocal extends javax.ejb.EJBLocalObject {

	public MessageTranslationData getData();

	/**
	 * Takes the same text-and-custom object that getData returns, with no key fields.
	 */
	public void setData(MessageTranslationData data);

}
