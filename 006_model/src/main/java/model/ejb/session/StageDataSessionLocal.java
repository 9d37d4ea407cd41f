package model.ejb.session;

/**
 * Local interface of the StageDataSession bean.
 */
public interface StageDataSessionLocal extends javax.ejb.EJBLocalObject {

	/** Sets the stage (of the service, media, application and provider; config: the service configuration, null for the default) and language read. */
	public void initialize(Short providerId, Short applicationId, Short mediaId, String serviceId, Short stage, Short config,
			String language) throws model.exceptions.DIFModelException;

	/** The stage's messages (name to text); withDefaults: also the default-language ones its language lacks. */
	public java.util.HashMap<String, String> getStageMessages(boolean withDefaults) throws model.exceptions.DIFModelException;

}
