/*
 * Serializable value object carrying the seven fields of one service configuration operation. The
 * entity bean fills it in getData and reads it back in setData. It can be built empty, from
 * individual values, or as a copy of another instance, and it derives its primary key object on
 * demand. equals and hashCode cover all seven fields, and a null field matches only another null,
 * so instances behave as values in hash-based collections.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data class ServiceConfigurationOperationData for use with
 * EntityBean: ServiceConfigurationOperation
 *
 */
public class ServiceConfigurationOperationData implements Serializable {
    /**
     * Every field except enabled is a boxed type or a String and may be null. Nothing in this
     * class validates the values.
     */
    private Long serviceConfigurationOperationId;
    private Integer serviceConfigurationId;
    private String name;
    private Short providerId;
    private Long descriptionMessageId;
    private boolean enabled;
    private Long errorMessageId;

    /**
     * Leaves every boxed field null and enabled false, ready for the bean's getData to fill
     * through the setters.
     */
    public ServiceConfigurationOperationData() {
    }

    /**
     * Routes each argument through its setter, so any logic later added to a setter applies here
     * too.
     */
    public ServiceConfigurationOperationData(Long serviceConfigurationOperationId,
        Integer serviceConfigurationId, String name, Short providerId,
        Long descriptionMessageId, boolean enabled, Long errorMessageId) {
        setServiceConfigurationOperationId(serviceConfigurationOperationId);
        setServiceConfigurationId(serviceConfigurationId);
        setName(name);
        setProviderId(providerId);
        setDescriptionMessageId(descriptionMessageId);
        setEnabled(enabled);
        setErrorMessageId(errorMessageId);
    }

    /**
     * Copies each field from otherData. The boxed number types and String are immutable, so
     * sharing the references still gives an independent copy. A null otherData throws
     * NullPointerException.
     */
    public ServiceConfigurationOperationData(
        ServiceConfigurationOperationData otherData) {
        setServiceConfigurationOperationId(otherData
            .getServiceConfigurationOperationId());
        setServiceConfigurationId(otherData.getServiceConfigurationId());
        setName(otherData.getName());
        setProviderId(otherData.getProviderId());
        setDescriptionMessageId(otherData.getDescriptionMessageId());
        setEnabled(otherData.getEnabled());
        setErrorMessageId(otherData.getErrorMessageId());
    }

    /**
     * @return the primary key for this data class
     */
    public ServiceConfigurationOperationPK getPrimaryKey() {
        // Builds a new key on every call, holding only the operation id. If the id is null the key
        // holds null, and two such keys compare equal.
        ServiceConfigurationOperationPK pk = new ServiceConfigurationOperationPK(getServiceConfigurationOperationId());

        return pk;
    }

    public Long getServiceConfigurationOperationId() {
        return serviceConfigurationOperationId;
    }

    public void setServiceConfigurationOperationId(
        Long serviceConfigurationOperationId) {
        this.serviceConfigurationOperationId = serviceConfigurationOperationId;
    }

    public Integer getServiceConfigurationId() {
        return serviceConfigurationId;
    }

