/*
 * Plain mutable holder describing one service credential. It holds a service configuration id, the
 * service, application, media and operation names, the operation description, a config id and a
 * parent-credential flag. It is not Serializable and keeps Object's identity-based equals and
 * hashCode.
 */
package model.interfaces;

public class ServiceCredentialData {

    private Integer serviceConfigurationId;

    private String serviceName;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    private String applicationName;

    public boolean isParentCredential() {
        return isParentCredential;
    }

    public void setParentCredential(boolean isParentCredential) {
        this.isParentCredential = isParentCredential;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }
    private String mediaName;
    private String operationName;
    private String operationDescription;
    /**
     * Defaults to false, so a credential counts as a parent only once setParentCredential(true) is
     * called.
     */
    private boolean isParentCredential=false;
    /**
     * A Short field, kept separate from the Integer serviceConfigurationId field.
     */
    private Short configId;

    public ServiceCredentialData() {

    }

    public Integer getServiceConfigurationId() {
        return serviceConfigurationId;
    }

    /**
     * The parameter name differs from the field, but the value is stored as the service
     * configuration id.
     */
    public void setServiceConfigurationId(Integer serviceId) {
        this.serviceConfigurationId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getOperationDescription() {
        return operationDescription;
    }

    /**
     * The comments argument is stored as the operation description.
     */
    public void setOperationDescription(String comments) {
        this.operationDescription = comments;
    }

    public Short getConfigId() {
        return configId;
    }

    public void setConfigId(Short configId) {
        this.configId = configId;
    }
}
