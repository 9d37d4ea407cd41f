/*
 * Value object that carries the eight column values of one ServiceConfiguration record.
 * ServiceConfigurationLocal.getData returns it, and setData and the home's create method take it,
 * so all columns move in one call. It is filled either from individual values or by copying
 * another instance, and both ways go through the setters. equals and hashCode cover all eight
 * fields, so instances with the same values match in hash-based collections. getPrimaryKey derives
 * the entity key from serviceConfigurationId alone.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data class for the ServiceConfiguration entity bean.
 *
 */
public class ServiceConfigurationData implements Serializable {
    /**
     * Leaves every wrapper field null and publico false until the setters are called.
     */
    public ServiceConfigurationData() {
    }
    
    /**
     * Arguments follow the field order. A null for any wrapper argument is stored unchanged, with
     * no check.
     */
    public ServiceConfigurationData ( Integer serviceConfigurationId, 
        Short providerId, 
        Short applicationId, 
        Short mediaId, 
        String serviceId, 
        Short ruleGroupId, 
        Short parameterGroupId, 
        boolean publico ){
            setServiceConfigurationId(serviceConfigurationId);
            setProviderId(providerId);
            setApplicationId(applicationId);
            setMediaId(mediaId);
            setServiceId(serviceId);
            setRuleGroupId(ruleGroupId);
            setParameterGroupId(parameterGroupId);
            setPublico(publico);
    }

    /**
     * Copies each of the eight fields through the other object's getters, so the copy shares the
     * same Integer, Short and String instances. Sharing them is harmless because those types are
     * immutable. A null otherData throws NullPointerException at the first getter call.
     */
    public ServiceConfigurationData (ServiceConfigurationData otherData ){
            setServiceConfigurationId(otherData.getServiceConfigurationId());
            setProviderId(otherData.getProviderId());
            setApplicationId(otherData.getApplicationId());
            setMediaId(otherData.getMediaId());
            setServiceId(otherData.getServiceId());
            setRuleGroupId(otherData.getRuleGroupId());
            setParameterGroupId(otherData.getParameterGroupId());
            setPublico(otherData.getPublico());
    }

    /**
    * Returns the primary key for this entity bean.
    */
    public ServiceConfigurationPK getPrimaryKey(){
        // A new key object is built on every call from the current id, so it reflects whatever id
        // is set at that moment, including null.
        ServiceConfigurationPK pk = new ServiceConfigurationPK(getServiceConfigurationId());
        return pk;
    }

    public Integer getServiceConfigurationId() {
        return serviceConfigurationId;
    }

    public void setServiceConfigurationId(Integer _serviceConfigurationId) {
        serviceConfigurationId = _serviceConfigurationId;
    }


    public Short getProviderId() {
        return providerId;
    }

    public void setProviderId(Short _providerId) {
        providerId = _providerId;
    }


