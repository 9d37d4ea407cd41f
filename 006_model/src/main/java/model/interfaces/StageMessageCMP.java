/*
 * Entity bean base for stage messages whose five persistent fields are abstract accessors. getData
 * copies all five into a StageMessageData holder, and setData writes back only the non-key fields.
 * The lifecycle callbacks are empty, so loading and storing rest entirely on whatever implements
 * the accessors.
 */
package model.interfaces;

import model.ejb.StageMessageBean;

abstract public class StageMessageCMP extends StageMessageBean implements javax.ejb.EntityBean {
	public StageMessageData getData() {
        StageMessageData lData = null;
        try {
           lData = new StageMessageData();
	      lData.setProviderId(this.getProviderId());
		      lData.setStageId(this.getStageId());
		      lData.setMessageId(this.getMessageId());
		    lData.setContext(this.getContext());
	      lData.setName(this.getName());
            return lData;
        } catch (RuntimeException ex) {
            throw new javax.ejb.EJBException(ex);
        }
    }
    public void setData(StageMessageData pData) {
        // Provider, stage and message ids form the key (see StageMessageData.getPrimaryKey), so
        // only context and name are written and the holder's id values are ignored.
        try {
		        setContext(pData.getContext());
	      setName(pData.getName());
	    
        } catch (java.lang.Exception ex) {
            throw new javax.ejb.EJBException(ex);
        }
    }

    public void ejbLoad() {
    }
    public void ejbStore() {
    }
    public void ejbActivate() {
    }
    public void ejbPassivate() {
    }
    public void setEntityContext(javax.ejb.EntityContext ctx) {
    }
    public void unsetEntityContext() {
    }
    public void ejbRemove() throws javax.ejb.RemoveException {
    }
    
    /**
     * These three id accessors use the same types as StageMessagePK's fields: Short, Short and
     * Long.
     */
    public abstract java.lang.Short getProviderId();
		    public abstract void setProviderId(java.lang.Short newValue);
		    public abstract java.lang.Short getStageId();
		    public abstract void setStageId(java.lang.Short newValue);
		    public abstract java.lang.Long getMessageId();
		    public abstract void setMessageId(java.lang.Long newValue);
		    public abstract java.lang.String getContext();
		    public abstract void setContext(java.lang.String newValue);
		    public abstract java.lang.String getName();
		    public abstract void setName(java.lang.String newValue);
	
	
}
