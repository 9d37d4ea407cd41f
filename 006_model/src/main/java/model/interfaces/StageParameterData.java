/*
 * Plain mutable holder for a stage parameter: stage, description id, key, value, the appMed and
 * tipo strings, and provider and parameter-group ids, each with its own accessors. It is not
 * Serializable and has no equals or hashCode, so instances compare by identity.
 */
package model.interfaces;

public class StageParameterData
{  
    private Short stage;
    private Long descriptionId;    
    private String key;
    private String value;
    private String appMed;
    private String tipo;
    private Short providerId;
    private Short parameterGroupId;
    
    /**
     * Returns the stage field; the class has no getStage accessor.
     */
    public Short getName(){
        return this.stage;
    }
     
    public void setStage(Short stage){
        this.stage = stage;
    }
    
    public Short getProviderId(){
        return this.providerId;
    }
     
    public void setProviderId(Short providerId){
        this.providerId = providerId;
    }
    
    public Short getParameterGroupId(){
        return this.parameterGroupId;
    }
     
    public void setParameterGroupId(Short parameterGroupId){
        this.parameterGroupId = parameterGroupId;
    }
    
    public String getKey(){
        return this.key;
    }
     
    public void setKey(String key){
        this.key = key;
    }
    
    public String getAppMed(){
        return this.appMed;
    }
    
    public void setAppMed(String appMed){
        this.appMed = appMed;
    }
    
    public String getTipo(){
        return this.tipo;
    }
     
    public void setTipo(String tipo){
        this.tipo = tipo;
    }
    
    public String getValue(){
        return this.value;
    }
     
    public void setValue(String value){
        this.value = value;
    }
    
    /**
     * These accessor names spell ID in capitals (getDescriptionID, setDescriptionID), unlike the
     * descriptionId field.
     */
    public Long getDescriptionID(){
        return this.descriptionId;
    }
     
    public void setDescriptionID(Long descriptionId){
        this.descriptionId = descriptionId;
    }
    
}
