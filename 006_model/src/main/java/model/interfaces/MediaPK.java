/*
 * Serves as the serializable primary key of a media entity, wrapping one public Short mediaId.
 * MediaData.getPrimaryKey builds it, and MediaLocalHome.findByPrimaryKey takes it.
 */
package model.interfaces;

import java.io.Serializable;

/**<p/><b>Generado autom&aacute;ticamente para insertar la primary key  de la entidad</b>
 */
public class MediaPK implements Serializable {

    //Atributos
    public Short mediaId;

    //Accesores
    public MediaPK() {
    }

    public MediaPK(Short mediaId) {
        this.mediaId = mediaId;
    }

    public Short getMediaId() {
        return (this.mediaId);
    }

    public void setMediaId(Short mediaId) {
        this.mediaId = mediaId;
    }


    //otros metodos

    public int hashCode() {
        // Short.hashCode is the numeric value, so id 5 hashes to 5, and a null id hashes to 0,
        // matching equals, which treats two nulls as equal.
        int _hashCode = 0;
        if (mediaId != null) {
            _hashCode += mediaId.hashCode();
        }
        return _hashCode;
    }

    /**
     * Compares only mediaId; any object that is not a MediaPK gives false.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof MediaPK)) {
            return (false);
        }

        MediaPK pk = (MediaPK) obj;

        boolean eq = true;

        if (obj == null) {
            eq = false;
        } else if (this.mediaId != null) {
            eq = eq && this.mediaId.equals(pk.getMediaId());
        } else {
            eq = eq && (pk.getMediaId() == null);
        }

        return eq;
    }

    public String toString() {
        // Renders id 5 as [.5.] and a null id as [.null.].
        StringBuffer toStringValue = new StringBuffer("[.");
        toStringValue.append(mediaId).append('.');
        toStringValue.append(']');
        return toStringValue.toString();
    }

}
