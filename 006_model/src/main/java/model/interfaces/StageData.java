package model.interfaces;

/**
 * Class for internal use: StageData.
 * This is a serializable class used to communicate the state of an
 * Enterprise Bean.
 */
public class StageData implements java.io.Serializable {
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
     * Access backing field for property: ServiceConfigurationId.
     */
    private java.lang.Integer serviceConfigurationId;
    /**
     * Access backing field for property: Stage.
     */
    private java.lang.Short stage;
    /**
     * Access backing field for property: BusinessObject.
     */
    private java.lang.String businessObject;
    /**
     * Access backing field for property: View.
     */
    private java.lang.String view;
    /**
     * Access backing field for property: CacheViewOutput.
     */
    private java.lang.Boolean cacheViewOutput;
    /**
     * Access backing field for property: ProxyCacheInvalidation.
     */
    private java.lang.Boolean proxyCacheInvalidation;
    /**
     * Access backing field for property: ErrorView.
     */
    private java.lang.String errorView;
    /**
     * Access backing field for property: CallBack.
     */
    private java.lang.String callBack;
    /**
     * Access backing field for property: Debug.
     */
    private java.lang.Boolean debug;
    /**
     * Access backing field for property: ParameterGroupId.
     */
    private java.lang.Short parameterGroupId;
    /**
     * Access backing field for property: Validator.
     */
    private java.lang.String validator;
    // Constructors:
    /**
     * Empty constructor.
     */
    public StageData() {
        super();
    }

    /**
     * Initializing constructor.
     * @param providerId The data item for providerId.
     * @param stageId The data item for stageId.
     * @param serviceConfigurationId The data item for serviceConfigurationId.
     * @param stage The data item for stage.
     * @param businessObject The data item for businessObject.
     * @param view The data item for view.
     * @param cacheViewOutput The data item for cacheViewOutput.
     * @param proxyCacheInvalidation The data item for proxyCacheInvalidation.
     * @param errorView The data item for errorView.
     * @param callBack The data item for callBack.
     * @param debug The data item for debug.
     * @param parameterGroupId The data item for parameterGroupId.
     * @param validator The data item for validator.
     */
    public StageData(java.lang.Short providerId, java.lang.Integer stageId,
                     java.lang.Integer serviceConfigurationId, java.lang.Short stage,
                     java.lang.String businessObject, java.lang.String view,
                     java.lang.Boolean cacheViewOutput, java.lang.Boolean proxyCacheInvalidation,
                     java.lang.String errorView, java.lang.String callBack, java.lang.Boolean debug,
                     java.lang.Short parameterGroupId, java.lang.String validator) {
        // Several neighbouring parameters share a type: stageId and serviceConfigurationId,
        // businessObject and view, cacheViewOutput and proxyCacheInvalidation, errorView and
        // callBack. Swapping them compiles but stores values in the wrong fields. Fields are set
        // through the setters, so subclass overrides run here.
        super();
        setProviderId(providerId);
        setStageId(stageId);
        setServiceConfigurationId(serviceConfigurationId);
        setStage(stage);
        setBusinessObject(businessObject);
        setView(view);
        setCacheViewOutput(cacheViewOutput);
        setProxyCacheInvalidation(proxyCacheInvalidation);
        setErrorView(errorView);
        setCallBack(callBack);
        setDebug(debug);
        setParameterGroupId(parameterGroupId);
        setValidator(validator);
    }

    /**
     * Copy constructor.
     * @param anotherData The data object that will be copied.
     */
    public StageData(StageData anotherData) {
        // Values are shared, not cloned. All field types are immutable, so later setter calls on
        // either object leave the other unchanged. A null anotherData throws NullPointerException.
        super();
        setProviderId(anotherData.getProviderId());
        setStageId(anotherData.getStageId());
        setServiceConfigurationId(anotherData.getServiceConfigurationId());
        setStage(anotherData.getStage());
        setBusinessObject(anotherData.getBusinessObject());
        setView(anotherData.getView());
        setCacheViewOutput(anotherData.getCacheViewOutput());
        setProxyCacheInvalidation(anotherData.getProxyCacheInvalidation());
        setErrorView(anotherData.getErrorView());
        setCallBack(anotherData.getCallBack());
        setDebug(anotherData.getDebug());
        setParameterGroupId(anotherData.getParameterGroupId());
        setValidator(anotherData.getValidator());
    }

