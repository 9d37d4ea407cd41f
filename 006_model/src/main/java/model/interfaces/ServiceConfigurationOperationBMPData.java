/*
 * Value object for one ServiceConfigurationOperationBMP record. It extends
 * ServiceConfigurationOperationData and overrides its accessors so they read and write fields
 * declared in this class. Besides the seven values set by the full constructor, it carries
 * descriptionMessage, isUserCredential and configId, which are set only through their own setters.
 * equals, hashCode, toString and the copy constructor work on those seven values only. Two objects
 * that differ only in the three extra fields therefore compare equal and share a hash code.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data class for the ServiceConfigurationOperationBMP entity bean.
 *
 */

public class ServiceConfigurationOperationBMPData extends ServiceConfigurationOperationData implements Serializable {
    /**
     * Fixes the stream version, so serialized instances stay readable after recompiling as long as
     * the class shape stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Wrapper fields start null and enabled starts false.
     */
    public ServiceConfigurationOperationBMPData() {
    }
    
    /**
     * Arguments follow the field order, and nulls are stored unchanged.
     */
    public ServiceConfigurationOperationBMPData ( Long serviceConfigurationOperationId, 
        Integer serviceConfigurationId, 
        String name, 
        Short providerId, 
        Long descriptionMessageId, 
        boolean enabled, 
        Long errorMessageId ){
            setServiceConfigurationOperationId(serviceConfigurationOperationId);
            setServiceConfigurationId(serviceConfigurationId);
            setName(name);
            setProviderId(providerId);
            setDescriptionMessageId(descriptionMessageId);
            setEnabled(enabled);
            setErrorMessageId(errorMessageId);
    }

    /**
     * Copies the seven core fields through the other object's getters. descriptionMessage,
     * isUserCredential and configId stay null in the copy. A null otherData throws
     * NullPointerException.
     */
    public ServiceConfigurationOperationBMPData (ServiceConfigurationOperationBMPData otherData ){
            setServiceConfigurationOperationId(otherData.getServiceConfigurationOperationId());
            setServiceConfigurationId(otherData.getServiceConfigurationId());
            setName(otherData.getName());
            setProviderId(otherData.getProviderId());
            setDescriptionMessageId(otherData.getDescriptionMessageId());
            setEnabled(otherData.getEnabled());
            setErrorMessageId(otherData.getErrorMessageId());
    }


    /**
     * Each overridden accessor goes to this class's private field, so the value seen is the same
     * whichever static type the call is made through.
     */
    @Override
    public Long getServiceConfigurationOperationId() {
        return serviceConfigurationOperationId;
    }

    @Override
    public void setServiceConfigurationOperationId(Long _serviceConfigurationOperationId) {
        serviceConfigurationOperationId = _serviceConfigurationOperationId;
    }

    @Override
    public Integer getServiceConfigurationId() {
        return serviceConfigurationId;
    }

