/*
 * Holds one log record as a serializable value object: a string id, a service configuration id, a
 * stage, status, language name, message text, login name, and a start and an end timestamp. It
 * carries a log's fields as one object, the form that LogLocal.getData and setData exchange.
 * getPrimaryKey turns the id into the LogPK that LogLocalHome.findByPrimaryKey takes. Equality and
 * hashing use all nine fields, so two holders with the same log id still differ once any other
 * field differs.
 */
package model.interfaces;

import java.io.Serializable;
import java.sql.Timestamp;

public class LogData implements Serializable {

    // Atributos
    // ---------------------------------
    private String logId;
    /**
     * The related configuration appears here only as its Integer id, while LogLocal and the create
     * methods of LogLocalHome take it as a ServiceConfigurationLocal object.
     */
    private Integer serviceConfigurationId;
    private Short stage;
    private String status;
    private String languageName;
    private String logMessage;
    private String loginName;
    /**
     * Both timestamps are mutable objects held by reference, and the setters store the caller's
     * own instance.
     */
    private java.sql.Timestamp startDate;
    private java.sql.Timestamp endDate;

    // Accesores
    // ---------------------------------
    public LogData() {
    }

    /**
     * Every value goes through its setter, so logic later added to a setter also applies here; a
     * null argument is stored as null.
     */
    public LogData(String logId, Integer serviceConfigurationId, Short stage, String status, String languageName, String logMessage, String loginName, Timestamp startDate, Timestamp endDate) {
        this.setLogId(logId);
        this.setServiceConfigurationId(serviceConfigurationId);
        this.setStage(stage);
        this.setStatus(status);
        this.setLanguageName(languageName);
        this.setLogMessage(logMessage);
        this.setLoginName(loginName);
        this.setStartDate(startDate);
        this.setEndDate(endDate);
    }

    /**
     * Makes a shallow copy. The Strings and boxed numbers are immutable, but both Timestamps are
     * the same instances as in otherData, so calling setTime on one changes the other. A null
     * otherData throws NullPointerException at the first getter.
     */
    public LogData(LogData otherData) {
        this.setLogId(otherData.getLogId());
        this.setServiceConfigurationId(otherData.getServiceConfigurationId());
        this.setStage(otherData.getStage());
        this.setStatus(otherData.getStatus());
        this.setLanguageName(otherData.getLanguageName());
        this.setLogMessage(otherData.getLogMessage());
        this.setLoginName(otherData.getLoginName());
        this.setStartDate(otherData.getStartDate());
        this.setEndDate(otherData.getEndDate());
    }

