/*
 * Gives callers in the same container access to a message entity. They read and write its provider
 * id, message id and wildcard flag, and move all three at once as a MessageData. They also follow
 * its relationships: many Collection-valued links to configurations, translations, stage messages,
 * languages, services, histories, operations and parameters, plus one single-valued link to its
 * provider. Each pair of getter and setter names one relationship, and several relationships to
 * the same target type are told apart by the suffixes in their names.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface MessageLocal extends EJBLocalObject {

    public Short getProviderId();

    public void setProviderId(Short providerId);

    public Long getMessageId();

    public void setMessageId(Long messageId);

    public Boolean getHasWildCard();

    public void setHasWildCard(Boolean hasWildCard);

    // Metodos de las relaciones
    // ----------------------------------------------------------------------------
    public Collection getServiceConfigurationConfigs();

    /**
     * Under EJB container-managed relationships, passing a Collection to a relationship setter
     * replaces the whole related set instead of adding to it.
     */
    public void setServiceConfigurationConfigs(Collection serviceConfigurationConfigs);

    public Collection getMessageTranslations();

    public void setMessageTranslations(Collection messageTranslations);

    public Collection getStageMessages();

    public void setStageMessages(Collection stageMessages);

    public Collection getLanguages();

    public void setLanguages(Collection languages);

    /**
     * This pair and the next both reach services but are separate relationships, so adding to one
     * does not change the other.
     */
    public Collection getServicesByDescriptionmessageidAndProviderid();

    public void setServicesByDescriptionmessageidAndProviderid(Collection servicesByDescriptionmessageidAndProviderid);

    public Collection getServicesByNamemessageidAndProviderid();

    public void setServicesByNamemessageidAndProviderid(Collection servicesByNamemessageidAndProviderid);

    public Collection getServiceHistories();

    public void setServiceHistories(Collection serviceHistories);

    public Collection getStageConfigMessages();

    public void setStageConfigMessages(Collection stageConfigMessages);

    public Collection getServiceConfigurationOperationsByErrormessageidAndProviderid();

    public void setServiceConfigurationOperationsByErrormessageidAndProviderid(Collection serviceConfigurationOperationsByErrormessageidAndProviderid);

    public Collection getServiceConfigurationOperationsByDescriptionmessageidAndProviderid();

    public void setServiceConfigurationOperationsByDescriptionmessageidAndProviderid(Collection serviceConfigurationOperationsByDescriptionmessageidAndProviderid);

    public Collection getParameters();

    public void setParameters(Collection parameters);

    /**
     * This is the only single-valued relationship here; every other relationship getter returns a
     * raw Collection whose elements the caller casts.
     */
    public ProviderLocal getProvider();

    public void setProvider(ProviderLocal provider);

    // Metodos de los datos
    // ----------------------------------------------------------------------------
    public MessageData getData();

    /**
     * The matching CMP implementation applies only hasWildCard from the holder.
     */
    public void setData(MessageData dataHolder);

}
