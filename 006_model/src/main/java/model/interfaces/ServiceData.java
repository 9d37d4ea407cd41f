/*
 * Serializable value object for a service, keyed by provider id and service id together, and
 * carrying name and description message ids. It can be built empty, from values, or as a copy of
 * another instance. getPrimaryKey derives a two-part ServicePK. equals and hashCode cover all four
 * fields and compare nulls safely.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data class ServiceData for use with EntityBean: Service
 *
 */
public class ServiceData implements Serializable {
    /**
     * Every field may be null. providerId and serviceId together form the key, and the two message
     * ids are plain data.
     */
    private Short providerId;
    private String serviceId;
    private Long nameMessageId;
    private Long descriptionMessageId;

    public ServiceData() {
    }

    public ServiceData(Short providerId, String serviceId, Long nameMessageId,
        Long descriptionMessageId) {
        setProviderId(providerId);
        setServiceId(serviceId);
        setNameMessageId(nameMessageId);
        setDescriptionMessageId(descriptionMessageId);
    }

    /**
     * Copies the four fields. Since they are immutable types, the copy is independent. A null
     * otherData throws NullPointerException.
     */
    public ServiceData(ServiceData otherData) {
        setProviderId(otherData.getProviderId());
        setServiceId(otherData.getServiceId());
        setNameMessageId(otherData.getNameMessageId());
        setDescriptionMessageId(otherData.getDescriptionMessageId());
    }

    /**
     * @return the primary key for this data class
     */
    public ServicePK getPrimaryKey() {
        // Builds a fresh ServicePK from both key fields on each call; the message ids are not part
        // of the key.
        ServicePK pk = new ServicePK(getProviderId(), getServiceId());

        return pk;
    }

    public Short getProviderId() {
        return providerId;
    }

    public void setProviderId(Short providerId) {
        this.providerId = providerId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public Long getNameMessageId() {
        return nameMessageId;
    }

    public void setNameMessageId(Long nameMessageId) {
        this.nameMessageId = nameMessageId;
    }

    public Long getDescriptionMessageId() {
        return descriptionMessageId;
    }

    public void setDescriptionMessageId(Long descriptionMessageId) {
        this.descriptionMessageId = descriptionMessageId;
    }

    /**
     * @return String to assist in toString method
     */
    public String toString() {
        // Prints each field as name=value, separated by spaces inside braces, for example
        // {providerId=1 serviceId=x nameMessageId=null descriptionMessageId=null}.
        StringBuffer str = new StringBuffer("{");
        str.append(new StringBuilder().append("providerId=")
                                      .append(getProviderId()).append(" ")
                                      .append("serviceId=")
                                      .append(getServiceId()).append(" ")
                                      .append("nameMessageId=")
                                      .append(getNameMessageId()).append(" ")
                                      .append("descriptionMessageId=")
                                      .append(getDescriptionMessageId())
                                      .toString());
        str.append('}');

        return (str.toString());
    }

    /**
     * @return boolean true iff all the attributes of this equals
     * corresponding attributes of pOther
     */
    public boolean equals(Object pOther) {
        // A null or differently typed argument fails instanceof and yields false.
        if (pOther instanceof ServiceData) {
            ServiceData lTest = (ServiceData) pOther;
            // Each field is folded into lEquals. A null field matches only a null field, and
            // otherwise the field's own equals decides.
            boolean lEquals = true;

            if (providerId == null) {
                lEquals = lEquals && (lTest.providerId == null);
            } else {
                lEquals = lEquals && (providerId.equals(lTest.providerId));
            }

            if (serviceId == null) {
                lEquals = lEquals && (lTest.serviceId == null);
            } else {
                lEquals = lEquals && (serviceId.equals(lTest.serviceId));
            }

            if (nameMessageId == null) {
                lEquals = lEquals && (lTest.nameMessageId == null);
            } else {
                lEquals = lEquals &&
                    (nameMessageId.equals(lTest.nameMessageId));
            }

            if (descriptionMessageId == null) {
                lEquals = lEquals && (lTest.descriptionMessageId == null);
            } else {
                lEquals = lEquals &&
                    (descriptionMessageId.equals(lTest.descriptionMessageId));
            }

            return lEquals;
        }

        return false;
    }

    public int hashCode() {
        // Starts at 17 and applies result = 37 * result + fieldHash for each field, counting null
        // as 0. With all four fields null the result is 17 * 37^4 = 31860737.
        int result = 17;

        result = (37 * result +
            ((providerId != null) ? providerId.hashCode() : 0));
        result = (37 * result +
            ((serviceId != null) ? serviceId.hashCode() : 0));
        result = (37 * result +
            ((nameMessageId != null) ? nameMessageId.hashCode() : 0));
        result = (37 * result +
            ((descriptionMessageId != null) ? descriptionMessageId.hashCode()
                                            : 0));

        return result;
    }
}