    /**
     * Builds the primary key from the key fields of this data object.
     */
    public StagePK getPrimaryKey() {
        // Only providerId and stageId form the key. The other eleven fields, stage among them, are
        // ignored.
        StagePK key = new StagePK(getProviderId(), getStageId());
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
     * Access method for property serviceConfigurationId.
     * @return the current value of the property
     */
    public java.lang.Integer getServiceConfigurationId() {
        // Raw id only; StageLocal reaches the related bean separately through
        // getServiceConfiguration.
        return serviceConfigurationId;
    }

    /**
     * Sets the value for the property serviceConfigurationId.
     * @param newValue The new value: serviceConfigurationId
     */
    public void setServiceConfigurationId(java.lang.Integer newValue) {
        this.serviceConfigurationId = newValue;
    }

    /**
     * Access method for property stage.
     * @return the current value of the property
     */
    public java.lang.Short getStage() {
        // Separate from stageId and not part of the key.
        return stage;
    }

    /**
     * Sets the value for the property stage.
     * @param newValue The new value: stage
     */
    public void setStage(java.lang.Short newValue) {
        this.stage = newValue;
    }

    /**
     * Access method for property businessObject.
     * @return the current value of the property
     */
    public java.lang.String getBusinessObject() {
        return businessObject;
    }

    /**
     * Sets the value for the property businessObject.
     * @param newValue The new value: businessObject
     */
    public void setBusinessObject(java.lang.String newValue) {
        this.businessObject = newValue;
    }

    /**
     * Access method for property view.
     * @return the current value of the property
     */
    public java.lang.String getView() {
        return view;
    }

    /**
     * Sets the value for the property view.
     * @param newValue The new value: view
     */
    public void setView(java.lang.String newValue) {
        this.view = newValue;
    }

    /**
     * Access method for property cacheViewOutput.
     * @return the current value of the property
     */
    public java.lang.Boolean getCacheViewOutput() {
        // This Boolean may be null. Unboxing a null into boolean throws NullPointerException, so
        // callers must test for null first.
        return cacheViewOutput;
    }

    /**
     * Sets the value for the property cacheViewOutput.
     * @param newValue The new value: cacheViewOutput
     */
    public void setCacheViewOutput(java.lang.Boolean newValue) {
        this.cacheViewOutput = newValue;
    }

    /**
     * Access method for property proxyCacheInvalidation.
     * @return the current value of the property
     */
    public java.lang.Boolean getProxyCacheInvalidation() {
        // Follows the same three-state rule as cacheViewOutput: null, TRUE or FALSE.
        return proxyCacheInvalidation;
    }

    /**
     * Sets the value for the property proxyCacheInvalidation.
     * @param newValue The new value: proxyCacheInvalidation
     */
    public void setProxyCacheInvalidation(java.lang.Boolean newValue) {
        this.proxyCacheInvalidation = newValue;
    }

    /**
     * Access method for property errorView.
     * @return the current value of the property
     */
    public java.lang.String getErrorView() {
        return errorView;
    }

    /**
     * Sets the value for the property errorView.
     * @param newValue The new value: errorView
     */
    public void setErrorView(java.lang.String newValue) {
        this.errorView = newValue;
    }

    /**
     * Access method for property callBack.
     * @return the current value of the property
     */
    public java.lang.String getCallBack() {
        return callBack;
    }

    /**
     * Sets the value for the property callBack.
     * @param newValue The new value: callBack
     */
    public void setCallBack(java.lang.String newValue) {
        this.callBack = newValue;
    }

    /**
     * Access method for property debug.
     * @return the current value of the property
     */
    public java.lang.Boolean getDebug() {
        // May be null as well. Null and FALSE count as different values in equals and hashCode.
        return debug;
    }

    /**
     * Sets the value for the property debug.
     * @param newValue The new value: debug
     */
    public void setDebug(java.lang.Boolean newValue) {
        this.debug = newValue;
    }

    /**
     * Access method for property parameterGroupId.
     * @return the current value of the property
     */
    public java.lang.Short getParameterGroupId() {
        // Raw id only; StageLocal also exposes the related bean through getParameterGroup.
        return parameterGroupId;
    }

    /**
     * Sets the value for the property parameterGroupId.
     * @param newValue The new value: parameterGroupId
     */
    public void setParameterGroupId(java.lang.Short newValue) {
        this.parameterGroupId = newValue;
    }

    /**
     * Access method for property validator.
     * @return the current value of the property
     */
    public java.lang.String getValidator() {
        return validator;
    }

    /**
     * Sets the value for the property validator.
     * @param newValue The new value: validator
     */
    public void setValidator(java.lang.String newValue) {
        this.validator = newValue;
    }

    /**
     * Creates a String representation of the state of this bean
     * @return String - The state of this bean
     */
    public String toString() {
        // Every field is printed in declaration order, with null as "null", e.g. {providerId=1
        // stageId=2 serviceConfigurationId=null ... validator=null}. Nothing separates the last
        // value from the closing brace.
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
        str.append("serviceConfigurationId=");
        if ((nextValue = this.getServiceConfigurationId()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("stage=");
        if ((nextValue = this.getStage()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("businessObject=");
        if ((nextValue = this.getBusinessObject()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("view=");
        if ((nextValue = this.getView()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("cacheViewOutput=");
        if ((nextValue = this.getCacheViewOutput()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("proxyCacheInvalidation=");
        if ((nextValue = this.getProxyCacheInvalidation()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("errorView=");
        if ((nextValue = this.getErrorView()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("callBack=");
        if ((nextValue = this.getCallBack()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("debug=");
        if ((nextValue = this.getDebug()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("parameterGroupId=");
        if ((nextValue = this.getParameterGroupId()) != null) {
            str.append(nextValue.toString());
        } else {
            str.append(nextValue);
        }
        str.append(' ');
        str.append("validator=");
        if ((nextValue = this.getValidator()) != null) {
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
        // Compares all thirteen fields, so objects that share a primary key can still be unequal.
        // A null field matches only null. A null argument or any other type returns false.
        if (pOther instanceof StageData) {
            StageData lTest = (StageData) pOther;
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
            if (serviceConfigurationId == null) {
                lEquals = lEquals && lTest.serviceConfigurationId == null;
            } else {
                lEquals = lEquals && serviceConfigurationId.equals(lTest.serviceConfigurationId);
            }
            if (stage == null) {
                lEquals = lEquals && lTest.stage == null;
            } else {
                lEquals = lEquals && stage.equals(lTest.stage);
            }
            if (businessObject == null) {
                lEquals = lEquals && lTest.businessObject == null;
            } else {
                lEquals = lEquals && businessObject.equals(lTest.businessObject);
            }
            if (view == null) {
                lEquals = lEquals && lTest.view == null;
            } else {
                lEquals = lEquals && view.equals(lTest.view);
            }
            if (cacheViewOutput == null) {
                lEquals = lEquals && lTest.cacheViewOutput == null;
            } else {
                lEquals = lEquals && cacheViewOutput.equals(lTest.cacheViewOutput);
            }
            if (proxyCacheInvalidation == null) {
                lEquals = lEquals && lTest.proxyCacheInvalidation == null;
            } else {
                lEquals = lEquals && proxyCacheInvalidation.equals(lTest.proxyCacheInvalidation);
            }
            if (errorView == null) {
                lEquals = lEquals && lTest.errorView == null;
            } else {
                lEquals = lEquals && errorView.equals(lTest.errorView);
            }
            if (callBack == null) {
                lEquals = lEquals && lTest.callBack == null;
            } else {
                lEquals = lEquals && callBack.equals(lTest.callBack);
            }
            if (debug == null) {
                lEquals = lEquals && lTest.debug == null;
            } else {
                lEquals = lEquals && debug.equals(lTest.debug);
            }
            if (parameterGroupId == null) {
                lEquals = lEquals && lTest.parameterGroupId == null;
            } else {
                lEquals = lEquals && parameterGroupId.equals(lTest.parameterGroupId);
            }
            if (validator == null) {
                lEquals = lEquals && lTest.validator == null;
            } else {
                lEquals = lEquals && validator.equals(lTest.validator);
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
        // Uses the same thirteen fields as equals. Each step is result = 37 * result + fieldHash,
        // with null adding 0. For example, providerId=1 gives 37*17+1 = 630, then stageId=2 gives
        // 37*630+2 = 23312. Later steps overflow and wrap silently. Boolean.TRUE hashes to 1231
        // and FALSE to 1237, so null, TRUE and FALSE all hash differently. Changing a field while
        // the object is in a hash-based collection changes its hash.
        int result = 17;
        result = 37 * result + (providerId != null ? providerId.hashCode() : 0);
        result = 37 * result + (stageId != null ? stageId.hashCode() : 0);
        result = 37 * result + (serviceConfigurationId != null ? serviceConfigurationId.hashCode() : 0);
        result = 37 * result + (stage != null ? stage.hashCode() : 0);
        result = 37 * result + (businessObject != null ? businessObject.hashCode() : 0);
        result = 37 * result + (view != null ? view.hashCode() : 0);
        result = 37 * result + (cacheViewOutput != null ? cacheViewOutput.hashCode() : 0);
        result = 37 * result + (proxyCacheInvalidation != null ? proxyCacheInvalidation.hashCode() : 0);
        result = 37 * result + (errorView != null ? errorView.hashCode() : 0);
        result = 37 * result + (callBack != null ? callBack.hashCode() : 0);
        result = 37 * result + (debug != null ? debug.hashCode() : 0);
        result = 37 * result + (parameterGroupId != null ? parameterGroupId.hashCode() : 0);
        result = 37 * result + (validator != null ? validator.hashCode() : 0);
        return result;
    }
}
