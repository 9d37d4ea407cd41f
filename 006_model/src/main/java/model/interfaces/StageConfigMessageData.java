package model.interfaces;

/**
 * Class for internal use: StageConfigMessageData.
 * This is a serializable class used to communicate the state of an
 * Enterprise Bean.
 */
public class StageConfigMessageData implements java.io.Serializable {
    // Fields:
    /**
     * Access backing field for property: ProviderId.
     */
    private java.lang.Short providerId;
    /**
     * Access backing field for property: StageId.
     */
    private java.lang.Integer stageId;
    /**
     * Access backing field for property: ConfigId.
     */
    private java.lang.Short configId;
    /**
     * Access backing field for property: MessageId.
     */
    private java.lang.Long messageId;
    /**
     * Access backing field for property: Context.
     */
    private java.lang.String context;
    /**
     * Access backing field for property: Name.
     */
    private java.lang.String name;
    // Constructors:
    /**
     * Empty constructor.
     */
    public StageConfigMessageData() {
        super();
    }

    /**
     * Initializing constructor.
     * @param providerId The data item for providerId.
     * @param stageId The data item for stageId.
     * @param configId The data item for configId.
     * @param messageId The data item for messageId.
     * @param context The data item for context.
     * @param name The data item for name.
     */
    public StageConfigMessageData(java.lang.Short providerId, java.lang.Integer stageId,
            java.lang.Short configId, java.lang.Long messageId, java.lang.String context,
            java.lang.String name) {
        super();
        // Fields are set through the setters, so a subclass that overrides a setter is called
        // during construction.
        setProviderId(providerId);
        setStageId(stageId);
        setConfigId(configId);
        setMessageId(messageId);
        setContext(context);
        setName(name);
    }

    /**
     * Copy constructor.
     * @param anotherData The data object that will be copied.
     */
    public StageConfigMessageData(StageConfigMessageData anotherData) {
        super();
        // Values are shared, not cloned. Every field type is immutable, so later setter calls on
        // either object leave the other unchanged. A null anotherData throws NullPointerException.
        setProviderId(anotherData.getProviderId());
        setStageId(anotherData.getStageId());
        setConfigId(anotherData.getConfigId());
        setMessageId(anotherData.getMessageId());
        setContext(anotherData.getContext());
        setName(anotherData.getName());
    }

    /**
     * Builds the primary key from the key fields of this data object.
     */
    public StageConfigMessagePK getPrimaryKey() {
        // Uses only the four key fields; context and name have no part in the key. Null key fields
        // are passed through as null.
        StageConfigMessagePK key = new StageConfigMessagePK(getProviderId(), getStageId(),
                getConfigId(), getMessageId());
        return (key);
    }

    /**
     * Access method for property providerId.
     * @return the current value of the property
     */
    public java.lang.Short getProviderId() {
        return providerId;
    }

    /**
     * Sets the value for the property providerId.
     * @param newValue The new value: providerId
     */
    public void setProviderId(java.lang.Short newValue) {
        this.providerId = newValue;
    }

    /**
     * Access method for property stageId.
     * @return the current value of the property
     */
    public java.lang.Integer getStageId() {
        return stageId;
    }

    /**
     * Sets the value for the property stageId.
     * @param newValue The new value: stageId
     */
    public void setStageId(java.lang.Integer newValue) {
        this.stageId = newValue;
    }

    /**
     * Access method for property configId.
     * @return the current value of the property
     */
    public java.lang.Short getConfigId() {
        return configId;
    }

    /**
     * Sets the value for the property configId.
     * @param newValue The new value: configId
     */
    public void setConfigId(java.lang.Short newValue) {
        this.configId = newValue;
    }

    /**
     * Access method for property messageId.
     * @return the current value of the property
     */
    public java.lang.Long getMessageId() {
        return messageId;
    }

    /**
     * Sets the value for the property messageId.
     * @param newValue The new value: messageId
     */
    public void setMessageId(java.lang.Long newValue) {
        this.messageId = newValue;
    }

    /**
     * Access method for property context.
     * @return the current value of the property
     */
    public java.lang.String getContext() {
        return context;
    }

    /**
     * Sets the value for the property context.
     * @param newValue The new value: context
     */
    public void setContext(java.lang.String newValue) {
        this.context = newValue;
    }

    /**
     * Access method for property name.
     * @return the current value of the property
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * Sets the value for the property name.
     * @param newValue The new value: name
     */
    public void setName(java.lang.String newValue) {
        this.name = newValue;
    }

    /**
     * Creates a String representation of the state of this bean
     * @return String - The state of this bean
     */
    public String toString() {
        // Null fields print as "null", e.g. {providerId=1 stageId=2 configId=3 messageId=4
        // context=null name=x}. There is no space before the closing brace.
        Object nextValue;
        StringBuffer str = new StringBuffer("{");
        str.append("providerId=");
        if ((nextValue = this.getProviderId()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("stageId=");
        if ((nextValue = this.getStageId()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("configId=");
        if ((nextValue = this.getConfigId()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("messageId=");
        if ((nextValue = this.getMessageId()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("context=");
        if ((nextValue = this.getContext()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("name=");
        if ((nextValue = this.getName()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append('}');
        return (str.toString());
    }

    /**
     * Compares this data object to another one for equality.
     * @param pOther Test data.
     * @return true if data is equal and false otherwise.
     */
    public boolean equals(Object pOther) {
        // Compares all six fields, not just the key, so two objects with the same primary key can
        // be unequal. A null field matches only null. A null argument or any other type returns
        // false.
        if (pOther instanceof StageConfigMessageData) {
            StageConfigMessageData lTest = (StageConfigMessageData) pOther;
            boolean lEquals = true;
            if (providerId == null) {
                lEquals = lEquals && lTest.providerId == null;
            } else {
                lEquals = lEquals && providerId.equals(lTest.providerId);
            }
            if (stageId == null) {
                lEquals = lEquals && lTest.stageId == null;
            } else {
                lEquals = lEquals && stageId.equals(lTest.stageId);
            }
            if (configId == null) {
                lEquals = lEquals && lTest.configId == null;
            } else {
                lEquals = lEquals && configId.equals(lTest.configId);
            }
            if (messageId == null) {
                lEquals = lEquals && lTest.messageId == null;
            } else {
                lEquals = lEquals && messageId.equals(lTest.messageId);
            }
            if (context == null) {
                lEquals = lEquals && lTest.context == null;
            } else {
                lEquals = lEquals && context.equals(lTest.context);
            }
            if (name == null) {
                lEquals = lEquals && lTest.name == null;
            } else {
                lEquals = lEquals && name.equals(lTest.name);
            }
            return lEquals;
        } else {
            return false;
        }
    }

    /**
     * Compute the hash code for the class.
     * @return The hash code for the class.
     */
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects hash equally, and a null field adds
        // 0. With all fields null the int wraps: 17 * 37^6 = 43617348953, stored as 667675993.
        // Changing a field while the object sits in a hash-based collection changes its hash.
        int result = 17;
        result = 37 * result + (providerId != null ? providerId.hashCode() : 0);
        result = 37 * result + (stageId != null ? stageId.hashCode() : 0);
        result = 37 * result + (configId != null ? configId.hashCode() : 0);
        result = 37 * result + (messageId != null ? messageId.hashCode() : 0);
        result = 37 * result + (context != null ? context.hashCode() : 0);
        result = 37 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
