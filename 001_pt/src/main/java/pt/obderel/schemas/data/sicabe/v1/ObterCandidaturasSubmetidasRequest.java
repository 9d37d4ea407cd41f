package pt.obderel.schemas.data.sicabe.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObterCandidaturasSubmetidasRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObterCandidaturasSubmetidasRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AnoLectivo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObterCandidaturasSubmetidasRequest", propOrder = {
    "anoLectivo"
})
public class ObterCandidaturasSubmetidasRequest {

    // The only field of this request and mandatory in the schema. Being a primitive, it is always
    // marshalled, with 0 when never set.
    @XmlElement(name = "AnoLectivo")
    protected int anoLectivo;

    /**
     * Gets the value of the anoLectivo property.
     * 
     */
    public int getAnoLectivo() {
        return anoLectivo;
    }

    /**
     * Sets the value of the anoLectivo property.
     * 
     */
    public void setAnoLectivo(int value) {
        this.anoLectivo = value;
    }

}
