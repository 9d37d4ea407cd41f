package tasks;

import controller.exceptions.DIFException;
import model.exceptions.DIFModelException;
import model.interfaces.StageConfigData;
import model.interfaces.StageData;

/**
 * The stage a legacy request runs: its ids (provider, application, media, service, stage), its
 * definition, the configuration it runs with and the name of its service, as read from the model.
 */
public class DIFStage {

	/**
	 * All fields are final, so a stage is fixed once built. The constructor accepts null for any
	 * of them.
	 */
	private final Short providerId;
	private final Short applicationId;
	private final Short mediaId;
	private final String serviceId;
	private final Short stage;
	private final StageData stageData;
	private final StageConfigData stageConfigData;
	private final String serviceName;

	public DIFStage(Short providerId, Short applicationId, Short mediaId, String serviceId, Short stage, StageData stageData,
			StageConfigData stageConfigData, String serviceName) {
		this.providerId = providerId;
		this.applicationId = applicationId;
		this.mediaId = mediaId;
		this.serviceId = serviceId;
		this.stage = stage;
		this.stageData = stageData;
		this.stageConfigData = stageConfigData;
		this.serviceName = serviceName;
	}

	public Short getProviderId() {
		return providerId;
	}

	public Short getApplicationId() {
		return applicationId;
	}

	public Short getMediaId() {
		return mediaId;
	}

	public String getServiceId() {
		return serviceId;
	}

	/** The stage's number within its service. */
	public Short getStage() {
		return stage;
	}

	/** The stage's definition (business object, view...). */
	public StageData getStageData() throws DIFModelException {
		// Throws instead of returning null, so callers never receive a null definition.
		if (stageData == null)
			throw new DIFModelException("The stage has no definition");
		return stageData;
	}

	/** The configuration the stage runs with. */
	public StageConfigData getStageConfigData() throws DIFException {
		// Unlike getStageData, this throws DIFException rather than DIFModelException.
		if (stageConfigData == null)
			throw new DIFException("The stage has no configuration");
		return stageConfigData;
	}

	public String getServiceName() throws DIFModelException, DIFException {
		// DIFModelException is declared, but only DIFException is thrown here.
		if (serviceName == null)
			throw new DIFException("The stage's service has no name");
		return serviceName;
	}
}
