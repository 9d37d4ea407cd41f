package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomsDetails complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CustomsDetails">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CNCode" type="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}CNCode" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="UNNumber" type="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}UNNumber" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomsDetails", propOrder = {
    "cnCode",
    "unNumber"
})
public class CustomsDetails {

    // Both lists may be empty; an empty or null list writes no CNCode or UNNumber elements at all.
    @XmlElement(name = "CNCode")
    protected List<String> cnCode;
    @XmlElement(name = "UNNumber")
    protected List<String> unNumber;

    /**
     * Gets the value of the cnCode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cnCode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCNCode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getCNCode() {
        // Created on demand so a caller can add codes without checking for null first.
        if (cnCode == null) {
            cnCode = new ArrayList<String>();
        }
        return this.cnCode;
    }

    /**
     * Gets the value of the unNumber property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the unNumber property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUNNumber().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getUNNumber() {
        if (unNumber == null) {
            unNumber = new ArrayList<String>();
        }
        return this.unNumber;
    }

}