    @Override
    public void setServiceConfigurationId(Integer _serviceConfigurationId) {
        serviceConfigurationId = _serviceConfigurationId;
    }


    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String _name) {
        name = _name;
    }


    @Override
    public Short getProviderId() {
        return providerId;
    }

    @Override
    public void setProviderId(Short _providerId) {
        providerId = _providerId;
    }


    @Override
    public Long getDescriptionMessageId() {
        return descriptionMessageId;
    }

    @Override
    public void setDescriptionMessageId(Long _descriptionMessageId) {
        descriptionMessageId = _descriptionMessageId;
    }


    /**
     * The description text itself, as distinct from descriptionMessageId; no constructor sets it.
     */
    public String  getDescriptionMessage() {
        return descriptionMessage;
    }

    public void setDescriptionMessage(String  _descriptionMessage) {
        descriptionMessage = _descriptionMessage;
    }


    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean _enabled) {
        enabled = _enabled;
    }


    @Override
    public Long getErrorMessageId() {
        return errorMessageId;
    }

    @Override
    public void setErrorMessageId(Long _errorMessageId) {
        errorMessageId = _errorMessageId;
    }

    /**
     * isUserCredential and configId match the two optional parts of
     * ServiceConfigurationOperationBMPPK, whose equality includes them.
     */
    public Boolean getIsUserCredential() {
        return isUserCredential;
    }

    public void setIsUserCredential(Boolean _isUserCredential) {
        isUserCredential = _isUserCredential;
    }

    public Short getConfigId() {
        return configId;
    }

    public void setConfigId(Short _configId) {
        configId = _configId;
    }
    
    /**
     * Backing fields for the overridden accessors. isUserCredential is a Boolean, so null is a
     * third state distinct from false.
     */
    private Long   serviceConfigurationOperationId;
    private Integer   serviceConfigurationId;
    private String   name;
    private Short   providerId;
    private Long   descriptionMessageId;
    private String   descriptionMessage;
    private boolean   enabled;
    private Long   errorMessageId;
    private Boolean   isUserCredential;
    private Short   configId;
    /**
    * Provides toString implementation
    * @return String representation of this valueobject.
    */
     @Override
    public String toString() {
        // Prints the seven core fields in brace form, with nulls as the text null. The three extra
        // fields are not shown, so two objects that print the same may still hold different values
        // there.
        StringBuffer str = new StringBuffer("{");
        str.append ("serviceConfigurationOperationId=").append ( getServiceConfigurationOperationId() ).append (" ")
                  .append ("serviceConfigurationId=").append ( getServiceConfigurationId() ).append (" ")
                  .append ("name=").append ( getName() ).append (" ")
                  .append ("providerId=").append ( getProviderId() ).append (" ")
                  .append ("descriptionMessageId=").append ( getDescriptionMessageId() ).append (" ")
                  .append ("enabled=").append ( getEnabled() ).append (" ")
                  .append ("errorMessageId=").append ( getErrorMessageId() );
            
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
        // instanceof rejects null and accepts subclasses. After the cast, the other object's
        // private fields are read directly, which Java allows within the same class.
        if (pOther instanceof ServiceConfigurationOperationBMPData) {
            final ServiceConfigurationOperationBMPData lTest = (ServiceConfigurationOperationBMPData) pOther;
            boolean lEquals = true;
            // Each field is compared null-safely: both null match, one null does not, and
            // otherwise the wrapper's equals decides. So Long 7 matches a separate Long 7
            // instance.
            if ( this.serviceConfigurationOperationId== null ){
               lEquals = lEquals && ( lTest.serviceConfigurationOperationId== null );
            }
            else{
               lEquals = lEquals && ( this.serviceConfigurationOperationId.equals(lTest.serviceConfigurationOperationId) );
            }

            if ( this.serviceConfigurationId== null ){
               lEquals = lEquals && ( lTest.serviceConfigurationId== null );
            }
            else{
               lEquals = lEquals && ( this.serviceConfigurationId.equals(lTest.serviceConfigurationId) );
            }

            if ( this.name== null ){
               lEquals = lEquals && ( lTest.name== null );
            }
            else{
               lEquals = lEquals && ( this.name.equals(lTest.name) );
            }

            if ( this.providerId== null ){
               lEquals = lEquals && ( lTest.providerId== null );
            }
            else{
               lEquals = lEquals && ( this.providerId.equals(lTest.providerId) );
            }

            if ( this.descriptionMessageId== null ){
               lEquals = lEquals && ( lTest.descriptionMessageId== null );
            }
            else{
               lEquals = lEquals && ( this.descriptionMessageId.equals(lTest.descriptionMessageId) );
            }

            // enabled is primitive and compared with ==; it is checked between
            // descriptionMessageId and errorMessageId to keep field order.
            lEquals = lEquals && (this.enabled == lTest.enabled);
            if ( this.errorMessageId== null ){
               lEquals = lEquals && ( lTest.errorMessageId== null );
            }
            else{
               lEquals = lEquals && ( this.errorMessageId.equals(lTest.errorMessageId) );
            }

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
        // Applies the 17/37 hash over the same seven fields as equals, with nulls counting 0;
        // enabled true adds 0 and false adds 1. For example, an operation id of Long 4 gives
        // 37*17+4 = 633 before serviceConfigurationId is folded in.
        int result = 17;
        result = 37 * result + ((serviceConfigurationOperationId != null) ? serviceConfigurationOperationId.hashCode() : 0);
        result = 37 * result + ((serviceConfigurationId != null) ? serviceConfigurationId.hashCode() : 0);
        result = 37 * result + ((name != null) ? name.hashCode() : 0);
        result = 37 * result + ((providerId != null) ? providerId.hashCode() : 0);
        result = 37 * result + ((descriptionMessageId != null) ? descriptionMessageId.hashCode() : 0);
        result = 37 * result + ( enabled?0 : 1);
        result = 37 * result + ((errorMessageId != null) ? errorMessageId.hashCode() : 0);
        return result;
    }
} // ServiceConfigurationOperationBMPData