    public Short getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Short _applicationId) {
        applicationId = _applicationId;
    }


    public Short getMediaId() {
        return mediaId;
    }

    public void setMediaId(Short _mediaId) {
        mediaId = _mediaId;
    }


    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String _serviceId) {
        serviceId = _serviceId;
    }


    public Short getRuleGroupId() {
        return ruleGroupId;
    }

    public void setRuleGroupId(Short _ruleGroupId) {
        ruleGroupId = _ruleGroupId;
    }


    public Short getParameterGroupId() {
        return parameterGroupId;
    }

    public void setParameterGroupId(Short _parameterGroupId) {
        parameterGroupId = _parameterGroupId;
    }


    public boolean getPublico() {
        return publico;
    }

    public void setPublico(boolean _publico) {
        publico = _publico;
    }


    /**
     * Backing fields are declared below the accessors and none is final, so the results of equals
     * and hashCode change whenever a setter is called.
     */
    private Integer serviceConfigurationId;
    private Short providerId;
    private Short applicationId;
    private Short mediaId;
    private String serviceId;
    private Short ruleGroupId;
    private Short parameterGroupId;
    private boolean publico;

    /**
    * Provides toString implementation
    * @return String representation of this valueobject.
    */
     @Override
    public String toString() {
        // Builds a brace-wrapped list of name=value pairs separated by spaces. Null fields print
        // as the text null, so a fresh instance starts {serviceConfigurationId=null
        // providerId=null and ends publico=false}.
        StringBuffer str = new StringBuffer("{");
        str.append ("serviceConfigurationId=").append ( getServiceConfigurationId() ).append (" ")
                  .append ("providerId=").append ( getProviderId() ).append (" ")
                  .append ("applicationId=").append ( getApplicationId() ).append (" ")
                  .append ("mediaId=").append ( getMediaId() ).append (" ")
                  .append ("serviceId=").append ( getServiceId() ).append (" ")
                  .append ("ruleGroupId=").append ( getRuleGroupId() ).append (" ")
                  .append ("parameterGroupId=").append ( getParameterGroupId() ).append (" ")
                  .append ("publico=").append ( getPublico() );
            
        str.append('}');
        return(str.toString());
    }

    /**
    * See whether the value object has the same values as this one.
    * @param pOther the valueobject to test.
    * @return <CODE>true</CODE> if the argument has the same values as this valueobject.
    */
    @Override
    public boolean equals(Object pOther) {
        // The instanceof test also rejects null and accepts subclasses, so a subclass instance
        // with equal fields compares equal.
        if (pOther instanceof ServiceConfigurationData) {
            final ServiceConfigurationData lTest = (ServiceConfigurationData) pOther;
            boolean lEquals = true;
            // Each field is compared null-safely: two nulls match, a null against a value does
            // not, and otherwise the wrapper's own equals decides. So Short 3 equals another Short
            // 3 even when they are distinct objects.
            if ( this.serviceConfigurationId== null ){
               lEquals = lEquals && ( lTest.serviceConfigurationId== null );
            }
            else{
               lEquals = lEquals && ( this.serviceConfigurationId.equals(lTest.serviceConfigurationId) );
            }

            if ( this.providerId== null ){
               lEquals = lEquals && ( lTest.providerId== null );
            }
            else{
               lEquals = lEquals && ( this.providerId.equals(lTest.providerId) );
            }

            if ( this.applicationId== null ){
               lEquals = lEquals && ( lTest.applicationId== null );
            }
            else{
               lEquals = lEquals && ( this.applicationId.equals(lTest.applicationId) );
            }

            if ( this.mediaId== null ){
               lEquals = lEquals && ( lTest.mediaId== null );
            }
            else{
               lEquals = lEquals && ( this.mediaId.equals(lTest.mediaId) );
            }

            if ( this.serviceId== null ){
               lEquals = lEquals && ( lTest.serviceId== null );
            }
            else{
               lEquals = lEquals && ( this.serviceId.equals(lTest.serviceId) );
            }

            if ( this.ruleGroupId== null ){
               lEquals = lEquals && ( lTest.ruleGroupId== null );
            }
            else{
               lEquals = lEquals && ( this.ruleGroupId.equals(lTest.ruleGroupId) );
            }

            if ( this.parameterGroupId== null ){
               lEquals = lEquals && ( lTest.parameterGroupId== null );
            }
            else{
               lEquals = lEquals && ( this.parameterGroupId.equals(lTest.parameterGroupId) );
            }

            // publico is primitive, so plain == is enough.
            lEquals = lEquals && (this.publico == lTest.publico);
            return lEquals;
        }
        return false;
    }

    /**
    * Returns a hash code value for the object.
    * @return int a hash code value for this object.
    */
    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the 17/37 scheme, counting null as 0 so it
        // stays consistent with equals. For example, an id of Integer 5 gives 37*17+5 = 634 before
        // providerId is folded in. Int overflow on later fields simply wraps.
        int result = 17;
        result = 37 * result + ((serviceConfigurationId != null) ? serviceConfigurationId.hashCode() : 0);
        result = 37 * result + ((providerId != null) ? providerId.hashCode() : 0);
        result = 37 * result + ((applicationId != null) ? applicationId.hashCode() : 0);
        result = 37 * result + ((mediaId != null) ? mediaId.hashCode() : 0);
        result = 37 * result + ((serviceId != null) ? serviceId.hashCode() : 0);
        result = 37 * result + ((ruleGroupId != null) ? ruleGroupId.hashCode() : 0);
        result = 37 * result + ((parameterGroupId != null) ? parameterGroupId.hashCode() : 0);
        // true contributes 0 and false contributes 1; any fixed pair of values keeps the hash
        // consistent with equals.
        result = 37 * result + ( publico?0 : 1);
        return result;
    }
} // ServiceConfigurationData