    public void setServiceConfigurationId(Integer serviceConfigurationId) {
        this.serviceConfigurationId = serviceConfigurationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Short getProviderId() {
        return providerId;
    }

    public void setProviderId(Short providerId) {
        this.providerId = providerId;
    }

    public Long getDescriptionMessageId() {
        return descriptionMessageId;
    }

    public void setDescriptionMessageId(Long descriptionMessageId) {
        this.descriptionMessageId = descriptionMessageId;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Long getErrorMessageId() {
        return errorMessageId;
    }

    public void setErrorMessageId(Long errorMessageId) {
        this.errorMessageId = errorMessageId;
    }

    /**
     * @return String to assist in toString method
     */
    public String toString() {
        // Produces braces around space-separated name=value pairs and prints null for unset
        // fields. For example: {serviceConfigurationOperationId=5 serviceConfigurationId=2 name=op
        // providerId=1 descriptionMessageId=null enabled=true errorMessageId=null}.
        StringBuffer str = new StringBuffer("{");
        str.append(new StringBuilder().append(
                "serviceConfigurationOperationId=").append(
                getServiceConfigurationOperationId()).append(" ").append(
                "serviceConfigurationId=").append(getServiceConfigurationId())
                .append(" ").append("name=").append(getName()).append(" ")
                .append("providerId=").append(getProviderId()).append(" ")
                .append("descriptionMessageId=").append(
                getDescriptionMessageId()).append(" ").append("enabled=")
                .append(getEnabled()).append(" ").append("errorMessageId=")
                .append(getErrorMessageId()).toString());
        str.append('}');

        return (str.toString());
    }

    /**
     * @return boolean true iff all the attributes of this equals
     * corresponding attributes of pOther
     */
    public boolean equals(Object pOther) {
        // A null or differently typed argument fails the instanceof test and yields false.
        // Instances of subclasses pass the test.
        if (pOther instanceof ServiceConfigurationOperationData) {
            ServiceConfigurationOperationData lTest = (ServiceConfigurationOperationData) pOther;
            // Each field is folded into lEquals. A null field matches only a null field; otherwise
            // the field's own equals decides.
            boolean lEquals = true;

            if (serviceConfigurationOperationId == null) {
                lEquals = lEquals && (lTest.serviceConfigurationOperationId == null);
            } else {
                lEquals = lEquals &&
                    (serviceConfigurationOperationId.equals(
                        lTest.serviceConfigurationOperationId));
            }

            if (serviceConfigurationId == null) {
                lEquals = lEquals && (lTest.serviceConfigurationId == null);
            } else {
                lEquals = lEquals &&
                    (serviceConfigurationId.equals(lTest.serviceConfigurationId));
            }

            if (name == null) {
                lEquals = lEquals && (lTest.name == null);
            } else {
                lEquals = lEquals && (name.equals(lTest.name));
            }

            if (providerId == null) {
                lEquals = lEquals && (lTest.providerId == null);
            } else {
                lEquals = lEquals && (providerId.equals(lTest.providerId));
            }

            if (descriptionMessageId == null) {
                lEquals = lEquals && (lTest.descriptionMessageId == null);
            } else {
                lEquals = lEquals &&
                    (descriptionMessageId.equals(lTest.descriptionMessageId));
            }

            // enabled is primitive, so plain == compares it.
            lEquals = lEquals && (enabled == lTest.enabled);

            if (errorMessageId == null) {
                lEquals = lEquals && (lTest.errorMessageId == null);
            } else {
                lEquals = lEquals &&
                    (errorMessageId.equals(lTest.errorMessageId));
            }

            return lEquals;
        }

        return false;
    }

    public int hashCode() {
        // Starts at 17, then for each field multiplies by 37 and adds that field's hash, using 0
        // for null. Int arithmetic wraps silently on overflow. It covers the same fields as
        // equals, so equal objects get equal hashes.
        int result = 17;

        result = (37 * result +
            ((serviceConfigurationOperationId != null)
                ? serviceConfigurationOperationId.hashCode() : 0));
        result = (37 * result +
            ((serviceConfigurationId != null)
                ? serviceConfigurationId.hashCode() : 0));
        result = (37 * result + ((name != null) ? name.hashCode() : 0));
        result = (37 * result +
            ((providerId != null) ? providerId.hashCode() : 0));
        result = (37 * result +
            ((descriptionMessageId != null) ? descriptionMessageId.hashCode()
                                            : 0));
        // enabled adds 0 when true and 1 when false; the two states only need different
        // contributions.
        result = (37 * result + (enabled ? 0 : 1));
        result = (37 * result +
            ((errorMessageId != null) ? errorMessageId.hashCode() : 0));

        return result;
    }
}
