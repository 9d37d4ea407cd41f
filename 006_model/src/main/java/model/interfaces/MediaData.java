/*
 * Carries one media entry's short id, name and description as a serializable value object.
 * MediaLocal.getData and setData exchange this form. getPrimaryKey wraps the id in the MediaPK
 * that MediaLocalHome.findByPrimaryKey takes. equals and hashCode cover all three fields, not just
 * the key.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * <p/><b>Generado autom&aacute;ticamente para insertar los metodos para los dto object </b>
 */
public class MediaData implements Serializable {

    // Atributos
    // ---------------------------------
    private Short mediaId;
    private String name;
    private String description;

    // Metodos Creadores
    // ---------------------------------
    public MediaData() {
    }

    /**
     * Stores all three values through their setters; null is accepted for each.
     */
    public MediaData(Short mediaId, String name, String description) {
        this.setMediaId(mediaId);
        this.setName(name);
        this.setDescription(description);
    }

    /**
     * Copies the three references from otherData, which are immutable Short and String values. A
     * null otherData throws NullPointerException.
     */
    public MediaData(MediaData otherData) {
        this.setMediaId(otherData.getMediaId());
        this.setName(otherData.getName());
        this.setDescription(otherData.getDescription());
    }

    // Metodo de PK
    // ---------------------------------
    public MediaPK getPrimaryKey() {
        // Builds a fresh MediaPK from mediaId only, so the name and description never affect
        // lookups.
        return (new MediaPK(getMediaId()));
    }

    // Metodos Generedos de Get y Set
    // ---------------------------------

    public Short getMediaId() {
        return mediaId;
    }

    public void setMediaId(Short mediaId) {
        this.mediaId = mediaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Otros Metodos
    // ---------------------------------
    public String toString() {
        // Output looks like {mediaId=3 name=null description=x}, with nulls printed as the word
        // null.
        StringBuffer str = new StringBuffer("{");
        str.append("mediaId=" + getMediaId() + " ");
        str.append("name=" + getName() + " ");
        str.append("description=" + getDescription());
        str.append('}');
        return str.toString();
    }

    /**
     * A null field matches only null, and a non-null field must be equal by its own equals. The
     * three results are ANDed together, and any argument that is not a MediaData gives false.
     */
    public boolean equals(Object pOther) {
        if (pOther instanceof MediaData) {
            MediaData lTest = (MediaData) pOther;
            boolean lEquals = true;
            if (this.mediaId == null) {
                lEquals = lEquals && (lTest.mediaId == null);
            } else {
                lEquals = lEquals && (this.mediaId.equals(lTest.mediaId));
            }
            if (this.name == null) {
                lEquals = lEquals && (lTest.name == null);
            } else {
                lEquals = lEquals && (this.name.equals(lTest.name));
            }
            if (this.description == null) {
                lEquals = lEquals && (lTest.description == null);
            } else {
                lEquals = lEquals && (this.description.equals(lTest.description));
            }
            return lEquals;
        } else {
            return false;
        }
    }

    /**
     * Metodo que permite obtener un hashcode de todos los atributos
     * @return hash
     */
    public int hashCode() {
        // Hashes the same fields as equals, in the same order. With mediaId 3 and both strings
        // null: 17*37+3 = 632, then 632*37 = 23384, then 23384*37 = 865208. With all fields null
        // the result is 861101.
        int result = 17;
        result = 37 * result + (this.mediaId != null ? this.mediaId.hashCode() : 0);
        result = 37 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 37 * result + (this.description != null ? this.description.hashCode() : 0);
        return result;
    }
}
