/*
 * Gives callers in the same container access to a log entity: they read and write each field,
 * follow the link to its service configuration as a ServiceConfigurationLocal, and move all fields
 * at once as a LogData through getData and setData. Instances come from the create and finder
 * methods of LogLocalHome.
 */
package model.interfaces;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

/**
 * <p/><b>Generado autom&aacute;ticamente para insertar las interface local de los beans Entity
 */
public interface LogLocal extends EJBLocalObject {

    // Metodos de Get y Set para los atributos
    // ----------------------------------------------------------------------------
    public String getLogId();

    public void setLogId(String logId);

    public Integer getServiceConfigurationId();

    public void setServiceConfigurationId(Integer serviceConfigurationId);

    public Short getStage();

    public void setStage(Short stage);

    public String getStatus();

    public void setStatus(String status);

    public String getLanguageName();

    public void setLanguageName(String languageName);

    public String getLogMessage();

    public void setLogMessage(String logMessage);

    public String getLoginName();

    public void setLoginName(String loginName);

    public Timestamp getStartDate();

    public void setStartDate(Timestamp startDate);

    public Timestamp getEndDate();

    public void setEndDate(Timestamp endDate);

    // Metodos de las relaciones
    // ----------------------------------------------------------------------------
    public ServiceConfigurationLocal getServiceConfiguration();

    /**
     * Takes the other entity's local object, whereas LogData stores the same link only as an
     * Integer id.
     */
    public void setServiceConfiguration(ServiceConfigurationLocal serviceConfiguration);

    // Metodos de los datos
    // ----------------------------------------------------------------------------
    public LogData getData();

    public void setData(LogData dataHolder);

}
