/*
 * Local client view of a stage entity. It offers accessors for the stage's scalar settings, links
 * to a service configuration and a parameter group, two collections of related entities, and bulk
 * copy through StageData. providerId and stageId are the fields StageData.getPrimaryKey uses to
 * build a StagePK.
 */
package model.interfaces;

/**
 * Local interface for Enterprise Bean: Stage
 */
public interface StageLocal extends javax.ejb.EJBLocalObject {

    public java.lang.Short getProviderId();

    public void setProviderId(java.lang.Short aProviderId);

    public java.lang.Integer getStageId();

    public void setStageId(java.lang.Integer aStageId);

    public java.lang.Integer getServiceConfigurationId();

    public void setServiceConfigurationId(java.lang.Integer aServiceConfigurationId);

    /**
     * This Short stage value is a separate property from the Integer stageId key field.
     */
    public java.lang.Short getStage();

    public void setStage(java.lang.Short aStage);

    public java.lang.String getBusinessObject();

    public void setBusinessObject(java.lang.String aBusinessObject);

    public java.lang.String getView();

    public void setView(java.lang.String aView);

    public java.lang.Boolean getCacheViewOutput();

    public void setCacheViewOutput(java.lang.Boolean aCacheViewOutput);

    public java.lang.Boolean getProxyCacheInvalidation();

    public void setProxyCacheInvalidation(java.lang.Boolean aProxyCacheInvalidation);

    public java.lang.String getErrorView();

    public void setErrorView(java.lang.String aErrorView);

    public java.lang.String getCallBack();

    public void setCallBack(java.lang.String aCallBack);

    public java.lang.Boolean getDebug();

    public void setDebug(java.lang.Boolean aDebug);

    public java.lang.Short getParameterGroupId();

    public void setParameterGroupId(java.lang.Short aParameterGroupId);

    public java.lang.String getValidator();

    public void setValidator(java.lang.String aValidator);

    public model.interfaces.ServiceConfigurationLocal getServiceConfiguration();

    public void setServiceConfiguration(model.interfaces.ServiceConfigurationLocal aServiceConfiguration);

    public model.interfaces.ParameterGroupLocal getParameterGroup();

    public void setParameterGroup(model.interfaces.ParameterGroupLocal aParameterGroup);

    /**
     * Both collection properties are untyped java.util.Collection, so callers must cast each
     * element. The element types are not declared in this interface.
     */
    public java.util.Collection getStageMessages();

    public void setStageMessages(java.util.Collection aStageMessages);

    public java.util.Collection getStageConfigs();

    public void setStageConfigs(java.util.Collection aStageConfigs);

    /**
     * StageData's equals and hashCode cover all thirteen scalar fields, so two snapshots compare
     * equal only when every setting matches. Relationships and collections are not part of the
     * comparison.
     */
    public model.interfaces.StageData getData();

    public void setData(model.interfaces.StageData data);
}
