package pt.obderel.schemas.data.sicabe.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfSicabeValidationEntry complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfSicabeValidationEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SicabeValidationEntry" type="{http://schemas.dges.pt/data/sicabe/v1}SicabeValidationEntry" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSicabeValidationEntry", propOrder = {
    "sicabeValidationEntry"
})
public class ArrayOfSicabeValidationEntry {

    // Entries are added through the live list from the getter, as there is no setter. No entries
    // means no SicabeValidationEntry elements are written, and a null entry in the list becomes an
    // element marked xsi:nil.
    @XmlElement(name = "SicabeValidationEntry", nillable = true)
    protected List<SicabeValidationEntry> sicabeValidationEntry;

    /**
     * Gets the value of the sicabeValidationEntry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sicabeValidationEntry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSicabeValidationEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SicabeValidationEntry }
     * 
     * 
     */
    public List<SicabeValidationEntry> getSicabeValidationEntry() {
        // Created here on first call, so callers may iterate the result without a null check, even
        // after reading a message with no entries.
        if (sicabeValidationEntry == null) {
            sicabeValidationEntry = new ArrayList<SicabeValidationEntry>();
        }
        return this.sicabeValidationEntry;
    }

}
