/*
 * Serializable value holder for one stage message, with five fields set through constructors or
 * setters. getPrimaryKey builds a StageMessagePK from the three id fields. equals, hashCode and
 * toString all cover all five fields, so two holders with the same key but a different context or
 * name are unequal.
 */
package model.interfaces;

public class StageMessageData implements java.io.Serializable {
	private java.lang.Short providerId;
	private java.lang.Short stageId;
	private java.lang.Long messageId;
	private java.lang.String context;
	private java.lang.String name;

	public StageMessageData() {
    }

	/**
	 * Each field is assigned through its setter, and null is accepted for any of them.
	 */
	public StageMessageData(Short pProviderId,Short pStageId,Long pMessageId,String pContext,String pName) {
	    this.setProviderId(pProviderId);
	    this.setStageId(pStageId);
	    this.setMessageId(pMessageId);
	    this.setContext(pContext);
	    this.setName(pName);
	}
	/**
	 * Copy constructor; the Short, Long and String values are immutable, so sharing them with
	 * pOriginal leaves the two holders independent.
	 */
	public StageMessageData(StageMessageData pOriginal) {
	    this.setProviderId(pOriginal.getProviderId());
	    this.setStageId(pOriginal.getStageId());
	    this.setMessageId(pOriginal.getMessageId());
	    this.setContext(pOriginal.getContext());
	    this.setName(pOriginal.getName());
	}
    /**
     * Builds a new key from the current ids on each call, and null ids pass into the key
     * unchanged.
     */
    public model.interfaces.StageMessagePK getPrimaryKey() {
        model.interfaces.StageMessagePK lPk = new model.interfaces.StageMessagePK(getProviderId(),getStageId(),getMessageId());

		return lPk;
    }
	public java.lang.Short getProviderId() {
	    return providerId;
	}
	public void setProviderId(java.lang.Short pValue) {
	    providerId = pValue;
	}
	public java.lang.Short getStageId() {
	    return stageId;
	}
	public void setStageId(java.lang.Short pValue) {
	    stageId = pValue;
	}
	public java.lang.Long getMessageId() {
	    return messageId;
	}
	public void setMessageId(java.lang.Long pValue) {
	    messageId = pValue;
	}
	public java.lang.String getContext() {
	    return context;
	}
	public void setContext(java.lang.String pValue) {
	    context = pValue;
	}
	public java.lang.String getName() {
	    return name;
	}
	public void setName(java.lang.String pValue) {
	    name = pValue;
	}

	public String toString() {
	    // Produces text such as {providerId=1 stageId=2 messageId=3 context=null name=x}, where a
	    // null field prints as null.
	    StringBuffer lStringBuffer = new StringBuffer("{");
	    lStringBuffer.append("providerId"+"="+getProviderId()+" ");
	    lStringBuffer.append("stageId"+"="+getStageId()+" ");
	    lStringBuffer.append("messageId"+"="+getMessageId()+" ");
	    lStringBuffer.append("context"+"="+getContext()+" ");
	    lStringBuffer.append("name"+"="+getName());
	    lStringBuffer.append('}');
	    return lStringBuffer.toString();
	}
	/**
	 * Compares each field null-safely, so a null field equals only a null field; anything that is
	 * not a StageMessageData, including null, gives false.
	 */
	public boolean equals(Object pOther) {
	    if (pOther instanceof StageMessageData) {
	        StageMessageData lTest = (StageMessageData) pOther;
	        boolean lEquals = true;
	        if (this.providerId ==null ) {
		        lEquals = lEquals && (lTest.providerId ==null );
	        } else {
		        lEquals = lEquals && this.providerId.equals(lTest.providerId);
	        }
	        if (this.stageId ==null ) {
		        lEquals = lEquals && (lTest.stageId ==null );
	        } else {
		        lEquals = lEquals && this.stageId.equals(lTest.stageId);
	        }
	        if (this.messageId ==null ) {
		        lEquals = lEquals && (lTest.messageId ==null );
	        } else {
		        lEquals = lEquals && this.messageId.equals(lTest.messageId);
	        }
	        if (this.context ==null ) {
		        lEquals = lEquals && (lTest.context ==null );
	        } else {
		        lEquals = lEquals && this.context.equals(lTest.context);
	        }
	        if (this.name ==null ) {
		        lEquals = lEquals && (lTest.name ==null );
	        } else {
		        lEquals = lEquals && this.name.equals(lTest.name);
	        }
	        return lEquals;
	    }
	    return false;
	}
	/**
	 * 17/37 polynomial over the fields with null counted as 0. With every field null the result is
	 * 17 times 37 to the fifth power, 1178847269, which still fits in an int.
	 */
	public int hashCode() {
	    int result = 17;
	    result = 37*result + (providerId != null ? providerId.hashCode() : 0);
	    result = 37*result + (stageId != null ? stageId.hashCode() : 0);
	    result = 37*result + (messageId != null ? messageId.hashCode() : 0);
	    result = 37*result + (context != null ? context.hashCode() : 0);
	    result = 37*result + (name != null ? name.hashCode() : 0);
	    return result;
	}

}
