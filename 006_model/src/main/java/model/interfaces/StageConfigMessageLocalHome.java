/*
 * Local home used to create and look up stage-config-message entities. Clients reach it through
 * the component environment name or the global name declared below.
 */
package model.interfaces;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * Local home interface for Enterprise Bean: StageConfigMessage
 */
public interface StageConfigMessageLocalHome extends javax.ejb.EJBLocalHome {
    /**
     * Component environment name (java:comp/env/ejb/StageConfigMessageLocal)
     */
    public static final String COMP_NAME = "java:comp/env/ejb/StageConfigMessageLocal";
    /**
     * Home name (model.StageConfigMessageLocalHome)
     */
    public static final String JNDI_NAME = "model.StageConfigMessageLocalHome";

    /**
     * Entities can be created from a raw key object, from a context with the owning stage config
     * and message (optionally with a name too), or from a full data object.
     */
    public StageConfigMessageLocal create(Object pk) throws CreateException;

    public StageConfigMessageLocal create(java.lang.String context,
            model.interfaces.StageConfigLocal stageConfig, model.interfaces.MessageLocal message)
            throws CreateException;

    public StageConfigMessageLocal create(java.lang.String context, java.lang.String name,
            model.interfaces.StageConfigLocal stageConfig, model.interfaces.MessageLocal message)
            throws CreateException;

    public StageConfigMessageLocal create(model.interfaces.StageConfigMessageData data)
            throws CreateException;

    /**
     * The three arguments are exactly the fields of StageConfigPK, so this matches the entries of
     * one stage config. Those entries differ from each other only in messageId, the fourth key
     * field.
     */
    public java.util.Collection findByProviderAndStageIdAndConfig(java.lang.Short providerId,
            java.lang.Integer stageId, java.lang.Short configId) throws FinderException;

    public java.util.Collection findAll() throws FinderException;

    public java.util.Collection findByContext(java.lang.String context) throws FinderException;

    public java.util.Collection findByName(java.lang.String name) throws FinderException;

    public StageConfigMessageLocal findByPrimaryKey(
            model.interfaces.StageConfigMessagePK primaryKey) throws FinderException;
}
