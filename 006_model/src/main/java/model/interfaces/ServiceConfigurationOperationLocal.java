/*
 * Local client view of a service configuration operation entity, used by callers in the same
 * container. Besides getters and setters for the fields of ServiceConfigurationOperationData, it
 * exposes relationships: one ServiceConfigurationLocal, two MessageLocal references and four
 * credential Collections. getData and setData exchange all scalar fields at once through the data
 * holder.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local interface to ServiceConfigurationOperation entity bean.
 *
 */
public interface ServiceConfigurationOperationLocal extends EJBLocalObject {
    public abstract Long getServiceConfigurationOperationId();

    public abstract void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);

    public abstract Integer getServiceConfigurationId();

    public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

    public abstract String getName();

    public abstract void setName(String name);

    public abstract Short getProviderId();

    public abstract void setProviderId(Short providerId);

    public abstract Long getDescriptionMessageId();

    public abstract void setDescriptionMessageId(Long descriptionMessageId);

    public abstract boolean getEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract Long getErrorMessageId();

    public abstract void setErrorMessageId(Long errorMessageId);

    /**
     * The relationship accessors return related local entity objects rather than raw ids. The
     * scalar serviceConfigurationId is exposed separately from the related
     * ServiceConfigurationLocal.
     */
    public abstract ServiceConfigurationLocal getServiceConfiguration();

    public abstract void setServiceConfiguration(
        ServiceConfigurationLocal serviceConfiguration);

    public abstract MessageLocal getMessageByErrormessageidAndProviderid();

    public abstract void setMessageByErrormessageidAndProviderid(
        MessageLocal messageByErrormessageidAndProviderid);

    public abstract MessageLocal getMessageByDescriptionmessageidAndProviderid();

    public abstract void setMessageByDescriptionmessageidAndProviderid(
        MessageLocal messageByDescriptionmessageidAndProviderid);

    /**
     * The collection-valued relationships are raw Collections, so callers must cast their
     * elements.
     */
    public abstract Collection getConfigGroupCredentials();

    public abstract void setConfigGroupCredentials(
        Collection configGroupCredentials);

    public abstract Collection getUserCredentials();

    public abstract void setUserCredentials(Collection userCredentials);

    public abstract Collection getConfigUserCredentials();

    public abstract void setConfigUserCredentials(
        Collection configUserCredentials);

    public abstract Collection getGroupCredentials();

    public abstract void setGroupCredentials(Collection groupCredentials);

    /**
     * In ServiceConfigurationOperationCMP, getData includes the operation id, while setData leaves
     * the id unchanged.
     */
    public ServiceConfigurationOperationData getData();

    public void setData(ServiceConfigurationOperationData dataHolder);
}
