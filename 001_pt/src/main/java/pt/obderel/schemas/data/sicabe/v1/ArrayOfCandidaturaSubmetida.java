package pt.obderel.schemas.data.sicabe.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfCandidaturaSubmetida complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfCandidaturaSubmetida">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CandidaturaSubmetida" type="{http://schemas.dges.pt/data/sicabe/v1}CandidaturaSubmetida" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfCandidaturaSubmetida", propOrder = {
    "candidaturaSubmetida"
})
public class ArrayOfCandidaturaSubmetida {

    // The list is created on first access and never replaced, so callers add to it instead of
    // setting it. An empty or untouched list writes no CandidaturaSubmetida elements; because of
    // nillable, a null entry is written as an element marked xsi:nil.
    @XmlElement(name = "CandidaturaSubmetida", nillable = true)
    protected List<CandidaturaSubmetida> candidaturaSubmetida;

    /**
     * Gets the value of the candidaturaSubmetida property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the candidaturaSubmetida property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCandidaturaSubmetida().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CandidaturaSubmetida }
     * 
     * 
     */
    public List<CandidaturaSubmetida> getCandidaturaSubmetida() {
        // Lazy creation means this getter never returns null, even when the unmarshalled message
        // held no entries.
        if (candidaturaSubmetida == null) {
            candidaturaSubmetida = new ArrayList<CandidaturaSubmetida>();
        }
        return this.candidaturaSubmetida;
    }

}
