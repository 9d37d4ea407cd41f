/*
 * Local client view of one stage message: its five stored values, the related message and stage
 * entities, and whole-object transfer through StageMessageData.
 */
package model.interfaces;

public interface StageMessageLocal extends javax.ejb.EJBLocalObject  {
        /* Regular Attributes */
	 public java.lang.Short getProviderId();
    public void setProviderId(java.lang.Short pProviderId);
	    public java.lang.Short getStageId();
    public void setStageId(java.lang.Short pStageId);
	    public java.lang.Long getMessageId();
    public void setMessageId(java.lang.Long pMessageId);
	    public java.lang.String getContext();
    public void setContext(java.lang.String pContext);
	    public java.lang.String getName();
    public void setName(java.lang.String pName);
	    
    /* Navigation attributes */
    public abstract  model.interfaces.MessageLocal getMessage();
    public abstract  void setMessage(model.interfaces.MessageLocal pMessage);

    public abstract  model.interfaces.StageLocal getStage();
    public abstract  void setStage(model.interfaces.StageLocal pStage);

	
    public model.interfaces.StageMessageData getData();
    public void setData(model.interfaces.StageMessageData pData);
}
