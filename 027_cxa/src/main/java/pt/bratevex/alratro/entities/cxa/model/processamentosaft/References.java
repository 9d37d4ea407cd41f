package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for References complex type: the invoice a credit note line corrects, and why.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "References", propOrder = {
    "reference",
    "reason"
})
public class References {

    // Both elements are optional. An instance with both fields null is still written, as an empty
    // References element.
    @XmlElement(name = "Reference")
    protected String reference;
    @XmlElement(name = "Reason")
    protected String reason;

    /**
     * Gets the value of the reference property.
     */
    public String getReference() {
        return reference;
    }

    /**
     * Sets the value of the reference property.
     */
    public void setReference(String value) {
        this.reference = value;
    }

    /**
     * Gets the value of the reason property.
     */
    public String getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     */
    public void setReason(String value) {
        this.reason = value;
    }

}
