package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ShippingPointStructure complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ShippingPointStructure">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DeliveryID" type="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}DeliveryID" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="DeliveryDate" type="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}DateTimeType" minOccurs="0"/>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element name="LocationID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *           &lt;element name="WarehouseID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;/choice>
 *         &lt;element name="Address" type="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}CustomerAddressStructure" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShippingPointStructure", propOrder = {
    "deliveryID",
    "deliveryDate",
    "warehouseIDAndLocationID",
    "address"
})
public class ShippingPointStructure {

    // Delivery IDs may repeat without limit or be absent entirely.
    @XmlElement(name = "DeliveryID")
    protected List<String> deliveryID;
    @XmlElement(name = "DeliveryDate")
    protected XMLGregorianCalendar deliveryDate;
    // LocationID and WarehouseID may interleave in any order, so they share one list of
    // JAXBElement wrappers that records which name each value used.
    @XmlElementRefs( {
        // Each wrapper must be built with the same namespace as the package schema, or JAXB will
        // not match it to either element.
        @XmlElementRef(name = "LocationID", namespace = "urn:OECD:StandardAuditFile-Tax:PT_1.04_01", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "WarehouseID", namespace = "urn:OECD:StandardAuditFile-Tax:PT_1.04_01", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<String>> warehouseIDAndLocationID;
    // The address reuses the customer address structure and may be omitted.
    @XmlElement(name = "Address")
    protected CustomerAddressStructure address;

    /**
     * Gets the value of the deliveryID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deliveryID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeliveryID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getDeliveryID() {
        if (deliveryID == null) {
            deliveryID = new ArrayList<String>();
        }
        return this.deliveryID;
    }

    /**
     * Gets the value of the deliveryDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Sets the value of the deliveryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDeliveryDate(XMLGregorianCalendar value) {
        this.deliveryDate = value;
    }

    /**
     * Gets the value of the warehouseIDAndLocationID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warehouseIDAndLocationID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWarehouseIDAndLocationID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * 
     */
    public List<JAXBElement<String>> getWarehouseIDAndLocationID() {
        // Callers add wrapped values here and tell them apart by the element name, since both
        // carry plain strings.
        if (warehouseIDAndLocationID == null) {
            warehouseIDAndLocationID = new ArrayList<JAXBElement<String>>();
        }
        return this.warehouseIDAndLocationID;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link CustomerAddressStructure }
     *     
     */
    public CustomerAddressStructure getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomerAddressStructure }
     *     
     */
    public void setAddress(CustomerAddressStructure value) {
        this.address = value;
    }

}
