/*
 * Concrete bean-managed subclass that stores the service configuration properties in public fields
 * and tracks whether any of them changed. Every setter raises the dirty flag, ejbLoad clears it
 * after the parent has loaded, and ejbStore only resets it, with no database write in this class.
 */
package model.ejb;

public class ServiceConfigurationBMPBMP extends ServiceConfigurationBMPBean
		implements javax.ejb.EntityBean {

	public Integer serviceConfigurationId;
	public Short providerId;
	public Short applicationId;
	public Short mediaId;
	public String serviceId;
	public Short ruleGroupId;
	public Short parameterGroupId;

	public java.lang.Integer getServiceConfigurationId() {
		return serviceConfigurationId;
	}

	public void setServiceConfigurationId(Integer serviceConfigurationId) {
		this.serviceConfigurationId = serviceConfigurationId;
		makeDirty();
	}

	public java.lang.Short getProviderId() {
		return providerId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
		makeDirty();
	}

	public java.lang.Short getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Short applicationId) {
		this.applicationId = applicationId;
		makeDirty();
	}

	public java.lang.Short getMediaId() {
		return mediaId;
	}

	public void setMediaId(Short mediaId) {
		this.mediaId = mediaId;
		makeDirty();
	}

	public java.lang.String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
		makeDirty();
	}

	public java.lang.Short getRuleGroupId() {
		return ruleGroupId;
	}

	public void setRuleGroupId(Short ruleGroupId) {
		this.ruleGroupId = ruleGroupId;
		makeDirty();
	}

	public java.lang.Short getParameterGroupId() {
		return parameterGroupId;
	}

	public void setParameterGroupId(Short parameterGroupId) {
		this.parameterGroupId = parameterGroupId;
		makeDirty();
	}

	/**
	 * True once any setter has run since the last load or store.
	 */
	public boolean isModified() {
		return dirty;
	}

	protected void makeDirty() {
		dirty = true;
	}

	protected void makeClean() {
		dirty = false;
	}

	/**
	 * Starts false, so a new instance reports no changes until a setter runs.
	 */
	private boolean dirty = false;

	/**
	 * Clearing the flag after super.ejbLoad means a freshly loaded bean reports that it is not
	 * modified.
	 */
	public void ejbLoad() {
		super.ejbLoad();
		makeClean();
	}

	public void ejbStore() {
		if (isModified()) {

			makeClean();
		}
	}

	public void ejbActivate() {
		super.ejbActivate();
	}

	public void ejbPassivate() {
	}

	public void setEntityContext(javax.ejb.EntityContext ctx) {
		super.setEntityContext(ctx);
	}

	public void unsetEntityContext() {
		super.unsetEntityContext();
	}

	public void ejbRemove() throws javax.ejb.RemoveException {
	}

}
