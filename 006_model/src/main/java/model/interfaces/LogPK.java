/*
 * Serves as the serializable primary key of a log entity and wraps the single String logId.
 * LogData.getPrimaryKey builds it, and LogLocalHome.findByPrimaryKey consumes it.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * <p/><b>Generado autom&aacute;ticamente para insertar la primary key de la entidad </b>
 */
public class LogPK implements Serializable {

    //atributos
    public String logId;

    //accesores
    public LogPK() {
    }

    public LogPK(String logId) {
        this.logId = logId;
    }

    public String getLogId() {
        return (this.logId);
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    // otros metodos

    public int hashCode() {
        // Returns the id's String hash, or 0 for a null id; this agrees with equals, which treats
        // two null ids as equal.
        int _hashCode = 0;
        if (logId != null) {
            _hashCode += logId.hashCode();
        }
        return _hashCode;
    }


    /**
     * Compares only logId; any object that is not a LogPK gives false.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof LogPK)) {
            return (false);
        }

        LogPK pk = (LogPK) obj;

        boolean eq = true;

        if (obj == null) {
            eq = false;
        } else if (this.logId != null) {
            eq = eq && this.logId.equals(pk.getLogId());
        } else {
            eq = eq && (pk.getLogId() == null);
        }

        return eq;
    }

    public String toString() {
        // Renders as [.id.], for example [.abc.], and a null id as [.null.].
        StringBuffer toStringValue = new StringBuffer("[.");
        toStringValue.append(logId).append('.');
        toStringValue.append(']');
        return toStringValue.toString();
    }


}
