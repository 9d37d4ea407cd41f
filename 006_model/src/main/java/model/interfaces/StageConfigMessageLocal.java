/*
 * Local client view of a stage-config-message entity. It offers per-field accessors, links to its
 * owning StageConfigLocal and its MessageLocal, and bulk transfer through StageConfigMessageData.
 */
package model.interfaces;

/**
 * Local interface for Enterprise Bean: StageConfigMessage
 */
public interface StageConfigMessageLocal extends javax.ejb.EJBLocalObject {

    public java.lang.Short getProviderId();

    public void setProviderId(java.lang.Short aProviderId);

    public java.lang.Integer getStageId();

    public void setStageId(java.lang.Integer aStageId);

    public java.lang.Short getConfigId();

    public void setConfigId(java.lang.Short aConfigId);

    public java.lang.Long getMessageId();

    public void setMessageId(java.lang.Long aMessageId);

    public java.lang.String getContext();

    public void setContext(java.lang.String aContext);

    public java.lang.String getName();

    public void setName(java.lang.String aName);

    public model.interfaces.StageConfigLocal getStageConfig();

    public void setStageConfig(model.interfaces.StageConfigLocal aStageConfig);

    public model.interfaces.MessageLocal getMessage();

    public void setMessage(model.interfaces.MessageLocal aMessage);

    /**
     * In StageConfigMessageCMP the returned copy holds all six fields, but that class's setData
     * applies only context and name, so key values in the argument are ignored.
     */
    public model.interfaces.StageConfigMessageData getData();

    public void setData(model.interfaces.StageConfigMessageData data);
}