    /**
     * Builds a new LogPK from logId alone on each call, so the other eight fields never affect key
     * lookups.
     */
    public LogPK getPrimaryKey() {
        LogPK pk = new LogPK(getLogId());
        return pk;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public Integer getServiceConfigurationId() {
        return serviceConfigurationId;
    }

    public void setServiceConfigurationId(Integer serviceConfigurationId) {
        this.serviceConfigurationId = serviceConfigurationId;
    }

    public Short getStage() {
        return stage;
    }

    public void setStage(Short stage) {
        this.stage = stage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Timestamp getStartDate() {
        return startDate;
    }

    public void setStartDate(Timestamp startDate) {
        this.startDate = startDate;
    }

    public Timestamp getEndDate() {
        return endDate;
    }

    public void setEndDate(Timestamp endDate) {
        this.endDate = endDate;
    }

    // Otros Metodos
    // ---------------------------------
    public String toString() {
        // Output looks like {logId=a1 serviceConfigurationId=7 stage=2 ... endDate=null}; a null
        // field prints as the word null, and a space follows every field except the last.
        StringBuffer str = new StringBuffer("{");
        str.append("logId=" + getLogId() + " ");
        str.append("serviceConfigurationId=" + getServiceConfigurationId() + " ");
        str.append("stage=" + getStage() + " ");
        str.append("status=" + getStatus() + " ");
        str.append("languageName=" + getLanguageName() + " ");
        str.append("logMessage=" + getLogMessage() + " ");
        str.append("loginName=" + getLoginName() + " ");
        str.append("startDate=" + getStartDate() + " ");
        str.append("endDate=" + getEndDate());
        str.append('}');
        return (str.toString());
    }

    /**
     * Compares field by field: a null field matches only a null in the other object, and otherwise
     * that field's own equals decides. All nine results are ANDed together. A non-LogData
     * argument, including null, gives false.
     */
    public boolean equals(Object pOther) {
        if (pOther instanceof LogData) {
            LogData lTest = (LogData) pOther;
            boolean lEquals = true;
            if (this.logId == null) {
                lEquals = lEquals && (lTest.logId == null);
            } else {
                lEquals = lEquals && (this.logId.equals(lTest.logId));
            }
            if (this.serviceConfigurationId == null) {
                lEquals = lEquals && (lTest.serviceConfigurationId == null);
            } else {
                lEquals = lEquals && (this.serviceConfigurationId.equals(lTest.serviceConfigurationId));
            }
            if (this.stage == null) {
                lEquals = lEquals && (lTest.stage == null);
            } else {
                lEquals = lEquals && (this.stage.equals(lTest.stage));
            }
            if (this.status == null) {
                lEquals = lEquals && (lTest.status == null);
            } else {
                lEquals = lEquals && (this.status.equals(lTest.status));
            }
            if (this.languageName == null) {
                lEquals = lEquals && (lTest.languageName == null);
            } else {
                lEquals = lEquals && (this.languageName.equals(lTest.languageName));
            }
            if (this.logMessage == null) {
                lEquals = lEquals && (lTest.logMessage == null);
            } else {
                lEquals = lEquals && (this.logMessage.equals(lTest.logMessage));
            }
            if (this.loginName == null) {
                lEquals = lEquals && (lTest.loginName == null);
            } else {
                lEquals = lEquals && (this.loginName.equals(lTest.loginName));
            }
            if (this.startDate == null) {
                lEquals = lEquals && (lTest.startDate == null);
            } else {
                // Timestamp.equals also compares nanoseconds, so two dates that match to the
                // millisecond but differ in nanos are unequal.
                lEquals = lEquals && (this.startDate.equals(lTest.startDate));
            }
            if (this.endDate == null) {
                lEquals = lEquals && (lTest.endDate == null);
            } else {
                lEquals = lEquals && (this.endDate.equals(lTest.endDate));
            }
            return (lEquals);
        } else {
            return (false);
        }
    }

    /**
     * Metodo que permite obtener un hashcode de todos los atributos
     * @return hash
     */
    public int hashCode() {
        // Uses the same nine fields in the same order as equals, so equal objects get equal
        // hashes. Each step multiplies by 37 and adds the field's hash, or 0 for null, and int
        // overflow wraps silently. With only logId set, the first step gives 17*37 +
        // logId.hashCode(), and each of the eight null fields after it just multiplies by 37.
        int result = 17;
        result = 37 * result + (this.logId != null ? this.logId.hashCode() : 0);
        result = 37 * result + (this.serviceConfigurationId != null ? this.serviceConfigurationId.hashCode() : 0);
        result = 37 * result + (this.stage != null ? this.stage.hashCode() : 0);
        result = 37 * result + (this.status != null ? this.status.hashCode() : 0);
        result = 37 * result + (this.languageName != null ? this.languageName.hashCode() : 0);
        result = 37 * result + (this.logMessage != null ? this.logMessage.hashCode() : 0);
        result = 37 * result + (this.loginName != null ? this.loginName.hashCode() : 0);
        result = 37 * result + (this.startDate != null ? this.startDate.hashCode() : 0);
        result = 37 * result + (this.endDate != null ? this.endDate.hashCode() : 0);
        return result;
    }
}
